/*
 * Binds TagVO items into item_tag rows, showing the title and count and choosing a background from
 * the count. The adapter starts with an empty list.
 */
package com.syrelio.driver.module.main.mine.evaluation;

import android.content.Context;
import android.widget.LinearLayout;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.TagVO;

import java.util.ArrayList;

public class TagAdapter extends SuperAdapter<TagVO> {
    public TagAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_tag);
    }


    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, TagVO item) {
        holder.setText(R.id.tv_tilte, item.title)
                .setText(R.id.tv_number, item.number + "");
        LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
        // Bands include their upper bound: 10 or less, 11 to 50, 51 to 100, above 100; for example
        // 50 gets the second background and 51 the third, and negative counts fall in the first
        // band.
        if (item.number <= 10) {
            ll.setBackgroundResource(R.drawable.r3_bg_white_blue);
        } else if (item.number > 10 && item.number <= 50) {
            ll.setBackgroundResource(R.drawable.r3_bg_gray_blue);
        } else if (item.number > 50 && item.number <= 100) {
            ll.setBackgroundResource(R.drawable.r3_bg_light_blue);
        } else if (item.number > 100) {
            ll.setBackgroundResource(R.drawable.r3_bg_drak_blue);
        }
    }
}
