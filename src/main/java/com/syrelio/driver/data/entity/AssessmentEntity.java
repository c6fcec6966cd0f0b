package com.syrelio.driver.data.entity;

/**
 * 评估统计. AssessmentStatisticalVO copies these by JSON name, so the names must stay.
 */
public class AssessmentEntity {
    public String successOrderRate;
    public double averageScore;
    public long onlineTime;
    public int successOrderCount;
    public double orderFlow;
    public double incomeFlow;
    public long onserviceTime;
    public int allOrderCount;
    public String onlineMileage;
    public int complainCnt;
}
