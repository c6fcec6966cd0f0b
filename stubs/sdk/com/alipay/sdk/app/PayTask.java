package com.alipay.sdk.app;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (app payment). It reads the order string the server signed
 * ("k=v&..." with URL-encoded values) and answers as the SDK does, with resultStatus, memo and
 * result. No wallet app or account exists on this machine, so a well-formed order is never paid
 * ("4000"); a malformed one is refused with "4001" (order data wrong).
 */
public class PayTask {

    /** Fields an app payment order must carry. */
    private static final String[] REQUIRED = {"app_id", "method", "out_trade_no", "total_amount", "sign"};

    private final Activity mActivity;

    public PayTask(Activity activity) {
        mActivity = activity;
    }

    /**
     * Blocks like the real call (run it off the main thread).
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> order = parse(orderInfo);
        Map<String, String> result = new HashMap<>();
        String missing = null;
        for (String key : REQUIRED) {
            if (order.get(key) == null || order.get(key).isEmpty()) {
                missing = key;
                break;
            }
        }
        if (missing == null && !isAmount(order.get("total_amount"))) {
            missing = "total_amount";
        }
        if (missing != null) {
            result.put("resultStatus", "4001");
            result.put("memo", "订单参数错误: " + missing);
        } else {
            result.put("resultStatus", "4000");
            result.put("memo", "订单" + order.get("out_trade_no") + "未支付: 本机没有可用的支付账户");
        }
        result.put("result", "");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }

    private static boolean isAmount(String text) {
        try {
            return Double.parseDouble(text) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static Map<String, String> parse(String orderInfo) {
        Map<String, String> fields = new HashMap<>();
        if (orderInfo == null) {
            return fields;
        }
        for (String part : orderInfo.split("&")) {
            int eq = part.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            try {
                fields.put(part.substring(0, eq), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                fields.put(part.substring(0, eq), part.substring(eq + 1));
            }
        }
        return fields;
    }
}
