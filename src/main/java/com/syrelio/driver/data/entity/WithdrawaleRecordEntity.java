package com.syrelio.driver.data.entity;

/**
 * 已提现记录
 */
public class WithdrawaleRecordEntity {
    /**
     * uuid
     */
    public String uuid;
    /**
     * 状态
     */
    public int status;

    /**
     * 金额
     */
    public double cash;

    /**
     * 时间
     */
    public long createTime;
}
