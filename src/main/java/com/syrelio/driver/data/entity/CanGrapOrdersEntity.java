/*
 * Carries one number, how many orders can be grabbed, behind a getter and setter.
 */
package com.syrelio.driver.data.entity;

/**
 * 可抢订单数
 */
public class CanGrapOrdersEntity {
    private int orderCount;

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }
}
