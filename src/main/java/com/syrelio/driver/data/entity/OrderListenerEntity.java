package com.syrelio.driver.data.entity;

import java.io.Serializable;

/**
 * 听单设置. Kept in SP per driver, so it is Serializable.
 */
public class OrderListenerEntity implements Serializable {
    public int remindType;
    public String appointTimeStart;
    public String appointTimeEnd;
}
