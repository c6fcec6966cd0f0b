/*
 * Holds the withdrawal figures and driver name returned for a withdrawal request. It is built from
 * a driver entity by serializing that entity to JSON with fastjson and parsing the text back into
 * this class, so each field is filled only when the entity's JSON has a key equal to the field's
 * JSONField name.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.DriverEntity;

import java.io.Serializable;

/**
 * 提现返回参数model
 */

public class WithdrawalVO implements Serializable {

    /**
     * Read from and written to the key withdrawalCash, not audit_money, so the entity must
     * serialize a withdrawalCash key for this to be non-zero.
     */
    @JSONField(name = "withdrawalCash")
    public double audit_money;

    @JSONField(name = "name")
    public String driverName;

    @JSONField(name = "balance")
    public double balance;

    @JSONField(name = "percent")
    public double percent;

    @JSONField(name="poundageType")
    public int poundageType;

    @JSONField(name="poundageMoney")
    public double poundageMoney;


    /**
     * 通过 JSON 转换从司机实体创建，实体为空时返回空对象
     */
    public static WithdrawalVO createFrom(DriverEntity driverEntity) {
        WithdrawalVO vo;
        // A null entity gives an object with default values (zero amounts, poundageType 0, null
        // name) instead of null, so callers need no null check.
        if (driverEntity == null) {
            vo = new WithdrawalVO();
        } else {
            String json = JSON.toJSONString(driverEntity);
            vo = JSON.parseObject(json, WithdrawalVO.class);
        }
        return vo;
    }


}
