/*
 * One cancel reason: the uuid that identifies it and its tag name.
 */
package com.syrelio.driver.data.entity;

/**
 * 取消订单的原因
 */
public class CancelReasonEntity {
    public String uuid;
    public String tagName;
}
