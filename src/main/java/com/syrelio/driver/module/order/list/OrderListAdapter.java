/*
 * Renders each OrderSummaryVO into an item_order_list row of a refreshable list. onBind formats
 * the departure time into a date and a time, shows the date header only on the first row of each
 * run of equal dates, and fills in the addresses and a trip-type label. setStatusDisplay then
 * picks a status text and a selected state from mainStatus, subStatus, totalFare and the driver
 * type. The driver type starts at 2, and OrderListFragment replaces it through setDriverType
 * before attaching the adapter.
 */
package com.syrelio.driver.module.order.list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.DateUtil;
import com.cynemex.view.refreshview.RefreshAdapter;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.OrderSummaryVO;

import java.util.ArrayList;
import java.util.Date;

public class OrderListAdapter extends RefreshAdapter<OrderSummaryVO> {
    /**
     * With the default of 2, the labels for subStatus 210 and 220 are shown; any other value
     * leaves those rows without a status.
     */
    private int driverType = 2;

    public OrderListAdapter(Context context) {
        super(context, new ArrayList<OrderSummaryVO>(), R.layout.item_order_list);
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, OrderSummaryVO item) {
        String curDate = DateUtil.formatDate(new Date(item.getDepartTime()), "MM月dd日");
        String curTime = DateUtil.formatDate(new Date(item.getDepartTime()), "HH:mm");
        // Show the date header only when it differs from the previous item's date
        if (position == 0) {
            holder.setVisibility(R.id.tv_date, View.VISIBLE);
        } else {
            // Only the row directly above is compared, so rows departing on days 3, 3, 4 show
            // headers on rows 0 and 2, and a date that comes back after another date gets a header
            // again. The format has no year, so the same month and day in different years count as
            // one date.
            OrderSummaryVO previous = mList.get(position - 1);
            String preDate = DateUtil.formatDate(new Date(previous.getDepartTime()), "MM月dd日");
            holder.setVisibility(R.id.tv_date, curDate.equals(preDate) ? View.GONE : View.VISIBLE);
        }
        holder.setText(R.id.tv_date, curDate)
                .setText(R.id.tv_time, curTime)
                .setText(R.id.tv_start, item.getOriginAddress())
                .setText(R.id.tv_end, item.getDestAddress());

        TextView tvType = (TextView) holder.getView(R.id.tv_type);
        // tripType returns a string resource id, and a result of 0 is treated as no label; setText
        // receives the value as a resource id.
        int resId = OrderSummaryVO.tripType(item.typeTripNew, item.typeTimeNew);
        if (resId == 0) {
            tvType.setVisibility(View.GONE);
        } else {
            tvType.setText(resId);
            tvType.setVisibility(View.VISIBLE);
        }

        setStatusDisplay(holder, item);
    }

    private void setStatusDisplay(SuperViewHolder holder, OrderSummaryVO item) {
        // If either status is missing, the status view is hidden.
        if (item.mainStatus == null || item.subStatus == null) {
            holder.setVisibility(R.id.tv_status, View.GONE);
            return;
        }

        // text stays null when no case yields a label, which hides the status view below. For
        // example, mainStatus 3 with totalFare 12.34 formats as the yuan sign, "12.3", two spaces
        // and a label, and is selected. mainStatus 3 with a null fare leaves text null.
        String text = null;
        boolean selected = false;
        switch (item.mainStatus) {
            case 3:
                if (item.totalFare != null) {
                    text = String.format("¥%.01f  %s", item.totalFare, "未支付");
                    selected = true;
                }
                break;
            case 4:
                if (item.totalFare == null) {
                    text = "已支付";
                } else {
                    text = String.format("¥%.01f  %s", item.totalFare, "已支付");
                }
                break;
            case 5:
                text = "已取消";
                break;
            default:
                // This branch is reached for any mainStatus other than 3, 4 or 5. A subStatus
                // outside 200, 210, 220, 300 and 400 sets nothing. For 210 or 220 with a driver
                // type other than 2, selected becomes true but text stays null, so the view is
                // still hidden.
                switch (item.subStatus) {
                    case 200:
                        text = "未开始";
                        selected = true;
                        break;
                    case 210:
                        if (driverType == 2) {
                            text = "等待接驾";
                        }
                        selected = true;
                        break;
                    case 220:
                        if (driverType == 2) {
                            text = "等待乘客上车";
                        }
                        selected = true;
                        break;
                    case 300:
                        text = "行程中";
                        selected = true;
                        break;
                    case 400:
                        if (item.totalFare != null) {
                            text = String.format("¥%.01f  %s", item.totalFare, "未支付");
                            selected = true;
                        }
                        break;
                }
                break;
        }

        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        // Visibility is set in both branches because row views are reused, so a view hidden for
        // one item must be shown again for the next.
        if (text == null) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
            tvStatus.setText(text);
            tvStatus.setSelected(selected);
        }
    }

    /**
     * Only rows bound after this call see the new value; rows already on screen keep their labels
     * until they are bound again.
     */
    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }
}
