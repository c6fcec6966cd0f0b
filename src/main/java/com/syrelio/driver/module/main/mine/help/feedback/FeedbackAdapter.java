/*
 * Binds each FeedbackVO to a collapsible row that shows its text, a replied status and the reply.
 * At most one row is expanded at a time. openIndex records that row's position, each row's click
 * handler toggles it, and notifyDataSetChanged rebinds every row so the previously open one
 * collapses.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.FeedbackVO;

import java.util.ArrayList;

public class FeedbackAdapter extends SuperAdapter<FeedbackVO> {

  /**
   * Position of the expanded row; -1 means none.
   */
  private int openIndex = -1;

  public FeedbackAdapter(Context context) {
    super(context, new ArrayList<FeedbackVO>(), R.layout.item_feedback);
  }

  @Override
  public void onBind(SuperViewHolder holder, int viewType, final int position, FeedbackVO item) {
    holder.setText(R.id.tv_tilte, item.content);
    holder.setText(R.id.tv_content, item.content);
    holder.setText(R.id.tv_reply, item.reply);
    TextView tv_statue = holder.getView(R.id.tv_statue);
    TextView tv_reply = holder.getView(R.id.tv_reply);
    RelativeLayout rl = holder.getView(R.id.rl);
    LinearLayout ll = holder.getView(R.id.ll);
    // Rows are recycled, so the empty-reply branch must reset the status text and hide the reply
    // view. Otherwise an earlier item's reply could still show.
    if (!TextUtils.isEmpty(item.reply)) {
      tv_statue.setText(getContext().getResources().getString(R.string.raplyed));
      tv_reply.setVisibility(View.VISIBLE);
      tv_reply.setText(getContext().getResources().getString(R.string.reply) + item.reply);
    } else {
      tv_statue.setText("");
      tv_reply.setVisibility(View.GONE);
      tv_reply.setText("");
    }
    ImageView iv_nav = holder.getView(R.id.iv_nav);
    // A click on a row opens it, and a second click on it closes it. Every other row is
    // drawn closed.
    if (openIndex == position) {
      ll.setVisibility(View.VISIBLE);
      iv_nav.setRotation(-90);
      // isOpen on the item mirrors the drawn state and is rewritten on every bind.
      item.isOpen = true;
    } else {
      ll.setVisibility(View.GONE);
      iv_nav.setRotation(90);
      item.isOpen = false;
    }
    rl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The position used here is the one captured when the row was bound. Example: with row 2
        // open, clicking row 5 sets openIndex to 5. Clicking row 5 again sets it to -1, and every
        // row is drawn closed.
        openIndex = openIndex == position ? -1 : position;
        notifyDataSetChanged();
      }
    });
  }
}
