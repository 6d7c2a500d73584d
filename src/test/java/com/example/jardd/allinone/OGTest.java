/*
 * Tests that OG builds hex command strings: a one-byte device address first, then the command. For
 * the EWG01P commands, the final byte is the low byte of the sum of all earlier bytes.
 */
package com.example.jardd.allinone;

import static org.junit.Assert.assertEquals;

import com.example.jardd.DeviceConstants;
import org.junit.Test;

public class OGTest {
    @Test
    public void instantValueCommand() {
        assertEquals("01" + DeviceConstants.accCommand, OG.getVibOrder(AllInOneConstants.accType, "01", "00"));
        // A temperature type has no instant vibration command and yields an empty string.
        assertEquals("", OG.getVibOrder(AllInOneConstants.tmpType, "01", "00"));
    }

    @Test
    public void waveCommandForZd710AndEwg01p() {
        assertEquals(("01" + DeviceConstants.accWaveCommand).toLowerCase(),
                OG.getVibWaveOrder(AllInOneConstants.accType, "01", "00", "08", AllInOneConstants.deviceZd710));
        // EWG01P 用 8044，位置字节高位为类别（速度 1），低位为位置
        assertEquals("018044000811de",
                OG.getVibWaveOrder(AllInOneConstants.speedType, "01", "01", "08", AllInOneConstants.deviceEwg01p));
    }

    @Test
    public void rotationSpeedCommandPadsChecksum() {
        assertEquals("0180710000f2", OG.getRevOrder("01"));
        // 0x10+0x80+0x71 is 0x101; only the low byte is kept and padded to 01.
        assertEquals("10807100" + "00" + "01", OG.getRevOrder("10"));
    }

    @Test
    public void temperatureCommandForEwg01pEmissivity() {
        assertEquals("018061005f41", OG.getTmpOrder("01", AllInOneConstants.deviceEwg01p, "0.95"));
    }

    @Test
    public void temperatureCommandBranches() {
        // Emissivity is sent as a hundredths byte: 0.95 and 0 both give 0x5F, 1 gives 0x64 and 0.5
        // gives 0x32, while ZD710 ignores it.
        assertEquals("018061005f41", OG.getTmpOrder("01", AllInOneConstants.deviceEwg01p, "0"));
        assertEquals("018061006446", OG.getTmpOrder("01", AllInOneConstants.deviceEwg01p, "1"));
        assertEquals("018061003214", OG.getTmpOrder("01", AllInOneConstants.deviceEwg01p, "0.5"));
        assertEquals("01" + DeviceConstants.tmpCommand, OG.getTmpOrder("01", AllInOneConstants.deviceZd710, "0.95"));
    }
}
