/*
 * Checks StrUtil's mobile-number and emptiness predicates on boundary inputs.
 */
package com.my.androidlib.utility;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * StrUtil's mobile number check and empty checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StrUtilTest {

    @Test
    public void validateMobilePhone() {
        // Accepted here are 11 digits with 3 or 9 as the second digit; rejected are 2 as the
        // second digit, ten or twelve digits, a trailing letter and null.
        assertTrue(StrUtil.validateMobilePhone("13812345678"));
        assertTrue(StrUtil.validateMobilePhone("19912345678"));
        assertFalse(StrUtil.validateMobilePhone("12812345678"));
        assertFalse(StrUtil.validateMobilePhone("1381234567"));
        assertFalse(StrUtil.validateMobilePhone("138123456789"));
        assertFalse(StrUtil.validateMobilePhone("1381234567a"));
        assertFalse(StrUtil.validateMobilePhone(null));
    }

    @Test
    public void isNull() {
        // Only null and the empty string count as empty here; a single space does not.
        assertTrue(StrUtil.isNull(null));
        assertTrue(StrUtil.isNull(""));
        assertFalse(StrUtil.isNull(" "));
        assertFalse(StrUtil.isNull("a"));
    }

    @Test
    public void isNullIgnoringBlanks() {
        // With 2 as the second argument, whitespace-only strings also count as empty, while a
        // letter between blanks does not.
        assertTrue(StrUtil.IsNull(null, 2));
        assertTrue(StrUtil.IsNull("", 2));
        assertTrue(StrUtil.IsNull("  ", 2));
        assertFalse(StrUtil.IsNull(" a ", 2));
    }
}
