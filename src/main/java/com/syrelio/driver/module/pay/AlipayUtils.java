package com.syrelio.driver.module.pay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.cynemex.utils.Logger;
import com.syrelio.driver.event.PayEvent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays an order with the Alipay SDK. The result arrives as a PayEvent: 1 paid ("9000"), 2 not paid.
 */
public class AlipayUtils {
    private static final String PAID = "9000";

    private static AlipayUtils instance;
    private Activity mActivity;

    /**
     * Every call sets the activity that the next payment, and only that one, runs in.
     */
    public static AlipayUtils getInstance(Activity activity) {
        if (null == instance) {
            synchronized (AlipayUtils.class) {
                if (null == instance)
                    instance = new AlipayUtils();
            }
        }
        instance.mActivity = activity;
        return instance;
    }

    /**
     * orderInfo is the signed order string from the server. The SDK call blocks, so it runs on its
     * own thread; EventBus hands the result to the main-thread subscribers.
     */
    public void pay(final String orderInfo) {
        final Activity activity = mActivity;
        mActivity = null;
        if (TextUtils.isEmpty(orderInfo)) {
            Logger.d("AlipayUtils--订单信息为空");
            EventBus.getDefault().post(new PayEvent(2));
            return;
        }
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            Logger.d("AlipayUtils--" + result);
            EventBus.getDefault().post(new PayEvent(PAID.equals(result.get("resultStatus")) ? 1 : 2));
        }).start();
    }
}
