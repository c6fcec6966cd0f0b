/*
 * Holds a driver assessment summary and builds it from an AssessmentEntity by writing the entity
 * to JSON with fastjson and reading that JSON back into this class. Each field is filled from the
 * key named in its @JSONField, so the keys the entity serializes decide what gets copied.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.AssessmentEntity;

/**
 * 评估统计
 */
public class AssessmentStatisticalVO {

    @JSONField(name = "successOrderRate")
    public String order_probability;//成单率
    @JSONField(name = "averageScore")
    public double average_score;//平均评分
    @JSONField(name = "onlineTime")
    public long online_time; //在线时长
    @JSONField(name = "successOrderCount")
    public int complete_order_count; //完单数
    @JSONField(name = "orderFlow")
    public double order_recode;//订单流水
    @JSONField(name = "incomeFlow")
    public double income_recode;//收入流水
    @JSONField(name = "onserviceTime")
    public long service_time;//服务时长
    @JSONField(name = "allOrderCount")
    public int order_count;//订单量
    @JSONField(name = "onlineMileage")
    public String online_mileage;//在线里程
    @JSONField(name = "complainCnt")
    public int complaints_count;//投诉次数


    /**
     * A null entity gives an instance with default values, meaning null strings and zero numbers.
     * JSON keys that match no field are dropped.
     */
    public static AssessmentStatisticalVO createFrom(AssessmentEntity entity) {
        AssessmentStatisticalVO vo;
        if (entity == null) {
            vo = new AssessmentStatisticalVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, AssessmentStatisticalVO.class);
        }
        return vo;
    }
}
