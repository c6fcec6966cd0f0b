/*
 * Binds home-screen messages to list rows. The message type selects the icon and the type and
 * content text, the send time is stamped, and the content is then cut to two lines once the row
 * has been laid out.
 */
package com.syrelio.driver.module.main.home;

import android.content.Context;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.MessageVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class HomeAdapter extends SuperAdapter<MessageVO> {

    /**
     * Date reads sendTime as epoch milliseconds, and this pattern renders it as month-day followed
     * by 24-hour time.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    public HomeAdapter(Context context) {
        super(context, new ArrayList<>(), R.layout.item_home_list);
    }

    @Override
    public void onBind(SuperViewHolder holder, int viewType, int position, MessageVO item) {
        if (item.type == 1) {
            holder.setBackgroundResource(R.id.img_message, R.drawable.home_icon_message);
            holder.setText(R.id.tv_type, "系统消息");
            // For system messages, a sendType of 1 shows the full content, and any other sendType
            // shows only the title.
            if (item.sendType == 1) {
                holder.setText(R.id.tv_content, item.content);
            } else {
                holder.setText(R.id.tv_content, item.title);
            }
        } else if (item.type == 3) {
            holder.setBackgroundResource(R.id.img_message, R.drawable.home_icon_pay);
            holder.setText(R.id.tv_type, item.title);
            holder.setText(R.id.tv_content, item.content);
        }
        holder.setText(R.id.tv_time, sdf.format(new Date(item.sendTime)));

        TextView tvContent = holder.getView(R.id.tv_content);
        setLines(tvContent);
    }


    /**
     * Line count is known only after layout, so the check runs in a one-shot global layout
     * listener. The listener removes itself first, so the setText below does not trigger it again.
     */
    private void setLines(final TextView tv) {
        ViewTreeObserver observer = tv.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        ViewTreeObserver obs = tv.getViewTreeObserver();
                        obs.removeGlobalOnLayoutListener(this);
                        if (tv.getLineCount() > 2) {
                            int lineEndIndex = tv.getLayout().getLineEnd(1);
                            // Cuts the text at the end of the second line and drops three more
                            // characters to make room for the ellipsis. For example, if the second
                            // line ends at index 40, the first 37 characters plus "..." remain.
                            // Math.max keeps the end index from going negative.
                            String text = tv.getText().toString().substring(0, Math.max(0, lineEndIndex - 3)) + "...";
                            tv.setText(text);
                        }
                    }
                });
    }
}
