/*
 * Binds bill records to list rows. Each row shows its day, its time of day, a label and a signed
 * amount, chosen by the record type. A date header is shown only on the first row of each run of
 * same-day records, found by comparing each row with the one before it.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.TypeUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.BillIitemVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BillRecordAdapter extends SuperAdapter<BillIitemVO> {

    /**
     * The pattern is 19 characters long. The first 10 characters are the day, and the part from
     * index 10 on is a space followed by the time of day.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public BillRecordAdapter(Context context) {
        super(context, new ArrayList<BillIitemVO>(), R.layout.item_bill_record);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, BillIitemVO item) {

        RelativeLayout rl = holder.getView(R.id.rl);
        // item.time is passed to Date as epoch milliseconds and formatted in the device's default
        // time zone.
        String date = sf.format(new Date(item.time));
        holder.setText(R.id.tv_date, date.substring(0, 10));
        // Row 0 always shows the header. Any other row shows it only when its day differs from the
        // previous record's day. This relies on the list being ordered so that records from the
        // same day are next to each other.
        if (position == 0) {
            rl.setVisibility(View.VISIBLE);
        } else {
            rl.setVisibility(View.GONE);
            String forwardDate = sf.format(new Date(mList.get(position-1).time));
            if (date.substring(0, 10).equals(forwardDate.substring(0, 10))) {
                rl.setVisibility(View.GONE);
            } else {
                rl.setVisibility(View.VISIBLE);
            }
        }

        // Types 1 and 4 are shown as additions and types 2, 3 and 5 as deductions. Types 4 and 5
        // put a space after the sign. Any other type value sets neither the label nor the amount.
        if(item.type==1){
            holder.setText(R.id.tv_project, "收入");
            holder.setText(R.id.tv_fee, "+"+ TypeUtils.getValue2(item.money));
        }else if(item.type==2){
            holder.setText(R.id.tv_project, "提现");
            holder.setText(R.id.tv_fee, "-"+TypeUtils.getValue2(item.money));
        }else if(item.type==3){
            holder.setText(R.id.tv_project, "抽成");
            holder.setText(R.id.tv_fee, "-"+TypeUtils.getValue2(item.money));
        }else if(item.type==4){
            holder.setText(R.id.tv_project, "充值");
            holder.setText(R.id.tv_fee, "+ "+TypeUtils.getValue2(item.money));
        }else if(item.type==5){
            holder.setText(R.id.tv_project, "支付");
            holder.setText(R.id.tv_fee, "- "+TypeUtils.getValue2(item.money));
        }

        // The time text keeps its leading space, because substring(10) starts at the separator
        // after the day.
        holder.setText(R.id.tv_time, date.substring(10));
    }
}
