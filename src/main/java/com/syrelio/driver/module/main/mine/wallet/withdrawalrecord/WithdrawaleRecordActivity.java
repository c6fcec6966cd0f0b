/*
 * Screen that lists withdrawal records page by page and opens a record's detail when tapped.
 * Refresh and load-more record their intent in MODE and ask the presenter for a page.
 * showWithdrawaleRecord then replaces or appends rows according to MODE, and the presenter's
 * loading callbacks end the list's spinner.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.adapter.OnClickListener;
import com.cynemex.view.refreshview.ExRefreshView;
import com.cynemex.view.refreshview.RefreshViewListener;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.dagger.DaggerWithdrawaleRecordComponent;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.dagger.WithdrawaleRecordModule;
import com.syrelio.driver.module.vo.WithdrawaleRecordVO;
import com.syrelio.driver.util.Navigate;

import java.util.List;

import javax.inject.Inject;

public class WithdrawaleRecordActivity extends BaseActivity implements WithdrawaleRecordContract.View, RefreshViewListener {
    @Inject
    WithdrawaleRecordPresenter mPresenter;

    @BindView(R.id.ex_refresh_view) ExRefreshView ex_refresh_view;
    LinearLayoutManager linearLayoutManager;
    WithdrawalRecordAdapter adapter;
    int nowPage = 1;
    final int REFRESH = 0;
    final int LOADMORE = 1;
    /**
     * Tells showWithdrawaleRecord whether an incoming page replaces the list (REFRESH) or extends
     * it (LOADMORE). It starts as REFRESH, so the first page requested from onCreate fills an
     * empty list.
     */
    int MODE = REFRESH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawale_record);
        // ButterKnife must bind before initView, which uses ex_refresh_view. Injection must come
        // before the first request, which needs mPresenter.
        ButterKnife.bind(this);
        DaggerWithdrawaleRecordComponent.builder().appComponent(Application.getAppComponent()).withdrawaleRecordModule(new WithdrawaleRecordModule(this)).build().inject(this);
        initView();
        mPresenter.reqWithdrawaleRecord(nowPage);
    }

    private void initView() {
        ex_refresh_view.setRefreshListener(this);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ex_refresh_view.setLayoutManager(linearLayoutManager);
        adapter = new WithdrawalRecordAdapter(this);
        ex_refresh_view.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnClickListener<WithdrawaleRecordVO>() {
            @Override
            public void onClick(int position, View view, WithdrawaleRecordVO data) {
                // Each row opens its detail screen keyed by the record's cashUuid.
                Navigate.openWithdrawaleDetail(WithdrawaleRecordActivity.this,data.cashUuid);
            }
        });
    }

    @Override
    public int getBarColor() {
        return R.color.theme_color;
    }

    @Override
    public void showWithdrawaleRecord(List<WithdrawaleRecordVO> list) {
        ex_refresh_view.setRefreshing(false);
        // An empty or missing page ends paging by marking no more data, and leaves the rows and
        // nowPage as they were.
        if (list == null || list.size() <= 0) {
            ex_refresh_view.hasNoMoreData(true);
            return;
        }

        if (MODE == REFRESH) {
            adapter.clear();
        } else {
            // Example: with page 1 shown, load-more asks for page 2, and nowPage becomes 2 only
            // when its rows arrive. If that load-more fails, nowPage stays at 1, so the next try
            // asks for page 2 again.
            nowPage++;
        }

        adapter.addAll(list);
    }


    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        // Also ends a failed refresh or load-more, so the list can ask again.
        ex_refresh_view.setRefreshing(false);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onRefresh() {
        MODE = REFRESH;
        // Refresh restarts paging from page 1. The old rows are cleared only when that page
        // arrives.
        nowPage = 1;
        mPresenter.reqWithdrawaleRecord(nowPage);
    }

    @Override
    public void onLoadMore() {
        MODE = LOADMORE;
        // The page number is advanced only once the next page arrives.
        mPresenter.reqWithdrawaleRecord(nowPage + 1);
    }
}
