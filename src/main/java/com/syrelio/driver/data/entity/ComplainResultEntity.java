package com.syrelio.driver.data.entity;

/**
 * Whether an order was complained about, with the complaint that was sent.
 */
public class ComplainResultEntity {
    public Boolean isComplain;
    public String contents;
    public String remark;
}
