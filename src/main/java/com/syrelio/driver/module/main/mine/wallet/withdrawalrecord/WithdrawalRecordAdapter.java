/*
 * List adapter for withdrawal history rows, built on the paging-aware RefreshAdapter base. For
 * each record it fills an amount line, a formatted time and a status label.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord;

import android.content.Context;
import android.widget.TextView;

import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.view.refreshview.RefreshAdapter;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.WithdrawaleRecordVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WithdrawalRecordAdapter extends RefreshAdapter<WithdrawaleRecordVO> {
    /**
     * One formatter is shared by every bind. The pattern prints year-month-day, then hour and
     * minute on a 24-hour clock, with no seconds.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public WithdrawalRecordAdapter(Context context) {
        super(context, new ArrayList(), R.layout.item_withdrawal_record);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, WithdrawaleRecordVO data) {
        ((TextView) holder.getView(R.id.tv_tilte)).setText(getContext().getResources().getString(R.string.withdraw_fee, "" + Math.abs(data.money)));
        holder.setText(R.id.tv_date, sf.format(new Date(data.date)));

        // Status codes 1, 2 and 3 map to in review, success and failure. Any other value sets no
        // status text in this bind.
        switch (data.statue) {
            case 1:
                holder.setText(R.id.tv_statue, getContext().getResources().getString(R.string.in_review));
                break;
            case 2:
                holder.setText(R.id.tv_statue,getContext().getResources().getString(R.string.withdrawal_success));
                break;
            case 3:
                holder.setText(R.id.tv_statue,getContext().getResources().getString(R.string.withdrawal_failure));
                break;
        }

    }
}
