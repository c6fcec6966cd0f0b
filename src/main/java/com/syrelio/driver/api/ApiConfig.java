package com.syrelio.driver.api;

/**
 * Server address shared by the Retrofit services and the hand-built sign and share-order calls.
 */
public class ApiConfig {

    /**
     * Host without its trailing slash, e.g. "http://127.0.0.1:18080". Paths are appended to it
     * starting with "/", so it must be set before SignState and ShareOrderState are first used.
     */
    public static String APP_URL_DOMAIN = "";

    /**
     * Keeps the host as given, dropping trailing slashes.
     */
    public static void setHost(String host) {
        String domain = host == null ? "" : host.trim();
        while (domain.endsWith("/")) {
            domain = domain.substring(0, domain.length() - 1);
        }
        APP_URL_DOMAIN = domain;
    }
}
