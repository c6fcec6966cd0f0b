/*
 * Holds one evaluation tag, copied from a TagEntity through a fastjson round trip in which the
 * tagName key fills title and tagCount fills number; a null entity gives an empty tag.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.TagEntity;

public class TagVO {


    /**
     * tagName : 有路标识
     * tagCount : 1
     */

    @JSONField(name = "tagName")
    public String title;
    @JSONField(name = "tagCount")
    public int number;

    public static TagVO createFrom(TagEntity entity) {
        TagVO vo;
        if (entity == null) {
            vo = new TagVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, TagVO.class);
        }
        return vo;
    }
}
