package com.example.jardd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GbdWarTest {
    /** 按给定字节组帧，未给出的字节为 0 */
    static byte[] frame(int length, int... bytes) {
        byte[] data = new byte[length];
        for (int i = 0; i < bytes.length; i++)
            data[i] = (byte) bytes[i];
        return data;
    }

    /** ZD710/EWG01 波形帧：12 字节头（偏置、灵敏度小端），采样点小端，末尾 1 字节 */
    static byte[] waveFrame(int bias, int sens, int... samples) {
        byte[] data = frame(12 + samples.length * 2 + 1,
                0x01, 0x80, 0x14, 0x00, 0x08, bias & 0xFF, bias >> 8, sens & 0xFF, sens >> 8);
        for (int i = 0; i < samples.length; i++) {
            data[12 + 2 * i] = (byte) samples[i];
            data[13 + 2 * i] = (byte) (samples[i] >> 8);
        }
        return data;
    }

    @Test
    public void temperatureFromZd710Reply() {
        assertEquals("12.5", Gbd_war.getTmpReasonable(frame(11, 0, 0, 0, 0, 0, 0, 0, 0x00, 0x0C, 0x32)));
    }

    @Test
    public void temperatureSignByteAcceptsOnlyZeroAndFF() {
        assertEquals("-12.5", Gbd_war.getTmpReasonable(frame(11, 0, 0, 0, 0, 0, 0, 0, 0xFF, 0x0C, 0x32)));
        assertEquals("-", Gbd_war.getTmpReasonable(frame(11, 0, 0, 0, 0, 0, 0, 0, 0x01, 0x0C, 0x32)));
    }

    @Test
    public void temperatureFromEwg01pReplyIsBigEndian() {
        assertEquals("300.5", Gbd_war.getTmpReasonable_EWG01P(frame(11, 0, 0, 0, 0, 0, 0, 0, 0x01, 0x2C, 0x32)));
    }

    @Test
    public void ewg01pTemperatureNegativeAndOutOfRange() {
        assertEquals("-25.5", Gbd_war.getTmpReasonable_EWG01P(frame(11, 0, 0, 0, 0, 0, 0, 0, 0xFF, 0x19, 0x32)));
        assertEquals("###", Gbd_war.getTmpReasonable_EWG01P(frame(11, 0, 0, 0, 0, 0, 0, 0, 0xF0, 0x19, 0x32)));
    }

    @Test
    public void speedValue() {
        assertEquals("3.07", Gbd_war.getSpeedReasonable(frame(8, 0, 0, 0, 0, 0, 3, 7)));
    }

    @Test
    public void accelerationValue() {
        assertEquals("12.34", Gbd_war.getAccReasonable(frame(8, 0, 0, 0, 0, 0, 12, 34)));
    }

    @Test
    public void displacementValue() {
        assertEquals("500", Gbd_war.getDisReasonable(frame(8, 0, 0, 0, 0, 0, 0x01, 0xF4)));
    }

    @Test
    public void rotationSpeed() {
        assertEquals("1500", Gbd_war.getRev(frame(8, 0, 0, 0, 0, 0, 0x05, 0xDC)));
    }

    @Test
    public void waveTypeWithoutScaleGivesZeroAmplitudes() {
        assertArrayEquals(new float[] {0f, 0f},
                Gbd_war.getWaveVal(DeviceConstants.accWaveAllType, waveFrame(2048, 1000, 2148, 1948)), 0f);
    }

    @Test
    public void rawSamplesThenAmplitudesWithCallersBiasAndSensitivity() {
        int[] samples = Gbd_war.getIntsWaveVal(waveFrame(0, 0, 2148, 1948));
        assertArrayEquals(new int[] {2148, 1948}, samples);
        assertArrayEquals(new float[] {0.707f, -0.707f},
                Gbd_war.getFloatsWaveVal(DeviceConstants.accWaveType, 2048, 0.01f, samples), 1e-4f);
    }

    @Test
    public void oneDecimalKeepsLeadingZero() {
        assertEquals("0.5", Gbd_war.getDecimalone("0.46"));
    }
}
