package com.cynemex.utils;

import java.util.Locale;

/**
 * Null-safe reads of boxed values.
 */
public class TypeUtils {

    /**
     * "" for null.
     */
    public static String getValue(String value) {
        return value == null ? "" : value;
    }

    /**
     * 0 for null.
     */
    public static long getValue(Long value) {
        return value == null ? 0L : value;
    }

    /**
     * 0 for null.
     */
    public static int getValue(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * 0 for null.
     */
    public static double getValue(Double value) {
        return value == null ? 0d : value;
    }

    /**
     * Two decimals, e.g. 3.456 gives "3.46"; null gives "0.00".
     */
    public static String getValue2(Double value) {
        return getValue2(value == null ? 0d : value);
    }

    public static String getValue2(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
