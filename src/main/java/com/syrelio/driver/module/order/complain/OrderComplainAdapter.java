/*
 * Shows complaint tags in a list where at most one row is selected. select() stores the chosen
 * position and rebinds every row, and onBind highlights only the row matching it. getContent()
 * returns the selected tag's text, or an empty string when nothing is selected or the item is
 * null.
 */
package com.syrelio.driver.module.order.complain;

import android.content.Context;
import android.view.View;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.TypeUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.ComplainVO;

import java.util.ArrayList;

public class OrderComplainAdapter extends SuperAdapter<ComplainVO> {

    /**
     * -1 means no selection; any negative value makes getContent return "".
     */
    private int mIndex = -1;

    public OrderComplainAdapter(Context context, int layoutId) {
        super(context, new ArrayList<ComplainVO>(), layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, ComplainVO item) {
        holder.setText(R.id.tv_content, TypeUtils.getValue(item.tagName));

        // For example, after select(2) only position 2 is selected and shows the check icon, while
        // the others hide it with GONE.
        boolean isSelect = mIndex == position;
        holder.getView(R.id.layout).setSelected(isSelect);
        holder.getView(R.id.tv_content).setSelected(isSelect);
        holder.setVisibility(R.id.iv_select, isSelect ? View.VISIBLE : View.GONE);
    }

    public void select(int index) {
        this.mIndex = index;
        // The whole list is refreshed because the previously selected row must also be redrawn as
        // unselected.
        notifyDataSetChanged();
    }

    public String getContent() {
        String content = "";
        if (mIndex < 0) return content;

        ComplainVO vo = mList.get(mIndex);
        if (vo != null) content = TypeUtils.getValue(vo.tagName);

        return content;
    }
}
