package com.syrelio.driver.data.entity;

import java.util.List;

/**
 * 账单. BillVO reads total and list by these names.
 */
public class BillEntity {
    public String total;
    public List<BillItemEntity> list;
}
