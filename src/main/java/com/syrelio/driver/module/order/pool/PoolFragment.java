/*
 * Shows the pool of open orders in a list and opens an order's popup when a row is tapped.
 * onAttach injects a PoolPresenter and onCreateView binds the views and the adapter. While the
 * fragment is resumed, the presenter loads the list and EventBus order events trigger reloads. The
 * presenter pushes results back through setList, which switches between the list and the empty
 * view.
 */
package com.syrelio.driver.module.order.pool;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.module.vo.OrderSummaryVO;
import com.syrelio.driver.socket.SocketPushContent;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PoolFragment extends BaseFragment implements PoolContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Inject
    PoolPresenter mPresenter;

    private PoolAdapter mAdapter;

    public static PoolFragment newInstance() {
        Bundle args = new Bundle();
        PoolFragment fragment = new PoolFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_pool, container, false);
        ButterKnife.bind(this, mView);
        initView();

        return mView;
    }

    private void initView() {
        mAdapter = new PoolAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((position, view, item) -> {
            OrderSummaryVO order = (OrderSummaryVO) item;
            OrderPopupActivity.start(getActivity(), order.uuid, false);
        });

    }

    /**
     * Injection happens in onAttach so mPresenter is set before onResume uses it; every attach
     * builds a new component and presenter.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerPoolComponent.builder()
                .appComponent(getAppComponent())
                .poolModule(new PoolModule(this))
                .build()
                .inject(this);
    }

    /**
     * Subscription and EventBus registration are tied to resume and pause. Events are delivered on
     * the main thread only while the fragment is in the foreground, and a pending list request is
     * cancelled when it leaves.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
        EventBus.getDefault().unregister(this);
    }


    /**
     * An empty result only swaps visibility, so the adapter keeps whatever items it held before; a
     * non-empty result replaces all of them.
     */
    @Override
    public void setList(List<OrderSummaryVO> vos) {
        if (vos.size() == 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setAll(vos);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderEvent event) {
        switch (event.type) {
            // Event type 2002 triggers a reload only when its payload carries a hasDriver
            // explicitly set to false. A null payload or a null hasDriver is ignored.
            case 2002:
                //收到推送订单
                SocketPushContent pushContent = (SocketPushContent) event.obj1;
                if(pushContent!=null&&pushContent.data.hasDriver!=null && !pushContent.data.hasDriver){
                    mPresenter.getList();
                }
                break;
            case 1013:
            case 2000:
            case 3006:
                mPresenter.getList();
                break;
        }
    }


}
