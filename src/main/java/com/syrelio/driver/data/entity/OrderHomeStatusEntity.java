package com.syrelio.driver.data.entity;

/**
 * The driver's current order and its state for the home page; status 1 and 2 mean an order is
 * open.
 */
public class OrderHomeStatusEntity {
    public String orderUuid;
    public int status;
}
