/*
 * Lists address entries for the change-address screen, filling each row's two text views with the
 * item's address and its detail text.
 */
package com.syrelio.driver.module.order.address;

import android.content.Context;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.AddressVO;

import java.util.ArrayList;

public class ChangeAddrAdapter extends SuperAdapter<AddressVO> {

    public ChangeAddrAdapter(Context context, int layout) {
        // Starts with an empty list. Rows appear only once items are added through the base
        // adapter.
        super(context, new ArrayList<AddressVO>(), layout);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, AddressVO item) {
        holder.setText(R.id.tv_addr, item.getAddress())
                .setText(R.id.tv_detail, item.getAddressDetail());
    }
}
