/*
 * Shows a driver's rating summary and a paged list of comments. onCreate binds the views, sets up
 * both lists and registers the activity as scroll and refresh listener. It then injects the
 * presenter and requests the summary and comment page 1. Results come back through showEvaluation,
 * showYesterdayEvaluates or reqFail, and each of these first stops the refresh spinner and the
 * load-more state. nowPage and MODEL are shared between the refresh and load-more handlers and
 * those callbacks. MODEL decides whether a page replaces or extends the list, and nowPage moves
 * forward before a load-more request and back when that request fails.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.evaluation.dagger.DaggerEvaluationComponent;
import com.syrelio.driver.module.main.mine.evaluation.dagger.EvaluationModule;
import com.syrelio.driver.module.vo.CommentVO;
import com.syrelio.driver.module.vo.EvaluationVO;
import com.syrelio.driver.widget.Start;
import com.syrelio.driver.widget.XScrollView;

import java.util.List;

import javax.inject.Inject;

public class EvaluationActivity extends BaseActivity implements EvaluationContract.View, XScrollView.XScrollViewListener, SwipeRefreshLayout.OnRefreshListener{
    /**
     * Filled by DaggerEvaluationComponent.inject in onCreate and null until then, so no presenter
     * call may come before that injection.
     */
    @Inject
    EvaluationPresenter mPresenter;
    @BindView(R.id.head_view)
    HeadView head_view;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipe_refresh_layout;
    @BindView(R.id.scrollView)
    XScrollView scrollView;
    @BindView(R.id.start)
    Start start;
    @BindView(R.id.tv_average_score)
    TextView tv_average_score;
    @BindView(R.id.tv_cumulative_score)
    TextView tv_cumulative_score;
    @BindView(R.id.tv_cumulative_order)
    TextView tv_cumulative_order;

    @BindView(R.id.progress_bar5)
    ProgressBar progress_bar5;
    @BindView(R.id.tv_start_level_5_order_number)
    TextView tv_start_level_5_order_number;

    @BindView(R.id.progress_bar4)
    ProgressBar progress_bar4;
    @BindView(R.id.tv_start_level_4_order_number)
    TextView tv_start_level_4_order_number;

    @BindView(R.id.progress_bar3)
    ProgressBar progress_bar3;
    @BindView(R.id.tv_start_level_3_order_number)
    TextView tv_start_level_3_order_number;

    @BindView(R.id.progress_bar2)
    ProgressBar progress_bar2;
    @BindView(R.id.tv_start_level_2_order_number)
    TextView tv_start_level_2_order_number;

    @BindView(R.id.progress_bar1)
    ProgressBar progress_bar1;
    @BindView(R.id.tv_start_level_1_order_number)
    TextView tv_start_level_1_order_number;

    @BindView(R.id.rv_tag)
    RecyclerView rv_tag;
    /**
     * Tags are laid out three per row by gridLayoutManager.
     */
    TagAdapter tagAdapter;
    GridLayoutManager gridLayoutManager;

    @BindView(R.id.rv_evaluation)
    RecyclerView rv_evaluation;
    EvaluationAdapter evaluationAdapter;
    LinearLayoutManager linearLayoutManager;
    @BindView(R.id.tv_evaluation)
    TextView tv_evaluation;

    /**
     * Number of the most recently requested comment page, starting at 1. onRefresh resets it to 1
     * and onLoadMore increments it before sending the request.
     */
    int nowPage = 1;
    final int REFRESH = 0;
    final int LOADMORE = 1;
    /**
     * With REFRESH, the next non-empty page replaces the list; with LOADMORE it is appended. MODEL
     * keeps whichever value a handler last set, so the first load from onCreate runs as REFRESH.
     */
    int MODEL = REFRESH;//刷新或加载更多
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation);
        // Views must be bound before initView configures the RecyclerViews and listeners.
        // Injection follows, and the presenter is only used after it.
        ButterKnife.bind(this);
        initView();
        DaggerEvaluationComponent.builder()
            .appComponent(Application.getAppComponent())
            .evaluationModule(new EvaluationModule(this))
            .build()
            .inject(this);
        // The summary and the first comment page are requested together and arrive separately
        // through showEvaluation and showYesterdayEvaluates.
        mPresenter.reqEvaluation();
        mPresenter.reqYesterdayEvaluates(nowPage);

        // For driver type 2, the title and the section label switch to the passengers_evaluation
        // string; other types keep the text from the layout.
        if(mPresenter.driverType() == 2){
            head_view.setTitle(getResources().getString(R.string.passengers_evaluation));
            tv_evaluation.setText(getResources().getString(R.string.passengers_evaluation));

        }
    }

    /**
     * Both lists sit inside XScrollView with nested scrolling turned off, so the outer view does
     * the scrolling and calls back through onLoadMore.
     */
    public void initView(){
        gridLayoutManager = new GridLayoutManager(this, 3);
        rv_tag.setLayoutManager(gridLayoutManager);
        tagAdapter = new TagAdapter(this);
        rv_tag.setAdapter(tagAdapter);
        rv_tag.setFocusable(false);
        rv_tag.setNestedScrollingEnabled(false);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_evaluation.setLayoutManager(linearLayoutManager);
        evaluationAdapter = new EvaluationAdapter(this);
        rv_evaluation.setAdapter(evaluationAdapter);
        rv_evaluation.setFocusable(false);
        rv_evaluation.setNestedScrollingEnabled(false);

        scrollView.setXScrollViewListener(this);
        swipe_refresh_layout.setOnRefreshListener(this);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showEvaluation(EvaluationVO vo) {
        // Both the spinner and the load-more state are ended before the data is used, whatever the
        // data holds.
        swipe_refresh_layout.setRefreshing(false);
        scrollView.stopLoadMore();
        // Appending "" turns each value into a String, so setText shows the value as text.
        tv_average_score.setText(vo.averageScore + "");
        tv_cumulative_score.setText(vo.cumulativeScore + "");
        tv_cumulative_order.setText(vo.cumulativeOrder + "");

        start.setLevel(vo.averageScore);
        // Every bar uses the total order count as its max, so each bar shows its star level's
        // share of all orders. For example, 40 orders with 10 five-star ratings fill progress_bar5
        // to a quarter.
        progress_bar5.setMax(vo.cumulativeOrder);
        progress_bar4.setMax(vo.cumulativeOrder);
        progress_bar3.setMax(vo.cumulativeOrder);
        progress_bar2.setMax(vo.cumulativeOrder);
        progress_bar1.setMax(vo.cumulativeOrder);

        // When there is no star breakdown, only the labels are set, to 0; the bars' progress is
        // left as it was.
        if(vo.commonStarCountDto != null){
            progress_bar1.setProgress(vo.commonStarCountDto.starOne);
            progress_bar2.setProgress(vo.commonStarCountDto.starTwo);
            progress_bar3.setProgress(vo.commonStarCountDto.starThree);
            progress_bar4.setProgress(vo.commonStarCountDto.starFour);
            progress_bar5.setProgress(vo.commonStarCountDto.starFive);
            //订单数
            tv_start_level_1_order_number.setText(getString(R.string.order_unit , vo.commonStarCountDto.starOne + ""));
            tv_start_level_2_order_number.setText(getString(R.string.order_unit , vo.commonStarCountDto.starTwo + ""));
            tv_start_level_3_order_number.setText(getString(R.string.order_unit , vo.commonStarCountDto.starThree + ""));
            tv_start_level_4_order_number.setText(getString(R.string.order_unit , vo.commonStarCountDto.starFour + ""));
            tv_start_level_5_order_number.setText(getString(R.string.order_unit , vo.commonStarCountDto.starFive + ""));
        }else {
            //订单数
            tv_start_level_1_order_number.setText(getString(R.string.order_unit , "0"));
            tv_start_level_2_order_number.setText(getString(R.string.order_unit , "0"));
            tv_start_level_3_order_number.setText(getString(R.string.order_unit , "0"));
            tv_start_level_4_order_number.setText(getString(R.string.order_unit , "0"));
            tv_start_level_5_order_number.setText(getString(R.string.order_unit , "0"));
        }

        // A null or empty tag list leaves the tags already shown in place.
        if(vo.tags != null && vo.tags.size() > 0){
            tagAdapter.clear();
            tagAdapter.addAll(vo.tags);
        }
    }

    @Override
    public void reqFail(int errCode, String errMsg) {
        swipe_refresh_layout.setRefreshing(false);
        scrollView.stopLoadMore();
        // A failed page reports 0 first and then, for a server error, its own code; only the
        // first report steps the page back.
        if(MODEL == LOADMORE && errCode == 0){
            // Undoes the increment made in onLoadMore, so the next load-more asks for the same
            // page again. For example, if page 3 fails, nowPage goes back to 2 and the next scroll
            // requests 3 again.
            nowPage = nowPage - 1;
        }
        // A non-empty message is shown as a toast. An empty one is treated as the end of the data
        // and shows the no-more hint instead.
        if(!TextUtils.isEmpty(errMsg)){
            toast(errMsg);
        }else{ //无更多
            scrollView.showNoMoreHint();
        }
    }

    @Override
    public void showYesterdayEvaluates(List<CommentVO> vos) {
        swipe_refresh_layout.setRefreshing(false);
        scrollView.stopLoadMore();
        // A null or empty page counts as the end of the list. During a refresh, this leaves the
        // old items visible because clear is never reached.
        if(vos != null && vos.size() > 0){
            if(MODEL == REFRESH){
                evaluationAdapter.clear();
            }
            evaluationAdapter.addAll(vos);
        }else{ //无更多
            scrollView.showNoMoreHint();
        }
    }

    @Override
    public void onRefresh() {
        // MODEL and nowPage are reset before the request so the reply replaces the list. The
        // summary is reloaded as well.
        MODEL = REFRESH;
        nowPage = 1;
        mPresenter.reqYesterdayEvaluates(nowPage);
        mPresenter.reqEvaluation();
    }

    @Override
    public void onLoadMore() {
        // nowPage advances before the reply is known; reqFail steps it back when the request
        // fails.
        MODEL = LOADMORE;
        nowPage = nowPage + 1;
        mPresenter.reqYesterdayEvaluates(nowPage);
    }
}
