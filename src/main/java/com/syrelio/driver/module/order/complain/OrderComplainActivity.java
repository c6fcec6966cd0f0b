/*
 * onCreate binds the views, builds a complaint component with this activity as the view, and
 * injects the presenter. It then passes the order id to the presenter and sets up the reason list.
 * The presenter answers through showReasons or showComplained after the subscribe call in
 * onResume. The submit button sends the adapter's chosen content and the trimmed remark, and
 * complainSuccess closes the screen.
 */
package com.syrelio.driver.module.order.complain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.order.complain.dagger.DaggerOrderComplainComponent;
import com.syrelio.driver.module.order.complain.dagger.OrderComplainModule;
import com.syrelio.driver.module.vo.ComplainVO;

import java.util.List;

import javax.inject.Inject;

/**
 * 投诉乘客: pick a reason, add a remark, send. An order already complained about shows that
 * complaint instead. Started with "ORDER_UUID".
 */
public class OrderComplainActivity extends BaseActivity implements OrderComplainContract.View {

    @Inject
    OrderComplainPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_remark)
    EditText mEtRemark;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_complained)
    TextView mTvComplained;

    private OrderComplainAdapter mAdapter;

    public static void actionStart(Context context, String orderUuid) {
        Intent intent = new Intent(context, OrderComplainActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_complain);
        // Must come after setContentView, because binding looks the views up in the layout that
        // was just set.
        ButterKnife.bind(this);
        // mPresenter stays null until this inject call, so every later presenter call depends on
        // it.
        DaggerOrderComplainComponent.builder()
                .appComponent(getAppComponent())
                .orderComplainModule(new OrderComplainModule(this))
                .build().inject(this);
        // This has to happen before onResume calls subscribe, which uses the id for its lookup. If
        // the extra is missing, the id is null.
        mPresenter.setOrderUuid(getIntent().getStringExtra("ORDER_UUID"));

        mAdapter = new OrderComplainAdapter(this, R.layout.item_order_reason);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // A tap only tells the adapter which position was chosen. Submit later reads that choice
        // back through getContent.
        mAdapter.setOnItemClickListener((position, view, item) -> mAdapter.select(position));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter queries only on its first subscribe, so coming back to the screen does not
        // fetch again.
        mPresenter.subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with subscribe in onResume, so requests are dropped while the screen is paused.
        mPresenter.unsubscribe();
    }

    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        // trim removes leading and trailing spaces, so a remark of only spaces becomes empty. The
        // presenter refuses an empty reason before any request is sent.
        mPresenter.complain(mAdapter.getContent(), mEtRemark.getText().toString().trim());
    }

    @Override
    public void showReasons(List<ComplainVO> reasons) {
        mAdapter.setAll(reasons);
    }

    @Override
    public void showComplained(String contents, String remark) {
        // Hiding the list, the remark field and the submit button means the complaint cannot be
        // sent again.
        mRecyclerView.setVisibility(View.GONE);
        mEtRemark.setVisibility(View.GONE);
        mTvSubmit.setVisibility(View.GONE);
        mTvComplained.setVisibility(View.VISIBLE);
        // With contents "A" and an empty or null remark, the text is "A". With remark "B", it is
        // "A" and "B" on two lines.
        mTvComplained.setText(TextUtils.isEmpty(remark) ? contents : contents + "\n" + remark);
    }

    @Override
    public void complainSuccess() {
        toast("投诉成功");
        finish();
    }
}
