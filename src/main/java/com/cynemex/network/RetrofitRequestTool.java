package com.cynemex.network;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.utils.SP;
import com.cynemex.utils.security.EncryptionUtil;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit services of the app. Each request gets appid, noncestr, token (when logged
 * in) and sign added; each reply envelope {"success","errCode","msg","data"} is unwrapped: a
 * non-zero errCode throws RequestError, otherwise "data" is parsed into the declared type.
 */
public class RetrofitRequestTool {

    public static final String KEY_TOKEN = "token";

    private static String sKey = "";
    private static String sAppid = "";

    public static String getKey() {
        return sKey;
    }

    public static void setKey(String key) {
        sKey = key;
    }

    public static String getAppid() {
        return sAppid;
    }

    public static void setAppid(String appid) {
        sAppid = appid;
    }

    /** The saved token, "" when logged out. */
    public static String getToken(SP sp) {
        return sp.getString(KEY_TOKEN, "");
    }

    /**
     * Retrofit for baseUrl (ending in "/"). Services created from it return rx Observables, sign
     * their requests with the token kept in sp, and save a token found in a reply into sp.
     */
    public static Retrofit getRetrofit(SP sp, String baseUrl) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(new SignInterceptor(sp))
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(new EnvelopeConverterFactory(sp))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * The request sign: md5 (lower-case hex) of every param except "sign", sorted by key, written
     * as "k=v&" one after another, followed by "key=" + key.
     * E.g. {b=2, a=1}, key K: md5("a=1&b=2&key=K").
     */
    public static String sign(Map<String, String> params, String key) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            if ("sign".equals(k)) {
                continue;
            }
            sb.append(k).append('=').append(params.get(k)).append('&');
        }
        sb.append("key=").append(key);
        return EncryptionUtil.md5Encode(sb.toString());
    }

    /**
     * Adds appid, noncestr, token and sign: into the form of a POST (an empty POST body becomes a
     * form), into the query of any other request. Multipart and other bodies are left alone.
     */
    private static class SignInterceptor implements Interceptor {

        private final SP mSP;

        SignInterceptor(SP sp) {
            mSP = sp;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Map<String, String> params = new TreeMap<>();
            RequestBody body = request.body();
            boolean isPost = "POST".equals(request.method());
            if (isPost) {
                if (body instanceof FormBody) {
                    FormBody form = (FormBody) body;
                    for (int i = 0; i < form.size(); i++) {
                        params.put(form.name(i), form.value(i));
                    }
                } else if (body != null && body.contentLength() != 0) {
                    return chain.proceed(request);
                }
            } else {
                HttpUrl url = request.url();
                for (int i = 0; i < url.querySize(); i++) {
                    params.put(url.queryParameterName(i), url.queryParameterValue(i));
                }
            }

            params.put("appid", sAppid == null ? "" : sAppid);
            params.put("noncestr", String.valueOf(System.currentTimeMillis()));
            String token = getToken(mSP);
            if (!TextUtils.isEmpty(token)) {
                params.put("token", token);
            }
            params.remove("sign");
            params.put("sign", sign(params, sKey));

            Request.Builder builder = request.newBuilder();
            if (isPost) {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    form.add(entry.getKey(), entry.getValue());
                }
                builder.post(form.build());
            } else {
                HttpUrl.Builder url = request.url().newBuilder().query(null);
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    url.addQueryParameter(entry.getKey(), entry.getValue());
                }
                builder.url(url.build());
            }
            return chain.proceed(builder.build());
        }
    }

    private static class EnvelopeConverterFactory extends Converter.Factory {

        private final SP mSP;

        EnvelopeConverterFactory(SP sp) {
            mSP = sp;
        }

        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                                Retrofit retrofit) {
            return (Converter<ResponseBody, Object>) body -> {
                try {
                    return unwrap(body.string(), type);
                } finally {
                    body.close();
                }
            };
        }

        private Object unwrap(String text, Type type) {
            JSONObject envelope = JSON.parseObject(text);
            int errCode = envelope.getIntValue("errCode");
            if (errCode != 0) {
                throw new RequestError(errCode, envelope.getString("msg"));
            }
            Object data = envelope.get("data");
            saveToken(data);
            if (type == String.class) {
                if (data == null) {
                    return "";
                }
                return data instanceof String ? data : JSON.toJSONString(data);
            }
            if (data == null) {
                return null;
            }
            // A string holding JSON is parsed as that JSON.
            String json = data instanceof String ? (String) data : JSON.toJSONString(data);
            return JSON.parseObject(json, type);
        }

        private void saveToken(Object data) {
            if (mSP == null || !(data instanceof JSONObject)) {
                return;
            }
            String token = ((JSONObject) data).getString(KEY_TOKEN);
            if (!TextUtils.isEmpty(token)) {
                mSP.putString(KEY_TOKEN, token);
            }
        }
    }
}
