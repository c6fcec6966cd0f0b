/*
 * Binds order summaries to appointment rows, showing the origin and destination, a departure time
 * formatted by DateUtil, and an optional trip-type label. The adapter starts with an empty list.
 */
package com.syrelio.driver.module.main.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.DateUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.OrderSummaryVO;

import java.util.ArrayList;

public class AppointmentAdapter extends SuperAdapter<OrderSummaryVO> {


    public AppointmentAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_appointment);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, OrderSummaryVO item) {
        holder.setText(R.id.tv_start, item.getOriginAddress());
        holder.setText(R.id.tv_end, item.getDestAddress());
        holder.setText(R.id.tv_time, DateUtil.getAppointmentTime(item.deparTime));

        TextView tvType = (TextView) holder.getView(R.id.tv_type);

        // tripType yields a string resource id, where 0 means no label applies and the view is
        // hidden. Otherwise the view is made visible again, because a recycled row may have been
        // hidden earlier.
        int strId = OrderSummaryVO.tripType(item.typeTripNew, item.typeTimeNew);
        if (strId == 0) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setText(strId);
            tvType.setVisibility(View.VISIBLE);
        }

    }

}
