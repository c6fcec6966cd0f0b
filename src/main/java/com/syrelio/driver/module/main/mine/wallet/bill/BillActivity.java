/*
 * Shows a driver's wallet bill list, which can be filtered by month or week and by all, income or
 * spending, and is paged by pull-to-refresh and scroll-to-load-more. The filter fields and page
 * fields in this activity are shared state: every request passes nowPage, dateType, start, end and
 * type to the presenter. The presenter answers through showBills. That method uses MODE to decide
 * whether the returned page replaces the rows or is appended to them. Any change to the tab or the
 * date range clears the rows first and goes back to page 1.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.wallet.bill.dagger.BillModule;
import com.syrelio.driver.module.main.mine.wallet.bill.dagger.DaggerBillComponent;
import com.syrelio.driver.module.vo.BillVO;
import com.syrelio.driver.widget.SwitchTable;
import com.syrelio.driver.widget.TextViewPlus;
import com.syrelio.driver.widget.XScrollView;

import javax.inject.Inject;

public class BillActivity extends BaseActivity implements BillContract.View, SwitchTable.DateListener, XScrollView.XScrollViewListener, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    BillPresenter mPresenter;

    @BindView(R.id.switch_table)
    SwitchTable switch_table;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.scroll_view)
    XScrollView scroll_view;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.tv_switch)
    TextViewPlus tv_switch;

    /**
     * MONTH and WEEK are the values stored in dateType and sent as the date-type argument. ALL,
     * INCOME and SPENDING are the type strings sent with each request, matched to tab positions 0,
     * 1 and 2.
     */
    final int MONTH = 0;
    final int WEEK = 1;
    final String ALL = "0";
    final String INCOME = "1";
    final String SPENDING = "2";
    LinearLayoutManager linearLayoutManager;
    BillRecordAdapter adapter;
    /**
     * nowPage starts at 1, and every change of filter or date, and every refresh, sets it back to
     * 1. Only onLoadMore raises it.
     */
    int nowPage = 1;
    int dateType = MONTH;//0:月表   1:周表
    String type = ALL;//0:全部   1:收入   2:支出
    /**
     * start and end are the current date range. In month mode both hold the same month string; in
     * week mode they hold the first and last day of the week.
     */
    String start;
    String end;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill);
        // bind must run before initView, because initView sets up the bound views.
        ButterKnife.bind(this);
        initView();
        // Injection has to finish before the first reqBills below, because mPresenter is null
        // until then.
        DaggerBillComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .billModule(new BillModule(this))
                .build()
                .inject(this);
        // The first load uses the month table's current month and the ALL type.
        start = switch_table.getMonth();
        end = start;
        showLoadingView(false);
        mPresenter.reqBills(nowPage, dateType, start, end, type);

    }

    private void initView() {
        scroll_view.setXScrollViewListener(this);
        swipe_refresh_layout.setOnRefreshListener(this);
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab.addTab(tab.newTab().setText(getResources().getString(R.string.all)));
        tab.addTab(tab.newTab().setText(getResources().getString(R.string.income)));
        tab.addTab(tab.newTab().setText(getResources().getString(R.string.spending)));

        tab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        type = ALL;
                        break;
                    case 1:
                        type = INCOME;
                        break;
                    case 2:
                        type = SPENDING;
                        break;
                }
                // The rows are cleared here instead of relying on MODE, because MODE can still be
                // LOADMORE from an earlier scroll. The new first page is then appended to an empty
                // list.
                adapter.clear();
                nowPage = 1;
                showLoadingView(false);
                mPresenter.reqBills(nowPage, dateType, start, end, type);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        switch_table.setDateListener(this);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        adapter = new BillRecordAdapter(this);
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.tv_switch})
    public void onClick(View view) {
        // This only flips dateType, the button label and the table's mode. No request is sent from
        // here.
        switch (view.getId()) {
            case R.id.tv_switch:
                if (dateType == MONTH) {
                    dateType = WEEK;
                    tv_switch.setText(getResources().getString(R.string.switch_month));
                    switch_table.switchMode(0);
                } else {
                    dateType = MONTH;
                    tv_switch.setText(getResources().getString(R.string.switch_week));
                    switch_table.switchMode(1);
                }
                break;
        }
    }


    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onMonth(TextView fee, String month) {
        adapter.clear();
        nowPage = 1;
        dateType = MONTH;
        start = month;
        end = start;
        showLoadingView(false);
        mPresenter.reqBills(nowPage, dateType, start, end, type);
    }

    @Override
    public void onWeek(TextView fee, String startDay, String endDay) {
        adapter.clear();
        nowPage = 1;
        dateType = WEEK;
        start = startDay;
        end = endDay;
        showLoadingView(false);
        mPresenter.reqBills(nowPage, dateType, start, end, type);
    }

    /**
     * MODE tells showBills whether to replace or append rows. Only onRefresh and onLoadMore change
     * it.
     */
    final int REFRESH = 0;
    final int LOADMORE = 1;
    int MODE = REFRESH; //0：刷新  1：加载更多

    @Override
    public void onRefresh() {
        MODE = REFRESH;
        // The adapter is not cleared here, so the old rows stay on screen until the response
        // arrives. showBills then clears them because MODE is REFRESH.
        nowPage = 1;
        mPresenter.reqBills(nowPage, dateType, start, end, type);
    }

    @Override
    public void onLoadMore() {
        MODE = LOADMORE;
        // For example, after two load-more scrolls from page 1, nowPage is 3. A refresh then sends
        // page 1 again.
        nowPage++;
        mPresenter.reqBills(nowPage, dateType, start, end, type);
    }

    @Override
    public void showBills(BillVO vo) {
        // Each response stops all three progress indicators, whichever one started the request.
        hideLoadingView();
        swipe_refresh_layout.setRefreshing(false);
        scroll_view.stopLoadMore();
        // The total is shown as received, or as "0.0" when it is null or empty.
        if (!TextUtils.isEmpty(vo.total)) {
            switch_table.getTitleView().setText(vo.total);
        } else {
            switch_table.getTitleView().setText("0.0");
        }
        // An empty or null page clears the rows on refresh, otherwise leaves them, and shows the no-more hint.
        if (vo.bills != null && vo.bills.size() > 0) {
            if (MODE == REFRESH) {
                adapter.clear();
            }
            adapter.addAll(vo.bills);
        } else {
            if (MODE == REFRESH) {
                adapter.clear();
            }
            scroll_view.showNoMoreHint();
        }
    }
}
