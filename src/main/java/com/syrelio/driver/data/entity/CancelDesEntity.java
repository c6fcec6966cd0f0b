/*
 * A cancellation's short description and its longer details text.
 */
package com.syrelio.driver.data.entity;

/**
 * 取消订单的描述
 */
public class CancelDesEntity {
    public String description;
    public String details;
}
