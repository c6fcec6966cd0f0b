/*
 * Pairs the payment screen's View with its Presenter. The view shows the price, launches Alipay or
 * WeChat payment and reports the result. The presenter holds the order uuid, reports the driver
 * type and issues the three payment requests, with onCreate and onDestroy bracketing its life.
 */
package com.syrelio.driver.module.order.pay;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.WxpayInfo;

public interface OrderPayContract {

    interface View extends IBaseView<Presenter> {

        /** 展示支付金额*/
        void showPriceInfo(double price);

        /** 支付成功 */
        void paySuccess();

        /** 支付失败 */
        void payFail();

        /** 支付宝 */
        void startAlipay(String tradeUrl);

        /** 微信支付 */
        void startWxpay(WxpayInfo wxpayInfo);

        /** 关闭Activity */
        void close();

    }

    interface Presenter extends IBasePresenter {

        /** 获取司机类型*/
        int driverType();

        /** 订单 uuid*/
        void setOrderUuid(String orderUuid);

        /** 获取订单 uuid*/
        String getOrderUuid();

        /**
         * Only the WeChat request takes a client IP, which the activity reads from the Wi-Fi
         * connection.
         */
        void reqPayByWeixin(String ip);

        void reqPayByAlipay();

        void reqPayByBalance();

        void onCreate();

        void onDestroy();
    }
}
