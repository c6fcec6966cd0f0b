package com.cynemex.utils.text;

public class StringUtil {

    /**
     * true for null, "" and blank text.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }
}
