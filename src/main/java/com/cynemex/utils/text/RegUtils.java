package com.cynemex.utils.text;

import java.util.regex.Pattern;

public class RegUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD_CHARS = Pattern.compile("^[\\x21-\\x7E]{8,16}$");

    /**
     * 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /**
     * Password rule "8~16位大小写字母、数字及符号": 8 to 16 visible ASCII characters (no spaces),
     * with at least two of the kinds letter, digit and symbol. E.g. "abc12345" passes,
     * "12345678" does not.
     */
    public static boolean isStringFormatCorrectNew(String password) {
        if (password == null || !PASSWORD_CHARS.matcher(password).matches()) {
            return false;
        }
        boolean letter = false, digit = false, symbol = false;
        for (char c : password.toCharArray()) {
            if (Character.isDigit(c)) {
                digit = true;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                letter = true;
            } else {
                symbol = true;
            }
        }
        int kinds = (letter ? 1 : 0) + (digit ? 1 : 0) + (symbol ? 1 : 0);
        return kinds >= 2;
    }
}
