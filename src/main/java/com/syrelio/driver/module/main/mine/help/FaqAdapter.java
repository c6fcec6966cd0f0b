/*
 * Shows FAQ entries as list rows built from the item_faq layout, filling each row's title view
 * from the entry's title.
 */
package com.syrelio.driver.module.main.mine.help;

import android.content.Context;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.FaqVO;

import java.util.ArrayList;

public class FaqAdapter extends SuperAdapter<FaqVO> {

    public FaqAdapter(Context context) {
        // Begins empty, so rows exist only once entries are added later.
        super(context, new ArrayList<FaqVO>(), R.layout.item_faq);
    }

    @Override
    public void onBind(SuperViewHolder superViewHolder, int viewType, int layoutPosition, FaqVO faqVO) {
        superViewHolder.setText(R.id.tv_title, faqVO.title);
    }
}
