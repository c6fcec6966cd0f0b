/*
 * Holds one bill entry, copied from a BillItemEntity through a fastjson round trip in which the
 * createTime key fills time, while money and type keep their names.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.BillItemEntity;

/**
 * 账单视图
 */
public class BillIitemVO {

    @JSONField(name = "createTime")
    public long time; //创建时间
    @JSONField(name = "money")
    public double money; //金额
    @JSONField(name = "type")
    public int type; //类型

    public static BillIitemVO createFrom(BillItemEntity entity) {
        BillIitemVO vo;
        if (entity == null) {
            vo = new BillIitemVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, BillIitemVO.class);
        }
        return vo;
    }
}
