/*
 * Plain data holder for one bill entry: its type code, amount and creation time.
 */
package com.syrelio.driver.data.entity;

public class BillItemEntity {
    public int type;
    public double money;
    public long createTime;
}
