/*
 * Shows each CommentVO as an item_passengers_evaluation row, with its date formatted by
 * TimeUtils.paseDate and its text as content. The adapter starts with an empty list, which the
 * activity fills and clears through SuperAdapter.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import android.content.Context;
import android.text.TextUtils;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.CommentVO;
import com.syrelio.driver.util.TimeUtils;

import java.util.ArrayList;

public class EvaluationAdapter extends SuperAdapter<CommentVO> {
    public EvaluationAdapter(Context context) {
        super(context, new ArrayList<CommentVO>(), R.layout.item_passengers_evaluation);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, CommentVO item) {
        holder.setText(R.id.tv_date , TimeUtils.paseDate(item.date));
        // Null or empty content shows the fixed default-evaluation text instead of a blank row.
        if(TextUtils.isEmpty(item.content)){
            holder.setText(R.id.tv_content , "系统默认评价");
        }else {
            holder.setText(R.id.tv_content , item.content);
        }
    }
}
