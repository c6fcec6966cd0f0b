/*
 * Holds wallet balance and withdrawal info, copied from a DriverEntity through a fastjson round
 * trip, so the entity must serialize balance, canWishdraw and poundageTitle keys for these fields
 * to be filled.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.DriverEntity;

/**
 * 我的钱包
 */
public class MyWalletVO {

    /**
     * balance : 14240
     * canWishdraw : 0
     * poundageTitle : 为防止洗钱，提现提交后，需要在27：30时走人工审核，审核时间为56分钟
     */

    @JSONField(name = "balance")
    public double balance;  //账户余额
    /**
     * A boxed Integer, so it is null rather than 0 when the key is missing.
     */
    @JSONField(name = "canWishdraw")
    public Integer canWishdraw; //是否可体现，1、可以体现，0、不可以提现
    @JSONField(name = "poundageTitle")
    public String poundageTitle; //提现规则说明

    public static MyWalletVO createFrom(DriverEntity entity) {
        MyWalletVO vo;
        if (entity == null) {
            vo = new MyWalletVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, MyWalletVO.class);
        }
        return vo;
    }
}
