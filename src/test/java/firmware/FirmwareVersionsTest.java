package firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Firmware versions are compared part by part as numbers, the device's NUL padding ignored. */
public class FirmwareVersionsTest {
    @Test
    public void multiDigitPartsCompareAsNumbers() {
        assertTrue(FirmwareVersions.compare("1.0.10", "1.0.9") > 0);
        assertTrue(FirmwareVersions.compare("1.2", "1.10") < 0);
        assertTrue(FirmwareVersions.compare("2.0", "1.9.9") > 0);
    }

    @Test
    public void paddingAndPrefixDoNotMatter() {
        assertEquals(0, FirmwareVersions.compare("1.0.3\u0000\u0000\u0000\u0000\u0000\u0000\u0000", "1.0.3"));
        assertEquals(0, FirmwareVersions.compare("v1.0.3", "1.0.3"));
        assertEquals(0, FirmwareVersions.compare("1.0", "1.0.0"));
        assertTrue(FirmwareVersions.compare("1.0.1\u0000", "1.0.10") < 0);
    }
}
