package com.syrelio.driver.data.entity;

import java.io.Serializable;

/**
 * 司机信息, from login and user info. Kept in SP, so it is Serializable. The VOs copy it by JSON
 * name (MineVO, MyWalletVO, WithdrawalVO).
 */
public class DriverEntity implements Serializable {
    public String uuid;
    public String token;
    public String name;
    public String mobile;
    public String face;
    //首次登录: 1
    public int isFirst;
    //车辆
    public String plateNum;
    public String carColor;
    public String brandName;
    public String shortName;
    public String carLevelName;
    public int carLevelType;
    //钱包
    public double balance;
    public Integer canWishdraw;
    public String poundageTitle;
    public double withdrawalCash;
    public double percent;
    public int poundageType;
    public double poundageMoney;
}
