/*
 * Holds one FAQ entry's title and link, copied from a ProblemEntity through a fastjson round trip.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.ProblemEntity;

import java.io.Serializable;

public class FaqVO implements Serializable{

    /**
     * title : 接单指南
     */

    @JSONField(name = "title")
    public String title;
    /**
     * Filled from the entity's linkUrl key; if that key is missing, it stays null.
     */
    @JSONField(name = "linkUrl")
    public String link_url;


    public static FaqVO createFrom(ProblemEntity entity) {
        FaqVO vo;
        if (entity == null) {
            vo = new FaqVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, FaqVO.class);
        }
        return vo;
    }
}
