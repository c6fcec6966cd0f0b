package com.syrelio.driver.data.entity;

/**
 * Home page info under HomePageVO's names.
 */
public class HomePageEntity {
    public Long onlineTime;
    public Integer orderCount;
    public Double orderIncome;
    public HomePageOrderEntity orderList;
}
