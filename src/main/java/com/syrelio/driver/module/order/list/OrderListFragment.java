/*
 * Shows a list of orders with refresh and load-more, leaving all loading to an injected
 * OrderListPresenter. onAttach injects the presenter before onCreateView runs, which matters
 * because initView asks the presenter for the driver type. onResume subscribes and triggers a
 * refresh, and onStop unsubscribes. The presenter answers through the View methods: setList
 * replaces the rows, and appendList adds a page and decides whether more can load. Item taps go
 * through reqOrderDetail, and the two open methods navigate to the chosen screen.
 */
package com.syrelio.driver.module.order.list;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.adapter.OnClickListener;
import com.cynemex.view.xrecyclerview.IXRecyclerViewListener;
import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.list.dagger.DaggerOrdreListComponent;
import com.syrelio.driver.module.order.list.dagger.OrderListModule;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.syrelio.driver.util.Navigate;

import java.util.List;

import javax.inject.Inject;

public class OrderListFragment extends BaseFragment implements OrderListContract.View {
    @Inject
    OrderListPresenter mPresenter;

    @BindView(R.id.x_recycler_view)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;


    private OrderListAdapter mAdapter;

    private View mBottomView;

    public static OrderListFragment newInstance() {
        return new OrderListFragment();
    }


    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_order_list, container, false);
        ButterKnife.bind(this, mView);
        initView();
        initListener();
        return mView;
    }

    private void initView() {
        mAdapter = new OrderListAdapter(getContext());
        // This must run after injection because it reads the driver type from the presenter; the
        // adapter applies that value to every row it binds afterwards.
        mAdapter.setDriverType(mPresenter.driverType());

        mXRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mXRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnClickListener(){

            @Override
            public void onClick(int position, android.view.View view, Object item) {
                // Only the tapped order's uuid is passed on, after casting the item to the
                // adapter's element type.
                mPresenter.reqOrderDetail(((OrderSummaryVO) item).uuid);
            }
        });

        // Inflated once with the recycler as parent for layout parameters but not attached;
        // appendList adds it as a footer when a short page arrives.
        mBottomView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_order_list_bottom, mXRecyclerView, false);
    }

    private void initListener() {
        mXRecyclerView.setXRecyclerViewListener(new IXRecyclerViewListener() {
            @Override
            public void onRefresh() {
                mPresenter.refresh();
            }

            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Building the component here fills mPresenter before onCreateView and onResume use it,
        // with a module that wraps this fragment as the view.
        DaggerOrdreListComponent.builder()
                .appComponent(getAppComponent())
                .orderListModule(new OrderListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
        mXRecyclerView.onRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the subscribe in onResume, so the presenter is unsubscribed once the fragment
        // stops.
        mPresenter.unsubscribe();
    }

    @Override
    public void setList(List<OrderSummaryVO> list) {
        mAdapter.setAll(list);
        mXRecyclerView.refreshComplete();
        if (list.size() <= 0) {
            mXRecyclerView.setLoadHide();
        }
    }

    @Override
    public void setListFailed() {
        mXRecyclerView.loadFailed();
    }

    @Override
    public void appendList(List<OrderSummaryVO> list) {
        // A short page means there is nothing more to load
        if (list.size() < 10) {
            // The threshold is 10: a page of 7 adds the bottom view and marks loading complete,
            // while a page of exactly 10 leaves loading open, so the next load-more can return
            // fewer rows and end it.
            mAdapter.addFooterView(mBottomView);
            mXRecyclerView.setLoadComplete(true);
        } else {
            mXRecyclerView.setLoadComplete(false);
        }

        mAdapter.addAll(list);
    }

    @Override
    public void openOrderOngoing(String orderUuid) {
        Navigate.openOrderOngoing(getContext(), orderUuid);
    }

    @Override
    public void openOrderDetail(String orderUuid) {
        OrderDetailActivity.start(getActivity(), orderUuid);
    }

    @Override
    public void reassign() {
        // Reassignment is handled by reloading the whole list rather than editing single rows.
        mPresenter.refresh();
    }
}
