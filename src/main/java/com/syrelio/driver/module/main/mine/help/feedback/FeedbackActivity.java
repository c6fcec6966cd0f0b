/*
 * Feedback screen where a driver writes up to 100 characters of feedback and pages through earlier
 * feedback and its replies. onCreate binds the views, wires the listeners and adapter, injects
 * FeedbackPresenter through Dagger, then requests page 1. The presenter calls back showFeedbacks
 * with each page, and addFeedbackSucc or addFeedbackFail after a submit. MODE and nowPage are
 * shared by the refresh, load-more and display paths: showFeedbacks clears the list only when MODE
 * is REFRESH, so a load-more page is appended to what is already shown.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.help.feedback.dagger.DaggerFeedbackComponent;
import com.syrelio.driver.module.main.mine.help.feedback.dagger.FeedbackModule;
import com.syrelio.driver.module.vo.FeedbackVO;
import com.syrelio.driver.util.EmojiFilter;
import com.syrelio.driver.widget.XScrollView;

import java.util.List;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity implements FeedbackContract.View, TextWatcher, SwipeRefreshLayout.OnRefreshListener, XScrollView.XScrollViewListener {

    @BindView(R.id.scroll_view)
    XScrollView scroll_view;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.btn_push)
    Button btn_push;
    FeedbackAdapter adapter;
    @Inject
    FeedbackPresenter mPresenter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Modes for the next showFeedbacks call: REFRESH replaces the list and LOADMORE appends to it.
     * MODE holds the current one.
     */
    final int REFRESH = 0;
    final int LOADMORE = 1;
    int MODE = REFRESH;
    /**
     * 1-based number of the page last requested from the presenter.
     */
    int nowPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Views must be bound before initView runs, because initView dereferences the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        // Injection has to come before the first reqFeedbacks call, because mPresenter stays null
        // until inject runs.
        DaggerFeedbackComponent.builder()
                .appComponent(Application.getAppComponent())
                .feedbackModule(new FeedbackModule(this))
                .build().inject(this);
        mPresenter.reqFeedbacks(nowPage);
    }

    private void initView() {
        swipe_refresh_layout.setOnRefreshListener(this);
        scroll_view.setXScrollViewListener(this);
        et_content.addTextChangedListener(this);
        // setFilters replaces the field's filter list, so only EmojiFilter applies here. The
        // 100-character cap is enforced in onTextChanged instead.
        et_content.setFilters(new InputFilter[]{new EmojiFilter()});
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        adapter = new FeedbackAdapter(this);
        recycler_view.setAdapter(adapter);
        recycler_view.setNestedScrollingEnabled(false);
        if ("special".equals("taxi")) {
            et_content.setHint("您对星途出租车司机端有什么建议和意见");
        } else {
            et_content.setHint(R.string.feedback_hint);
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @OnClick({R.id.btn_push})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_push:
                // Text is trimmed only for the emptiness check. The untrimmed text is what gets
                // sent.
                if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                    toast("反馈内容不能为空");
                } else {
                    mPresenter.addFeedback(et_content.getText() + "");
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length of the whole field drives the counter. It also enables the send button only
        // for non-empty text and turns the counter red at 100 or more.
        Editable editable = et_content.getText();
        int len = editable.length();
        tv_account.setText(len + "/100");
        if (len <= 0) {
            btn_push.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
            btn_push.setEnabled(false);
        } else {
            btn_push.setBackgroundResource(R.drawable.sel_dark_btn);
            btn_push.setEnabled(true);
        }
        if (len >= 100) {
            tv_account.setTextColor(getResources().getColor(R.color.red));
        } else {
            tv_account.setTextColor(getResources().getColor(R.color.text_6b7886));
        }
        // Text longer than 100 is cut to its first 100 chars and the cursor is clamped. For
        // example, pasting up to 105 chars with the cursor at 105 leaves 100 chars and the cursor
        // at 100. setText re-enters this method with length 100, which skips this branch, so the
        // recursion stops after one pass.
        if (len > 100) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            //截取新字符串
            String newStr = str.substring(0, 100);
            et_content.setText(newStr);
            editable = et_content.getText();
            //新字符串的长度
            int newLen = editable.length();
            //旧光标位置超过字符串长度
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }
            //设置新光标所在的位置
            Selection.setSelection(editable, selEndIndex);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void showFeedbacks(List<FeedbackVO> feedbacks) {
        // Both loading indicators are stopped whatever the page holds.
        swipe_refresh_layout.setRefreshing(false);
        scroll_view.stopLoadMore();
        // A null or empty page only shows the no-more hint and leaves the current rows in place,
        // even in REFRESH mode.
        if (feedbacks != null && feedbacks.size() > 0) {
            if (MODE == REFRESH) {
                adapter.clear();
            }
            adapter.addAll(feedbacks);
        } else {
            scroll_view.showNoMoreHint();
        }
    }

    @Override
    public void addFeedbackSucc() {
        toast(getResources().getString(R.string.push_success));
        // Clearing the field fires onTextChanged, which disables the send button again. The list
        // is cleared here before page 1 is reloaded, so the reloaded rows stand alone even if MODE
        // was left at LOADMORE.
        et_content.setText("");
        adapter.clear();
        nowPage = 1;
        mPresenter.reqFeedbacks(nowPage);
    }

    @Override
    public void addFeedbackFail(int errorCode, String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 and makes the result replace the list.
        MODE = REFRESH;
        nowPage = 1;
        mPresenter.reqFeedbacks(nowPage);
    }

    @Override
    public void onLoadMore() {
        // Reaching the end of the scroll view asks for the next page, and showFeedbacks appends
        // it.
        MODE = LOADMORE;
        nowPage++;
        mPresenter.reqFeedbacks(nowPage);
    }

}
