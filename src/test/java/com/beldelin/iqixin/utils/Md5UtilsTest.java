package com.beldelin.iqixin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Files are put and fetched by the MD5 of their content: the id must be the digest, in upper-case hex. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class Md5UtilsTest {
    @Test
    public void fileIdIsTheUpperCaseDigestOfTheContent() throws Exception {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", Md5Utils.stringMd5("abc"));
        File f = File.createTempFile("md5", ".bin");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write("abc".getBytes("UTF-8"));
        }
        assertEquals(Md5Utils.stringMd5("abc"), Md5Utils.fileMd5(f));
        assertTrue(Md5Utils.verifyFileMd5(f, "900150983cd24fb0d6963f7d28e17f72"));
    }
}
