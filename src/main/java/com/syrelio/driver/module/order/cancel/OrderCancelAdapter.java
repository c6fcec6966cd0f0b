/*
 * Lists cancel reasons and tracks a single selection by position. select stores the index and
 * redraws every row; onBind marks the matching row and its text as selected and shows iv_select;
 * getContent returns the tag name of the selected row.
 */
package com.syrelio.driver.module.order.cancel;

import android.content.Context;
import android.view.View;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.utils.TypeUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.CancelReasonVO;

import java.util.ArrayList;

public class OrderCancelAdapter extends SuperAdapter<CancelReasonVO>{

    /**
     * -1 means nothing is chosen, so no row binds as selected and getContent returns an empty
     * string.
     */
    private int mIndex=-1;

    public OrderCancelAdapter(Context context, int layoutId) {
        super(context, new ArrayList<CancelReasonVO>(), layoutId);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, CancelReasonVO item) {
        holder.setText(R.id.tv_content, TypeUtils.getValue(item.tagName));
        boolean isSelect =mIndex==position;
        holder.getView(R.id.layout).setSelected(isSelect);
        holder.getView(R.id.tv_content).setSelected(isSelect);
        holder.setVisibility(R.id.iv_select,isSelect?View.VISIBLE:View.GONE);
    }


    public void select(int index){
        mIndex = index;
        notifyDataSetChanged();
    }

    public String getContent(){
        String content= "";
        if(mIndex<0){
            content = "";
        }else{
            // mIndex must still fall inside the list; a null entry at that position yields an
            // empty string.
            CancelReasonVO item = mList.get(mIndex);
            content = item==null?"":TypeUtils.getValue(item.tagName);
        }
        return content;
    }
}
