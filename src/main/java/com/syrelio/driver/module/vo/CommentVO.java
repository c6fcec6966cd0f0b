/*
 * Holds one comment, copied from a CommentEntity by serializing it to JSON and parsing that into
 * this class; the createTime key fills date, and a null entity gives an empty instance.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.CommentEntity;

/**
 * 评论内容视图
 */
public class CommentVO {
    @JSONField(name = "createTime")
    public long date;//评论日期
    @JSONField(name = "content")
    public String content;//评论内容

    public static CommentVO createFrom(CommentEntity entity) {
        CommentVO vo;
        if (entity == null) {
            vo = new CommentVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, CommentVO.class);
        }
        return vo;
    }
}
