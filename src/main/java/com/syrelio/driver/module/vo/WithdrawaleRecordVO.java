/*
 * Holds one withdrawal record for display, built by serializing a record entity to JSON with
 * fastjson and parsing it back, so fields are matched by their JSONField names, e.g. the key cash
 * fills money and createTime fills date.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.WithdrawaleRecordEntity;

/**
 * 提现记录返回参数model
 */

public class WithdrawaleRecordVO {

    @JSONField(name = "createTime")
    public long date;

    @JSONField(name = "cash")
    public double money;

    /**
     * Filled from the key status; the field is named statue.
     */
    @JSONField(name = "status")
    public int statue;

    @JSONField(name = "uuid")
    public String cashUuid;


    /**
     * 通过 JSON 转换从提现记录实体创建，实体为空时返回空对象
     */
    public static WithdrawaleRecordVO createFrom(WithdrawaleRecordEntity withdrawaleRecordEntity) {
        WithdrawaleRecordVO vo;
        // A null entity yields an object with date 0, money 0, status 0 and a null uuid, not null.
        if (withdrawaleRecordEntity == null) {
            vo = new WithdrawaleRecordVO();
        } else {
            String json = JSON.toJSONString(withdrawaleRecordEntity);
            vo = JSON.parseObject(json, WithdrawaleRecordVO.class);
        }
        return vo;
    }


}
