/*
 * Holds a driver's rating summary, copied from an EvaluateEntity by writing it to JSON and parsing
 * it back with fastjson. The score key fills cumulativeScore and scoreOfRecent fills averageScore,
 * so the Java names differ from the wire names.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.CommonStarCountDtoEntity;
import com.syrelio.driver.data.entity.EvaluateEntity;

import java.util.List;

/**
 * 评价统计
 */
public class EvaluationVO {
    @JSONField(name = "commonStarCountDto")
    public CommonStarCountDtoEntity commonStarCountDto;
    @JSONField(name = "score")
    public double cumulativeScore; //累计评分
    @JSONField(name = "scoreOfRecent")
    public double averageScore; //近期评分
    @JSONField(name = "orderCount")
    public int cumulativeOrder; //累计订单
    /**
     * Each element of the evaluates array is parsed as a TagVO, whose own annotations map tagName
     * and tagCount.
     */
    @JSONField(name = "evaluates")
    public List<TagVO> tags; //评价标签
    


    public static EvaluationVO createFrom(EvaluateEntity entity) {
        EvaluationVO vo;
        if (entity == null) {
            vo = new EvaluationVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, EvaluationVO.class);
        }
        return vo;
    }
}
