/*
 * Checks PointFilter(2, 999) by appending one key to the existing text through type: a null result
 * goes with keeping the key, "0." with a leading dot, and an empty result with refusing the key.
 */
package com.syrelio.driver.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The price input's rules: digits up to a maximum, a limited number of decimals. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PointFilterTest {

    private final PointFilter filter = new PointFilter(2, 999);

    private CharSequence type(String key, String text) {
        return filter.filter(key, 0, key.length(), new SpannedString(text), text.length(), text.length());
    }

    @Test
    public void acceptsDigitsAndALeadingDotBecomesZeroDot() {
        assertNull(type("5", "12"));
        assertEquals("0.", type(".", ""));
    }

    @Test
    public void refusesASecondDotAValueOverTheMaximumAndAThirdDecimal() {
        // Compared without toString, so this passes only if the filter returns a String here.
        assertEquals("", type(".", "1.2"));
        // Appending 0 to 100 would give 1000, above 999; appending 5 to 1.25 would add a third
        // decimal.
        assertEquals("", type("0", "100").toString());
        assertEquals("", type("5", "1.25").toString());
    }
}
