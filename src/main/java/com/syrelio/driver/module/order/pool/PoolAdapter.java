/*
 * Binds OrderSummaryVO items into order-pool list rows showing a day label, start and end
 * addresses, departure time, planned trip length and a trip-type label. Rows are grouped by day,
 * so a row's label is shown only when it differs from the label of the row above.
 */
package com.syrelio.driver.module.order.pool;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.DateUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.OrderSummaryVO;

import java.util.ArrayList;
import java.util.Date;

public class PoolAdapter extends SuperAdapter<OrderSummaryVO> {

    public PoolAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_order_pool);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, OrderSummaryVO item) {
        String curDate = DateUtil.getPoolTodayOrTomorrow(item.getDepartTime());

        // Example: rows whose day labels are A, A, B show the label on rows 0 and 2 only. Row 0
        // always shows it because there is no row above to compare with.
        if (layoutPosition==0) {
            holder.setVisibility(R.id.tv_date, View.VISIBLE);
        } else {
            OrderSummaryVO preOrder = mList.get(layoutPosition - 1);
            String preDate = DateUtil.getPoolTodayOrTomorrow(preOrder.getDepartTime());
            holder.setVisibility(R.id.tv_date, curDate.equals(preDate) ? View.GONE : View.VISIBLE);
        }
        holder.setText(R.id.tv_date, curDate);
        holder.setText(R.id.tv_start, item.getOriginAddress());
        holder.setText(R.id.tv_end, item.getDestAddress());

        // The departure time goes to Date(long), which reads it as milliseconds since the epoch,
        // and only hours and minutes are shown.
        holder.setText(R.id.tv_time, DateUtil.formatDate(new Date(item.getDepartTime()), "HH:mm"));

        // A planned trip of zero hides the distance text rather than showing a zero value.
        if(item.getPlanTrip()==0){
            holder.setVisibility(R.id.tv_trip,View.GONE);
        }else{
            holder.setVisibility(R.id.tv_trip,View.VISIBLE);
            holder.setText(R.id.tv_trip,"全程预计"+item.getPlanTrip()+"公里");
        }

        TextView tv = (TextView)holder.getView(R.id.tv_type);
        // tripType returns a string resource id, with 0 meaning no label. A non-zero value goes to
        // TextView.setText(int), which looks it up as a resource.
        int typeDesc = OrderSummaryVO.tripType(item.typeTripNew, item.typeTimeNew);
        if(typeDesc== 0){
            tv.setVisibility(View.GONE);
        }else{
            tv.setVisibility(View.VISIBLE);
            tv.setText(typeDesc);
        }
    }


}
