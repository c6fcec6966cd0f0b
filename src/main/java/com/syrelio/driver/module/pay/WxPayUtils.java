/*
 * Starts a WeChat payment from order data held in a WxpayInfo. getInstance rebuilds the shared
 * static API handle and request object on every call, while the WxPayUtils object itself is
 * created only once. pay first checks that the installed WeChat supports payment. If it does, pay
 * copies the order fields into the shared request and sends it; if not, it shows a toast and posts
 * a PayEvent instead.
 */
package com.syrelio.driver.module.pay;

import android.content.Context;

import com.cynemex.utils.Logger;
import com.cynemex.utils.ToastUtil;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.event.PayEvent;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayUtils {
    private static Context mContext;
    private static IWXAPI msgApi;
    private WxpayInfo info;
    private static WxPayUtils instance;
    static PayReq req;

    public static WxPayUtils getInstance(Context context){
        // Only the application context is kept in the static field, not the context passed in.
        mContext = context.getApplicationContext();
        msgApi  = WXAPIFactory.createWXAPI(mContext,AppConfig.WX_APPID);
        req = new PayReq();
        msgApi.registerApp(AppConfig.WX_APPID);
        if(null == instance){
            synchronized (WxPayUtils.class) {
                if (null == instance)
                    instance = new WxPayUtils();
            }
        }
        return  instance ;
    }

    private void sendPayReq() {
        msgApi.registerApp(AppConfig.WX_APPID);
        msgApi.sendReq(req);
    }

    public void pay(WxpayInfo info){
        if(info==null){
            Logger.d("WxPayUtils--传入的WxpayInfo为空");
            return;
        }
        this.info = info;
        // Compares the API level reported by the installed app with the minimum level the SDK
        // defines for payment.
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= com.tencent.mm.sdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        if(!isPaySupported){
            ToastUtil.getInstance().toast("您的手机没有安装微信或者微信版本过低");
            EventBus.getDefault().post(new PayEvent(3));
        }else {
            genPayReqNew();
            sendPayReq();
        }
    }

    private void genPayReqNew() {
        req.appId = info.getAppid();
        req.partnerId = info.getPartnerid();
        req.prepayId = info.getPrepayid();
        req.packageValue = info.getPkg();
        req.nonceStr = info.getNoncestr();
        req.timeStamp= info.getTimestamp();
        req.sign = info.getSign();
    }

}
