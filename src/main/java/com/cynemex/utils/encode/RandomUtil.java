package com.cynemex.utils.encode;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.SecureRandom;

/**
 * Hides form values (phone, password, code...) before they are sent. The result is a random
 * 6-character salt of [0-9A-Za-z] followed by Base64 (standard alphabet, padded, no line breaks)
 * of the value's UTF-8 bytes, each byte XOR-ed with the salt's ASCII bytes taken in turn
 * (byte i with salt[i % 6]). The server undoes it: salt = first 6 characters, bytes = Base64
 * decode of the rest, value = bytes XOR salt. The same value gives a different text each call.
 */
public class RandomUtil {

    private static final String SALT_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final int SALT_LENGTH = 6;
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * null stays null.
     */
    public static String RandomEncrypt(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder salt = new StringBuilder();
        for (int i = 0; i < SALT_LENGTH; i++) {
            salt.append(SALT_CHARS.charAt(RANDOM.nextInt(SALT_CHARS.length())));
        }
        byte[] saltBytes = salt.toString().getBytes(Charset.forName("US-ASCII"));
        byte[] bytes = value.getBytes(Charset.forName("UTF-8"));
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (bytes[i] ^ saltBytes[i % SALT_LENGTH]);
        }
        return salt + Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
