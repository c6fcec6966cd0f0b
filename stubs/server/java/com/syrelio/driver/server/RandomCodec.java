package com.syrelio.driver.server;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Stands in for the app's server side of RandomUtil.RandomEncrypt: the sent text is a 6-character
 * salt followed by Base64 of the value's UTF-8 bytes, each XOR-ed with the salt's bytes in turn.
 * Text not made that way is refused.
 */
final class RandomCodec {

    private RandomCodec() {
    }

    static String decode(String sent) {
        try {
            byte[] salt = sent.substring(0, 6).getBytes(StandardCharsets.US_ASCII);
            byte[] b = Base64.getDecoder().decode(sent.substring(6));
            for (int i = 0; i < b.length; i++) b[i] = (byte) (b[i] ^ salt[i % 6]);
            return new String(b, StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            throw new Store.ApiError(10009, "参数格式错误");
        }
    }

    /** The app's transform, for tests and hand runs: random salt, XOR, Base64. */
    static String encode(String value) {
        String chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        StringBuilder salt = new StringBuilder();
        java.util.Random r = new java.util.Random();
        for (int i = 0; i < 6; i++) salt.append(chars.charAt(r.nextInt(chars.length())));
        byte[] s = salt.toString().getBytes(StandardCharsets.US_ASCII), b = value.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < b.length; i++) b[i] = (byte) (b[i] ^ s[i % 6]);
        return salt + Base64.getEncoder().encodeToString(b);
    }
}
