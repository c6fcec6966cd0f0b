/*
 * Binds MessageVO items into item_message rows, choosing label, icon and text by type and
 * sendType, showing a status marker for statuses 0x01 and 0x04, and cutting content to two lines.
 * A uuid given to setRead marks the matching item read on its next bind.
 */
package com.syrelio.driver.module.main.mine.message;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.cynemex.adapter.internal.SuperViewHolder;
import com.cynemex.view.refreshview.RefreshAdapter;
import com.syrelio.driver.R;
import com.syrelio.driver.module.vo.MessageVO;
import com.syrelio.driver.util.TimeUtils;

import java.util.ArrayList;

public class MessageAdapter extends RefreshAdapter<MessageVO> {

	/**
	 * Only the last uuid passed to setRead is kept; each call overwrites the previous one.
	 */
	private String uuid;

	public MessageAdapter(Context context) {
		super(context, new ArrayList<MessageVO>(), R.layout.item_message);
	}

	@Override
	public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, final MessageVO item) {

		// Writing status back into the item keeps the change after uuid is later replaced.
		if (uuid != null && uuid.equals(item.uuid)) {
			item.status = 0x02;
		}

		if (item.status == 0x01 || item.status ==0x04){
			holder.setVisibility(R.id.img_status, View.VISIBLE);
		}else {
			holder.setVisibility(R.id.img_status, View.GONE);
		}

		holder.setText(R.id.tv_type, item.type == 0x01? "系统消息":item.title);
		holder.setBackgroundResource(R.id.img_system, item.type == 0x01? R.drawable.system_icon_notice:R.drawable.system_icon_pay);
		holder.setText(R.id.tv_time, TimeUtils.paseDateAndTime(item.sendTime));
		if (item.sendType==1){
			holder.setText(R.id.tv_content, item.content);
		}else {
			holder.setText(R.id.tv_content, item.title);
		}

		TextView tvContent = holder.getView(R.id.tv_content);
		setLines(tvContent);
	}

	private void setLines(final TextView tv){
		ViewTreeObserver vto = tv.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener () {

			public void onGlobalLayout() {
				ViewTreeObserver obs = tv.getViewTreeObserver();
				obs.removeGlobalOnLayoutListener(this);
				int lineCount = tv.getLineCount();
				// The listener removes itself first, so it runs once per bind; with a second-line
				// end of 40, the text becomes its first 37 characters plus three dots, keeping the
				// same length.
				if (lineCount > 2) {
					int lineEndIndex = tv.getLayout().getLineEnd(1);
					String subText = tv.getText().toString().substring(0, Math.max(0, lineEndIndex - "...".length())) + "...";
					tv.setText(subText);
				}
			}
		});
	}

	void setRead(String uuid) {
		this.uuid = uuid;
	}
}
