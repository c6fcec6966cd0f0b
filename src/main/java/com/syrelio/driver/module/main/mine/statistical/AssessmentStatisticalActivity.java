/*
 * Shows assessment figures for a date range picked on a TimeTable. onCreate binds the views, then
 * builds the component so the presenter receives this activity as its view. It then registers
 * itself as the table's date listener and requests figures for the table's starting range. Each
 * later onDate call repeats the request, and results come back through showAssessmentStatistical.
 * The order matters: views must be bound and mPresenter injected before the listener and the first
 * request use them.
 */
package com.syrelio.driver.module.main.mine.statistical;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cynemex.utils.TypeUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.statistical.dagger.AssessmentStatisticalModule;
import com.syrelio.driver.module.main.mine.statistical.dagger.DaggerAssessmentStatisticalComponent;
import com.syrelio.driver.module.vo.AssessmentStatisticalVO;
import com.syrelio.driver.widget.TimeTable;

import javax.inject.Inject;

public class AssessmentStatisticalActivity extends BaseActivity implements AssessmentStatisticalContract.View , TimeTable.DateListener {

    @Inject
    AssessmentStatisticalPresenter mPresenter;

    @BindView(R.id.time_table)
    TimeTable time_table;
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;
    @BindView(R.id.tv_complete_order_count)
    TextView tv_complete_order_count;
    @BindView(R.id.tv_order_probability)
    TextView tv_order_probability;
    @BindView(R.id.tv_order_recode)
    TextView tv_order_recode;
    @BindView(R.id.tv_income_recode)
    TextView tv_income_recode;
    @BindView(R.id.tv_avg_score)
    TextView tv_avg_score;
    @BindView(R.id.tv_complaints_count)
    TextView tv_complaints_count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assessment_statistical);
        ButterKnife.bind(this);
        DaggerAssessmentStatisticalComponent.builder()
                .appComponent(Application.getAppComponent())
                .assessmentStatisticalModule(new AssessmentStatisticalModule(this))
                .build()
                .inject(this);

        time_table.setDateListener(this);
        mPresenter.reqAssessmentStatistical(time_table.getStartDate() , time_table.getEndDate());


    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showAssessmentStatistical(AssessmentStatisticalVO vo) {
        // Each count becomes a String by concatenating it with "" and is substituted into a format
        // resource. order_probability is handed to setText as is, and average_score is first
        // passed through TypeUtils.getValue2.
        tv_order_count.setText(getString(R.string.order_unit , vo.order_count+""));
        tv_complete_order_count.setText(getString(R.string.order_unit , vo.complete_order_count+""));
        tv_order_probability.setText(vo.order_probability);
        tv_order_recode.setText(getString(R.string.yuan , vo.order_recode+""));
        tv_income_recode.setText(getString(R.string.yuan , vo.income_recode+""));
        tv_avg_score.setText(TypeUtils.getValue2(vo.average_score));
        tv_complaints_count.setText(getString(R.string.count , vo.complaints_count+""));
    }

    @Override
    public void onDate(String startDate, String endDate) {

        // Each date change issues a new request for the range the listener reports.
        mPresenter.reqAssessmentStatistical(startDate, endDate);
    }
}
