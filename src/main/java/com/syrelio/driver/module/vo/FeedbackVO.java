/*
 * Holds a feedback item copied from a FeedBackEntity by a fastjson round trip in which the
 * replyContent key fills reply.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.FeedBackEntity;

/**
 * 反馈建议实体视图
 */
public class FeedbackVO {
    @JSONField(name = "content")
    public String content; // 问题描述
    @JSONField(name = "title")
    public String title; //问题标题
    @JSONField(name = "replyContent")
    public String reply; //回复内容

    public boolean isOpen; //是否打开

    public static FeedbackVO createFrom(FeedBackEntity entity) {
        FeedbackVO vo;
        if (entity == null) {
            vo = new FeedbackVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, FeedbackVO.class);
        }
        return vo;
    }
}
