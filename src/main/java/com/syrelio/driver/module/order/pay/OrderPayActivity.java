/*
 * Shows a payment sheet for one order. actionStart passes the order uuid and price through the
 * intent, and onCreate injects the presenter, starts it, hands it the uuid and shows the price.
 * Tapping the WeChat, Alipay or balance row asks the presenter to request that payment. The
 * presenter answers through the View callbacks, which launch the matching pay helper, toast a
 * result or close the screen. The presenter subscribes in onResume and unsubscribes in onStop; on
 * success the activity posts a SocketEvent on EventBus before finishing.
 */
package com.syrelio.driver.module.order.pay;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.entity.WxpayInfo;
import com.syrelio.driver.module.order.pay.dagger.DaggerOrderPayComponent;
import com.syrelio.driver.module.order.pay.dagger.OrderPayModule;
import com.syrelio.driver.module.pay.AlipayUtils;
import com.syrelio.driver.module.pay.WxPayUtils;
import com.syrelio.driver.socket.SocketEvent;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderPayActivity extends BaseActivity implements OrderPayContract.View {

    @Inject OrderPayPresenter mPresenter;

    @BindView(R.id.tv_hint) TextView mHint;
    @BindView(R.id.tv_price) TextView mTvPrice;
    @BindView(R.id.layout_wechat) LinearLayout mLayoutWechat;
    @BindView(R.id.layout_balance) LinearLayout mLlBalance;
    @BindView(R.id.view_balance) View mViewBalance;
    @BindView(R.id.view_weipay) View mViewWeipay;

    private String mOrderUuid;//订单id

    /**
     * The extras are read back in onCreate under these same keys, so renaming a key here means
     * renaming it there too.
     */
    public static void actionStart(Context context, String orderUuid, double price){
        Intent intent = new Intent(context,OrderPayActivity.class);
        intent.putExtra("ORDER_UUID",orderUuid);
        intent.putExtra("PRICE",price);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);

        // Injection must finish before mPresenter is used; onCreate is the presenter's first call,
        // and setOrderUuid comes after it.
        DaggerOrderPayComponent.builder()
                .appComponent(getAppComponent())
                .orderPayModule(new OrderPayModule(this))
                .build().inject(this);
        mPresenter.onCreate();

        mOrderUuid = getIntent().getStringExtra("ORDER_UUID");
        mPresenter.setOrderUuid(mOrderUuid);
        // A missing PRICE extra falls back to 0 and is shown as 0.0元.
        showPriceInfo(getIntent().getDoubleExtra("PRICE",0D));
        // A driverType() of 2 replaces the hint with the order_pay_notice string; any other value
        // keeps the layout's text.
        if (mPresenter.driverType() ==2){
            mHint.setText(getResources().getString(R.string.order_pay_notice));
        }
        if ("Q201704WeiBa".equals("Q201704WeiBa")){
            mViewBalance.setVisibility(View.GONE);  //余额
            mLlBalance.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribing on each resume and unsubscribing on each stop keeps the two calls paired as
        // the screen gains and loses visibility.
        mPresenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showPriceInfo(double price) {
        // Formats with one decimal place under the China locale, e.g. 12.345 is shown as 12.3元.
        mTvPrice.setText(String.format(Locale.CHINA,"%.01f",price)+"元");
    }

    @Override
    public void paySuccess() {
        toast("支付成功");
        // The event carries the order uuid, and finish() runs only after posting, so the event
        // goes out even though the screen closes.
        EventBus.getDefault().post(new SocketEvent(108,
                Integer.valueOf(3), "SJZF",
                mOrderUuid
        ));
        finish();
    }

    @Override
    public void payFail() {
        toast("支付失败");
    }

    @Override
    public void startAlipay(String tradeUrl) {
        AlipayUtils.getInstance(this).pay(tradeUrl);
    }

    @Override
    public void startWxpay(WxpayInfo wxpayInfo) {
        WxPayUtils.getInstance(this).pay(wxpayInfo);
    }

    @Override
    public void close() {
        finish();
    }


    /**
     * The background view and the close icon share the dismiss branch; each payment row forwards
     * to its own presenter request, and the WeChat request also gets the device's Wi-Fi IP.
     */
    @OnClick({R.id.view_bg, R.id.iv_close, R.id.layout_wechat,
            R.id.layout_alipay, R.id.layout_balance})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_bg:
            case R.id.iv_close:     //关闭
                finish();
                break;
            case R.id.layout_wechat://微信支付
                mPresenter.reqPayByWeixin(getIp());
                break;
            case R.id.layout_alipay://支付宝支付
                mPresenter.reqPayByAlipay();
                break;
            case R.id.layout_balance://余额支付
                mPresenter.reqPayByBalance();
                break;
        }
    }

    /**
     * WifiManager reports the IPv4 address as an int with the first octet in the lowest byte, so
     * the method reads the bytes from low to high to build a dotted string.
     */
    @SuppressWarnings("deprecation")
    private String getIp(){
        WifiManager wifiManager=(WifiManager) getSystemService(WIFI_SERVICE);
        WifiInfo wifiinfo = wifiManager.getConnectionInfo();
        int address = wifiinfo.getIpAddress();
        // Zero means no address is assigned, and the loopback address is returned in its place.
        if (address == 0){
            return "127.0.0.1";
        }
        // Example: 0x0100A8C0 yields C0=192, A8=168, 00=0 and 01=1, giving 192.168.0.1.
        return (address & 0xff)
                + "." + ((address >> 8) & 0xff)
                + "." + ((address >> 16) & 0xff)
                + "." + ((address >> 24) & 0xff);
    }
}
