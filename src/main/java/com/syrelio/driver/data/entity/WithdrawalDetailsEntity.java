package com.syrelio.driver.data.entity;

import java.util.Date;

/**
 * Times are mixed: createTime and updateTime are longs while handlingOn is a Date. cash and status
 * are boxed and may be null.
 */
public class WithdrawalDetailsEntity {
    //支付单据uuid
    public String uuid;
    //收款人uuid
    public String userUuid;
    //收款人账号
    public String collectAccount;
    //收款人名字
    public String collectName;
    //支付账户
    public String payAccount;
    //收款方式
    public int collectType;
    public String payName;
    public String payType;
    //金额
    public Double cash;
    //手续费
    public double poundage;
    //备注
    public String reason;
    //单据状态
    public Integer status;
    //创建时间
    public long createTime;
    //单据流水号
    public String serialNum;
    //审核人
    public String handlingBy;
    //审核日期
    public Date handlingOn;
    //更新时间
    public long updateTime;
    //更新人
    public String updater;
}
