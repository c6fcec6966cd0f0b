/*
 * Serializable holder for an order's fare items and total fare; the no-argument constructor leaves
 * both fields null.
 */
package com.syrelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class OrderCostEntity implements Serializable {

    public List<OrderCostItemEntity> costItems;
    public Double totalFare;

    public OrderCostEntity() {
    }

    public OrderCostEntity(List<OrderCostItemEntity> costItems, Double totalFare) {
        this.costItems = costItems;
        this.totalFare = totalFare;
    }
}
