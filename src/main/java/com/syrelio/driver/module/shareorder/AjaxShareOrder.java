package com.syrelio.driver.module.shareorder;

import com.syrelio.driver.api.AjaxList;
import com.syrelio.driver.data.order.dto.ShareUnionOrderDto;

/**
 * Server reply envelope whose data is a carpool (union) order; carpool pushes 7001 / 7002 carry
 * the same shape.
 */
public class AjaxShareOrder extends AjaxList {

    private ShareUnionOrderDto data;

    public ShareUnionOrderDto getData() {
        return data;
    }

    public void setData(ShareUnionOrderDto data) {
        this.data = data;
    }
}
