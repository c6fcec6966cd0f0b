package com.syrelio.driver.module.order.popup;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.OrderVO;

/**
 * Presenter and view contract for the order popup.
 */
public interface OrderPopupContract {
    /**
     * Calls made by the popup fragment. The fragment sets the uuid before it asks for detail, and
     * subscribe and unsubscribe follow resume and pause.
     */
    interface Presenter extends IBasePresenter {
        /**
         * 获取订单详情
         */
        void orderDetail();

        /**
         * 忽略订单
         */
        void ignoringOrder();

        /**
         * 抢单
         */
        void grabOrder();

        /**
         * 设置当前 orderUuid
         *
         * @param uuid
         */
        void setOrderUuid(String uuid);

        /**
         * 获取当前 orderUuid
         */
        String getOrderUuid();

        /**
         * 清空数据
         */
        void onDestory();

        /**
         * 司机车型
         */
        int driverType();
    }

    /**
     * Calls the presenter makes back to the popup screen. Every callback touches views, so it is
     * only valid while the fragment's view exists.
     */
    interface View extends IBaseView<Presenter> {
        /**
         * 设置订单信息与显示目的地路线
         *
         * @param orderVO
         */
        void setOrderInfo(OrderVO orderVO, LatLng currentLatLng);

        /**
         * 设置 sliding 展开
         */
        void setSlidingExpanded();

        /**
         * 设置 sliding 折叠
         */
        void setSlidingCollapsed();

        /**
         * 抢单成功
         */
        void grabSuccess(String orderUuid);

        /**
         * 抢单失败
         */
        void grabFail(int time, String title, String reason);

        /**
         * 订单失效
         *
         * @param time
         * @param invalidMessage
         */
        void orderInvalid(int time, String invalidMessage);

        /**
         * 缓冲效果
         *
         * @param time
         * @param showType 0：倒计时 1：立即抢单 2：关闭弹窗
         */
        void showBuffering(int time, int showType);

        /**
         * 拿到 Context
         */
        Context getContext();

        /**
         * 关闭 Activity
         */
        void closeActivity();

        /**
         * 隐藏忽略按钮
         */
        void hideIgnore();

        /**
         * 设为派单并隐藏忽略按钮
         */
        void setAssign();
    }
}
