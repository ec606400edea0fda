/*
 * Pins down the null, empty and whitespace rules of StringUtils' checks and the exact text its
 * count and duration formatters show.
 */
package com.beldelin.iqixin.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void emptyAndBlank() {
        assertTrue(StringUtils.isEmpty(null));
        assertTrue(StringUtils.isEmpty(""));
        assertFalse(StringUtils.isEmpty(" "));
        assertTrue(StringUtils.isBlank(" \t\n"));
        assertTrue(StringUtils.isBlank(null));
        assertFalse(StringUtils.isBlank(" {} "));
    }

    @Test
    public void countsAndDurationsAsShown() {
        assertEquals(4, StringUtils.countWords("招聘 ok"));
        assertEquals("9999", StringUtils.formatCount(9999));
        // 12345 is 1.2345 ten-thousands, shown to one decimal; 30000 gives a whole 3 with no
        // trailing .0.
        assertEquals("1.2万", StringUtils.formatCount(12345));
        assertEquals("3万", StringUtils.formatCount(30000));
        assertEquals("8\"", StringUtils.formatDuration(8));
        // 65 seconds is 1 minute and 5 seconds, with the seconds padded to two digits.
        assertEquals("1'05\"", StringUtils.formatDuration(65));
    }
}
