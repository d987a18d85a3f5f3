/*
 * Runs Example.main with System.out sent to a buffer, then checks the printed text for a
 * thumbprint, a serial number and a closing "done." line.
 */
package com.lanrelor.padnext;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class ExampleTest {

    @Test
    public void printsTheBundledCertificatesValues() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream original = System.out;
        // Autoflush and an explicit UTF-8 charset make the buffer match the UTF-8 decode below.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            Example.main(new String[0]);
        } finally {
            // Restoring in finally keeps a throwing main from leaving later tests writing into the
            // buffer.
            System.setOut(original);
        }
        String printed = out.toString("UTF-8");

        assertTrue(printed, printed.contains("thumbprint SHA-1: 45:52:07:0f:c3:4a:dc:c2:8f:d0:87:dd:24:04:bc:d7:f6:84:a7:ec"));
        assertTrue(printed, printed.contains("thumbprint serialNo: 9726759556887453285"));
        assertTrue(printed, printed.trim().endsWith("done."));
        // CMSUtil reports failures as null, so this catches any such value printed as text.
        assertFalse(printed, printed.contains("null"));
    }
}
