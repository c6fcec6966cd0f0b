/*
 * Turns a string into its 32-character lower-case hex MD5 digest.
 */
package com.syrelio.driver.module.sign;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public class MD5Util {

    /**
     * Indexed by a 4-bit value from 0 to 15.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * Lower-case hex md5 of the UTF-8 bytes; null when md5 is not available.
     */
    public static String MD5Encode(String origin) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(origin.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Each byte gives two characters, high half first. The & 0x0f removes the sign
                // bits that >> copies in for negative bytes, so byte 0xAB (-85) gives "a" and then
                // "b".
                sb.append(HEX[(b >> 4) & 0x0f]).append(HEX[b & 0x0f]);
            }
            return sb.toString();
        } catch (Exception e) {
            // A null origin also ends here, because getBytes throws, so null in gives null out.
            return null;
        }
    }
}
