/*
 * Binds each fare cost item to a row, with the item name as the label and its cost followed by a
 * currency unit as the value. It starts with an empty list that PriceDetailActivity fills through
 * setAll.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.TypeUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.OrderCostItemEntity;

import java.util.ArrayList;

public class PriceDetailAdapter extends SuperAdapter<OrderCostItemEntity> {

    public PriceDetailAdapter(Context context, int layoutId) {
        super(context, new ArrayList<OrderCostItemEntity>(), layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, OrderCostItemEntity item) {
        holder.setText(R.id.tv_tag, TypeUtils.getValue(item.item))
                .setText(R.id.tv_value, TypeUtils.getValue(item.cost) + "元");
    }
}
