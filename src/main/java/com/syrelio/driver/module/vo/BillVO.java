/*
 * Holds a bill total and its entries, copied from a BillEntity through a fastjson round trip in
 * which the list key fills bills, each element parsed as a BillIitemVO by that class's own key
 * names.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.BillEntity;

import java.util.List;

/**
 * 账单视图
 */
public class BillVO {
    @JSONField(name = "total")
    public String total;//总计
    @JSONField(name = "list")
    public List<BillIitemVO> bills;

    public static BillVO createFrom(BillEntity entity) {
        BillVO vo;
        if (entity == null) {
            vo = new BillVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, BillVO.class);
        }
        return vo;
    }
}
