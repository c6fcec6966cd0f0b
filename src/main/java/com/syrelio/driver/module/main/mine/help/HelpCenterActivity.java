/*
 * Shows the help centre. onCreate sets the layout, binds views, and builds a component that
 * injects a presenter wired to this activity. It then sets up the FAQ list and asks the presenter
 * for FAQs, which come back through showFAQs. Tapping a FAQ opens its page, and tapping the
 * feedback row opens the feedback screen.
 */
package com.syrelio.driver.module.main.mine.help;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.help.dragger.DaggerHelpCenterComponent;
import com.syrelio.driver.module.main.mine.help.dragger.HelpCenterModule;
import com.syrelio.driver.module.vo.FaqVO;
import com.syrelio.driver.util.Navigate;

import java.util.List;

import javax.inject.Inject;

/**
 * Help centre: the list of common problems (each opens its page) and the way to the feedback
 * screen.
 */
public class HelpCenterActivity extends BaseActivity implements HelpCenterContract.View {

    @Inject
    HelpCenterPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    FaqAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center);
        // Binding must follow setContentView, since the lookups search the layout that was just
        // set.
        ButterKnife.bind(this);
        // Injection has to finish before mPresenter.reqFAQs() below, or mPresenter would still be
        // null.
        DaggerHelpCenterComponent.builder()
                .appComponent(Application.getAppComponent())
                .helpCenterModule(new HelpCenterModule(this))
                .build()
                .inject(this);

        mAdapter = new FaqAdapter(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);
        // The list scrolls with its parent instead of on its own.
        recycler_view.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener((position, view, faq) -> Navigate.openProblem(this, faq));

        mPresenter.reqFAQs();
    }

    @OnClick({R.id.rl_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_feedback:
                Navigate.openFeedback(this);
                break;
        }
    }

    @Override
    public void showFAQs(List<FaqVO> faqVOs) {
        mAdapter.setAll(faqVOs);
    }
}
