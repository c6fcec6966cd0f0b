package com.syrelio.driver.data.entity;

/**
 * 首页工作信息: time online (ms), orders done, income and the current order, if any.
 */
public class HomeEntity {
    public Long onWorkTime;
    public Integer totalOrderDone;
    public Double totalIncome;
    public HomePageOrderEntity orderList;
}
