package com.syrelio.driver.module.sign;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain form posts for the sign-in and carpool calls, which build and sign their bodies by hand.
 */
public class HttpUtils_2 {

    private static final int TIMEOUT_MS = 15 * 1000;

    /**
     * Posts params (an already joined "k=v&k=v" form body) to url and returns the reply body read
     * with the encoding, or "-1" when the request fails or the reply is not HTTP 200.
     */
    public static String getData(String url, String params, String encoding) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + encoding);
            byte[] body = (params == null ? "" : params).getBytes(encoding);
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "-1";
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                reply.write(buf, 0, n);
            }
            in.close();
            return new String(reply.toByteArray(), encoding);
        } catch (Exception e) {
            e.printStackTrace();
            return "-1";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
