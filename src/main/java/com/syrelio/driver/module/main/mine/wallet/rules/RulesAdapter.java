/*
 * List adapter for rule items that keeps at most one row expanded. Each row is a ScalingTextView
 * showing a title and content. Tapping a row records its position and redraws the list.
 */
package com.syrelio.driver.module.main.mine.wallet.rules;

import android.content.Context;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.RulesVO;
import com.syrelio.driver.widget.ScalingTextView;

import java.util.ArrayList;

public class RulesAdapter extends SuperAdapter<RulesVO> {

    /**
     * Position of the expanded row; -1 matches no position, so all rows start closed.
     */
    private int openIndex = -1;

    public RulesAdapter(Context context) {
        super(context, new ArrayList<RulesVO>(), R.layout.item_rules);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, final int position, final RulesVO item) {
        ScalingTextView stv = (ScalingTextView) holder.getView(R.id.stv);
        stv.setTitle(item.title);
        stv.setContent(item.content);
        // Each bind sets the open or closed state explicitly, because a recycled view may still
        // hold another row's state.
        if(openIndex == position) {
            stv.open();
        } else {
            stv.close();
        }

        stv.setOnClickListener(new ScalingTextView.OnClickListener() {
            @Override
            public void onClick() {
                // Tapping the row that is already open leaves it open; tapping another row moves
                // the open state to it.
                openIndex = position;
                notifyDataSetChanged();
            }
        });
    }

}
