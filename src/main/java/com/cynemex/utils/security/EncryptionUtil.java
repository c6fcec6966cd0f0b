/*
 * Hashes text with MD5 and writes the 16 digest bytes as 32 hex digits. A null text throws
 * NullPointerException from getBytes. A missing MD5 algorithm is rethrown as an unchecked
 * IllegalStateException.
 */
package com.cynemex.utils.security;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptionUtil {

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits; e.g. "abc" gives
     * "900150983cd24fb0d6963f7d28e17f72".
     */
    public static String md5Encode(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into an int from 0 to 255 (byte -1 becomes 255,
                // printed "ff"), and %02x keeps the leading zero, so 10 prints "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
