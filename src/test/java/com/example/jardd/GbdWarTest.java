/*
 * Unit tests for Gbd_war that build reply frames byte by byte with frame, putLe16, waveFrame and
 * ewg01pFrame. They check the decoded text values, the wave amplitudes, and the static fields
 * wave_result and value that each wave call leaves behind. Frames start zero-filled, so only the
 * bytes a test names matter.
 */
package com.example.jardd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class GbdWarTest {
    /** 按给定字节组帧，未给出的字节为 0 */
    static byte[] frame(int length, int... bytes) {
        // Unlisted bytes stay 0 and each int keeps only its low 8 bits, so 0xFF is stored as -1.
        byte[] data = new byte[length];
        for (int i = 0; i < bytes.length; i++)
            data[i] = (byte) bytes[i];
        return data;
    }

    /** 从 at 起按小端写入 16 位值 */
    static byte[] putLe16(byte[] data, int at, int... values) {
        for (int i = 0; i < values.length; i++) {
            // Low byte first, then the high byte at the next index: 2048 is written as 0x00, 0x08.
            data[at + 2 * i] = (byte) values[i];
            data[at + 2 * i + 1] = (byte) (values[i] >> 8);
        }
        return data;
    }

    /** ZD710/EWG01 波形帧：偏置、灵敏度从第 5 字节起，采样点从第 12 字节起，末尾 1 字节 */
    static byte[] waveFrame(int bias, int sens, int... samples) {
        return putLe16(putLe16(new byte[13 + 2 * samples.length], 5, bias, sens), 12, samples);
    }

    /** EWG01P 波形帧：header 为偏置、灵敏度、T、V、B、S，从第 5 字节起；S 单字节，其后由采样点覆盖 */
    static byte[] ewg01pFrame(int[] header, int... samples) {
        // The six header values fill bytes 5 to 16, so samples written from 16 replace the high
        // byte of S; at least one sample is needed because the header reaches index 16.
        return putLe16(putLe16(new byte[16 + 2 * samples.length], 5, header), 16, samples);
    }

    @Test
    public void temperatureFromZd710Reply() {
        // Byte 7 is the sign byte, 0x0C is 12 and 0x32 supplies the .5, so the text is 12.5.
        assertEquals("12.5", Gbd_war.getTmpReasonable(frame(11, 0, 0, 0, 0, 0, 0, 0, 0x00, 0x0C, 0x32)));
    }

    @Test
    public void valuesKeepAPointAndAsciiDigitsUnderAnyDefaultLocale() {
        Locale saved = Locale.getDefault();
        try {
            // Germany uses a decimal comma and ar-EG may use Arabic-Indic digits; the text must
            // still be 12.5 and 3.07.
            Locale.setDefault(Locale.GERMANY);
            assertEquals("12.5", Gbd_war.getTmpReasonable(frame(11, 0, 0, 0, 0, 0, 0, 0, 0x00, 0x0C, 0x32)));
            Locale.setDefault(Locale.forLanguageTag("ar-EG"));
            assertEquals("12.5", Gbd_war.getTmpReasonable(frame(11, 0, 0, 0, 0, 0, 0, 0, 0x00, 0x0C, 0x32)));
            assertEquals("3.07", Gbd_war.getSpeedReasonable(frame(8, 0, 0, 0, 0, 0, 3, 7)));
        } finally {
            // Restoring the saved default keeps the changed locale from leaking into other tests
            // in the same JVM.
            Locale.setDefault(saved);
        }
    }

    @Test
    public void temperatureSignByteAcceptsOnlyZeroAndFF() {
        // A sign byte of 0xFF gives a negative value, while 0x01 is neither 0 nor 0xFF and yields
        // just "-".
        assertEquals("-12.5", Gbd_war.getTmpReasonable(frame(11, 0, 0, 0, 0, 0, 0, 0, 0xFF, 0x0C, 0x32)));
        assertEquals("-", Gbd_war.getTmpReasonable(frame(11, 0, 0, 0, 0, 0, 0, 0, 0x01, 0x0C, 0x32)));
    }

    @Test
    public void temperatureFromEwg01pReplyIsBigEndian() {
        // 0x01, 0x2C read high byte first is 300, plus the .5 from 0x32.
        assertEquals("300.5", Gbd_war.getTmpReasonable_EWG01P(frame(11, 0, 0, 0, 0, 0, 0, 0, 0x01, 0x2C, 0x32)));
    }

    @Test
    public void ewg01pTemperatureNegativeAndOutOfRange() {
        assertEquals("-25.5", Gbd_war.getTmpReasonable_EWG01P(frame(11, 0, 0, 0, 0, 0, 0, 0, 0xFF, 0x19, 0x32)));
        // 0xFF, 0x19 reads as -25.5, while a high byte of 0xF0 gives the out-of-range marker ###.
        assertEquals("###", Gbd_war.getTmpReasonable_EWG01P(frame(11, 0, 0, 0, 0, 0, 0, 0, 0xF0, 0x19, 0x32)));
    }

    @Test
    public void speedValue() {
        // Bytes 5 and 6 hold the whole and hundredths parts: 3 and 7 print as 3.07, and 12 and 34
        // as 12.34.
        assertEquals("3.07", Gbd_war.getSpeedReasonable(frame(8, 0, 0, 0, 0, 0, 3, 7)));
    }

    @Test
    public void accelerationValue() {
        assertEquals("12.34", Gbd_war.getAccReasonable(frame(8, 0, 0, 0, 0, 0, 12, 34)));
    }

    @Test
    public void displacementValue() {
        // Bytes 5 and 6 read big-endian: 0x01F4 is 500, and in the next test 0x05DC is 1500.
        assertEquals("500", Gbd_war.getDisReasonable(frame(8, 0, 0, 0, 0, 0, 0x01, 0xF4)));
    }

    @Test
    public void rotationSpeed() {
        assertEquals("1500", Gbd_war.getRev(frame(8, 0, 0, 0, 0, 0, 0x05, 0xDC)));
    }

    @Test
    public void zd710WaveRmsIsThatFramesOwn() {
        // Each sample sits 100 counts from the bias of 2048, giving ±0.707. wave_result must then
        // belong to this frame: 1.0 here and 2.0 after the speed frame.
        assertArrayEquals(new float[] {0.707f, -0.707f, 0.707f, -0.707f},
                Gbd_war.getWaveVal(DeviceConstants.accWaveType, waveFrame(2048, 1000, 2148, 1948, 2148, 1948)), 1e-4f);
        assertEquals(1.0f, Gbd_war.wave_result, 1e-4f);
        assertArrayEquals(new float[] {2f, -2f},
                Gbd_war.getWaveVal(DeviceConstants.speedWaveType, waveFrame(2048, 10000, 2068, 2028)), 1e-4f);
        assertEquals(2.0f, Gbd_war.wave_result, 1e-4f);
    }

    @Test
    public void ewg01pWaveValuesAreThatFramesOwn() {
        assertArrayEquals(new float[] {0.707f, -0.707f}, Gbd_war.getWaveVal_EWG01P(DeviceConstants.accWaveAllType,
                ewg01pFrame(new int[] {2048, 1000, 2500, 370, 36, 85}, 2148, 1948)), 1e-4f);
        // value holds the scaled EWG01P header: T 2500 becomes 25, V 370 becomes 3.7, B 36 becomes
        // 3.6 and S 85 stays 85.
        assertArrayEquals(new float[] {25f, 3.7f, 3.6f, 85f}, Gbd_war.value, 1e-4f);
        assertArrayEquals(new float[] {2f, -2f}, Gbd_war.getWaveVal_EWG01P(DeviceConstants.speedWaveAllType,
                ewg01pFrame(new int[] {2048, 10000, 2600, 300, 30, 80}, 2068, 2028)), 1e-4f);
        assertArrayEquals(new float[] {26f, 3f, 3f, 80f}, Gbd_war.value, 1e-4f);
    }

    @Test
    public void waveTypeWithoutScaleGivesZeroAmplitudes() {
        // A delta of 0 demands exact zeros when getWaveVal is given the all-type constant.
        assertArrayEquals(new float[] {0f, 0f},
                Gbd_war.getWaveVal(DeviceConstants.accWaveAllType, waveFrame(2048, 1000, 2148, 1948)), 0f);
    }

    @Test
    public void rawSamplesThenAmplitudesWithCallersBiasAndSensitivity() {
        // The frame's bias and sensitivity are 0 here, since getIntsWaveVal returns only raw
        // samples and the caller supplies 2048 and 0.01f below.
        int[] samples = Gbd_war.getIntsWaveVal(waveFrame(0, 0, 2148, 1948));
        assertArrayEquals(new int[] {2148, 1948}, samples);
        assertArrayEquals(new float[] {0.707f, -0.707f},
                Gbd_war.getFloatsWaveVal(DeviceConstants.accWaveType, 2048, 0.01f, samples), 1e-4f);
    }

    @Test
    public void oneDecimalKeepsLeadingZero() {
        // Rounding 0.46 to one decimal must keep the leading zero, giving 0.5 rather than .5.
        assertEquals("0.5", Gbd_war.getDecimalone("0.46"));
    }
}
