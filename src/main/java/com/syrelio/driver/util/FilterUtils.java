package com.syrelio.driver.util;

/**
 * 输入内容过滤
 */
public class FilterUtils {

    /**
     * 身份证号过滤: keeps at most 18 characters, digits only, except that the 18th may be the check
     * character X (a lower-case x is turned into X).
     */
    public static String idFilter(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length() && sb.length() < 18; i++) {
            char c = str.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            } else if ((c == 'x' || c == 'X') && sb.length() == 17) {
                sb.append('X');
            }
        }
        return sb.toString();
    }
}
