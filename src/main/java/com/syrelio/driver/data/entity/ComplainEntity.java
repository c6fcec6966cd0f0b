/*
 * One complaint reason choice: its uuid and its tag name.
 */
package com.syrelio.driver.data.entity;

/**
 * 投诉原因
 */
public class ComplainEntity {
    public String uuid;
    public String tagName;
}
