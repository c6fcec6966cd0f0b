/*
 * Both methods hand the value to AESCipher with the same fixed key, so AesDecrypt reverses
 * AesEncrypt.
 */
package com.cynemex.utils.encode;

public class AuthUtil {

    public static String AesEncrypt(String value) {
        return AESCipher.encryptAES(value, "AES_KEY_16_BYTES");
    }

    public static String AesDecrypt(String value) {
        return AESCipher.decryptAES(value, "AES_KEY_16_BYTES");
    }

}
