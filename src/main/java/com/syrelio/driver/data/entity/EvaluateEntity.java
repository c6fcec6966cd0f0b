package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * 评价统计. EvaluationVO reads these by JSON name.
 */
public class EvaluateEntity {
    public CommonStarCountDtoEntity commonStarCountDto;
    public double score;
    public double scoreOfRecent;
    public int orderCount;
    public List<TagEntity> evaluates;
}
