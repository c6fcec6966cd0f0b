/*
 * Shows the fare breakdown for an order: the total at the top and the individual cost items in a
 * RecyclerView through PriceDetailAdapter. One actionStart overload passes a full OrderCostEntity;
 * the other passes only a special-car flag and a price. onCreate first renders whatever the intent
 * carries, then asks PriceDetailPresenter for fresher data, choosing the request by
 * AppConfig.isSpecial and the flag. The presenter is subscribed in onResume and unsubscribed in
 * onStop. The price-rule link opens a WebActivity.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.TypeUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.module.order.price.dagger.DaggerPriceDetailComponent;
import com.syrelio.driver.module.order.price.dagger.PriceDetailModule;
import com.syrelio.driver.module.web.WebActivity;
import com.syrelio.driver.widget.ImageViewPlus;
import com.syrelio.driver.widget.TextViewPlus;

import java.io.Serializable;

import javax.inject.Inject;

public class PriceDetailActivity extends BaseActivity implements PriceDetailContract.View {

    @Inject
    PriceDetailPresenter mPresenter;

    @BindView(R.id.iv_close)
    ImageViewPlus mIvClose;
    @BindView(R.id.tv_rule)
    TextViewPlus mTvRule;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_additional)
    LinearLayout mLlAdditional;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    PriceDetailAdapter mAdapter;

    /**
     * Starts empty, then onCreate replaces it with the intent extra, which is null if the extra
     * was not supplied.
     */
    private String mOrderUuid = "";

    /**
     * The entity must be non-null because the log line reads totalFare. onCreate reads it back
     * with getSerializableExtra.
     */
    public static void actionStart(Context context, String orderUuid, OrderCostEntity orderCostEntity) {
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("PARAMS", orderCostEntity);
        Log.i("order--", "orderUuid:" + orderUuid + ",totalFare:" + orderCostEntity.totalFare);
        context.startActivity(intent);
    }

    /**
     * No PARAMS extra is sent, so onCreate builds an entity holding only this price as totalFare,
     * with no cost items.
     */
    public static void actionStart(Context context, String orderUuid, boolean isSpecialCar, double orderPrice) {
        Intent intent = new Intent(context, PriceDetailActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        intent.putExtra("CONFIG", isSpecialCar);
        intent.putExtra("PRICE", orderPrice);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_detail);
        ButterKnife.bind(this);
        // Injection must run before the first use of mPresenter on the next line and after
        // ButterKnife binding.
        DaggerPriceDetailComponent.builder()
                .appComponent(getAppComponent())
                .priceDetailModule(new PriceDetailModule(this))
                .build().inject(this);
        mOrderUuid = getIntent().getStringExtra("ORDER_UUID");
        mPresenter.setOrderUuid(mOrderUuid);
        mAdapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Example: starting with the price overload and 35.5 leaves obj null, so a new entity gets
        // totalFare 35.5 and is displayed immediately while the presenter request runs.
        Serializable obj = getIntent().getSerializableExtra("PARAMS");
        OrderCostEntity orderCostEntity = new OrderCostEntity();
        if (obj != null) {
            orderCostEntity = (OrderCostEntity) obj;
        } else {
            double price = getIntent().getDoubleExtra("PRICE", 0);
            orderCostEntity.totalFare = price;
        }
        setDisplay(orderCostEntity);
        mLlAdditional.setVisibility(View.GONE);
        // Defaults to false when the entity overload was used, so special builds then call
        // reqOrderFare.
        boolean config = getIntent().getBooleanExtra("CONFIG", false);
        if (AppConfig.isSpecial()) {
            if (config) {
                mPresenter.getRealtimeFare();
            } else {
                mPresenter.reqOrderFare();
            }
        } else {
            mPresenter.reqFareItems();
            // In non-special builds the rule link is hidden and disabled, so its click branch is
            // only reachable in special builds.
            mTvRule.setVisibility(View.GONE);
            mTvRule.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.subscribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.unsubscribe();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @OnClick({R.id.iv_close, R.id.tv_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_rule:
                // Example: rules "x?a=1" and order "u1" give HOST + "x?a=1&orderUuid=u1", so the
                // rules string is expected to carry its own query.
                String rulesUrl = AppConfig.HOST + mPresenter.getPriceRules() + "&orderUuid=" + mOrderUuid;
                Log.i("url--", "" + rulesUrl);
                // The check is on the rules string rather than the built URL, which always has at
                // least the HOST prefix.
                if (TextUtils.isEmpty(mPresenter.getPriceRules())) {
                    toast("未获取到计价规则");
                } else {
                    WebActivity.actionStart(this, rulesUrl, "计价规则");
                }
                break;

        }
    }

    @Override
    public void setDisplay(OrderCostEntity entity) {
        // A null entity leaves the previous display untouched. Otherwise the total is formatted
        // with getValue2 and the adapter's list is replaced with the entity's cost items.
        if (entity != null) {
            mTvPrice.setText(TypeUtils.getValue2(entity.totalFare) + "元");
            mAdapter.setAll(entity.costItems);
        }
    }
}
