package com.syrelio.driver.data.entity;

import java.io.Serializable;

/**
 * One fare line: its name and amount as text, e.g. "里程费" and "12.50".
 */
public class OrderCostItemEntity implements Serializable {
    public String item;
    public String cost;
}
