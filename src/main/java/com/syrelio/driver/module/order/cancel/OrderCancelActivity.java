/*
 * Cancel screen for one order. onCreate injects the presenter, hands it the order uuid from the
 * intent and sets up the reason list, where a tap marks the row as selected in the adapter. The
 * presenter's subscribe runs on each onResume and its unsubscribe on each onPause, and it fills
 * the screen through showReasons and showDescription. Submitting sends the adapter's current
 * content as the reason, and cancelSuccess shows a toast and closes the screen.
 */
package com.syrelio.driver.module.order.cancel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.order.cancel.dagger.DaggerOrderCancelComponent;
import com.syrelio.driver.module.order.cancel.dagger.OrderCancelModule;
import com.syrelio.driver.module.vo.CancelDesVO;
import com.syrelio.driver.module.vo.CancelReasonVO;

import java.util.List;

import javax.inject.Inject;

/**
 * 取消订单: what cancelling means now, the reasons to pick one from, and the confirm button.
 * Started with "ORDER_UUID"; finishes once the order is cancelled.
 */
public class OrderCancelActivity extends BaseActivity implements OrderCancelContract.View {

    @Inject
    OrderCancelPresenter mPresenter;

    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.tv_details)
    TextView mTvDetails;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private OrderCancelAdapter mAdapter;

    public static void actionStart(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderCancelActivity.class);
        // A null uuid is stored as is and reaches the presenter unchanged.
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        ButterKnife.bind(this);
        DaggerOrderCancelComponent.builder()
                .appComponent(getAppComponent())
                .orderCancelModule(new OrderCancelModule(this))
                .build().inject(this);
        // Must be set before onResume, because the presenter's first subscribe uses this uuid to
        // load the description.
        mPresenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));

        mAdapter = new OrderCancelAdapter(this, R.layout.item_order_reason);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // A tap only changes the selection; nothing is sent until the submit button is pressed.
        mAdapter.setOnItemClickListener((position, view, item) -> mAdapter.select(position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so subscribe runs again after each pause; the presenter loads its
        // data only on the first call.
        mPresenter.subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        // Whatever the adapter reports as the chosen content becomes the reason; an empty value is
        // refused by the presenter with a toast.
        mPresenter.cancelOrder(mAdapter.getContent());
    }

    @Override
    public void showReasons(List<CancelReasonVO> reasons) {
        mAdapter.setAll(reasons);
    }

    @Override
    public void showDescription(CancelDesVO vo) {
        mTvDescription.setText(vo.description);
        mTvDetails.setText(vo.details);
        // Null or empty details hide the view, so no blank line takes up space.
        mTvDetails.setVisibility(TextUtils.isEmpty(vo.details) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void cancelSuccess() {
        toast("订单已取消");
        finish();
    }
}
