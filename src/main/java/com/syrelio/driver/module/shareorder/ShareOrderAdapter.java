/*
 * Shows the passengers of a shared order as list rows: masked phone, head count, destination,
 * status label and a board or alight button. Each row's button is set first from the passenger's
 * own status, then may be overridden by the union order's state held in ShareOrderState. Tapping
 * the phone hands the number to PhoneUtils.skip. Tapping the button asks ShareOrderState to board
 * or drop off that passenger in the current union order.
 */
package com.syrelio.driver.module.shareorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cynemex.utils.PhoneUtils;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.widget.CircleImageView;
import com.syrelio.driver.widget.TextViewPlus;

import java.util.List;

public class ShareOrderAdapter extends BaseAdapter {

	private List<UnionOrderPassenger> list;
	private Context context = null;

	public ShareOrderAdapter(Context context) {
		this.context = context;
	}
    
	/**
	 * Replaces the backing list without notifying observers; getCount reads it directly, so a list
	 * must be set before the adapter is first asked for rows.
	 */
	public void setListView(List<UnionOrderPassenger> listPassengers){
		this.list = listPassengers;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mHolder;
        // Rows are recycled: a row is inflated and its views cached in a ViewHolder tag only when
        // no view is passed in; otherwise the cached holder is reused.
        if (convertView == null) {
            mHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_share_order, null,true);
            mHolder.headViewImg = (CircleImageView) convertView.findViewById(R.id.headViewImg);
            mHolder.passengerNumber = (TextViewPlus) convertView.findViewById(R.id.passengerNumber);
            mHolder.passengerStatus = (TextViewPlus) convertView.findViewById(R.id.passengerStatus);
            mHolder.passengerMobile = (TextView) convertView.findViewById(R.id.passengerMobile);
            mHolder.passengerOp = (TextViewPlus) convertView.findViewById(R.id.passengerOp);
            mHolder.passengerDest = (TextView) convertView.findViewById(R.id.passengerDest);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
		final UnionOrderPassenger unionOrderPassenger = list.get(position);
		// Keeps only the last four characters after the prefix; for example, a number ending in
		// 5678 becomes 尾号5678.
		String passengerMobile = "尾号"+ unionOrderPassenger.getPassengerMobile().substring(unionOrderPassenger.getPassengerMobile().length()-4);
		mHolder.passengerMobile.setText(passengerMobile);
		// The position is stored in the view's tag and read back at tap time, so a recycled row
		// acts on the passenger it currently shows.
		mHolder.passengerMobile.setTag(position);
		mHolder.passengerMobile.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				int pos = (Integer) v.getTag();
				final UnionOrderPassenger unionOrderPassenger = list.get(pos);
				PhoneUtils.skip(context,unionOrderPassenger.getPassengerMobile());
			}
		});
		mHolder.passengerNumber.setText(unionOrderPassenger.getPassengerNumber()+"人");
		mHolder.passengerDest.setText(unionOrderPassenger.getPassengerDest());
		String txtOrderState="";
		mHolder.passengerOp.setTag(position);
		mHolder.passengerOp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int pos = (Integer) v.getTag();				
				final UnionOrderPassenger unionOrderPassenger = list.get(pos);
				// Statuses 0 to 2 send a boarding request and 3 to 5 an alight request, each tied
				// to the current union order's id; any other status does nothing.
				switch (unionOrderPassenger.getPassengerStatus()) {
				case 0:
				case 1:
				case 2:
					ShareOrderState.getUpPassenger(ShareOrderState.unionOrderDto.getUnionUuid(), unionOrderPassenger.getPassenerOrderUuid());
					KLog.e("-------乘客上车-----");
					break;
				case 3:
				case 4:
				case 5:
					KLog.e("-------乘客下车-----");
					ShareOrderState.getOffPassenger(ShareOrderState.unionOrderDto.getUnionUuid(), unionOrderPassenger.getPassenerOrderUuid());
					break;
				default:
					break;
				}
 
			}
		});
		
		// The first pass sets the status label and a default button. Only statuses 2 and 3 leave
		// the button visible; the cancelled, departed and arrived statuses also disable it.
		switch (unionOrderPassenger.getPassengerStatus()) {
		case -2:
		case -1:
			txtOrderState="已取消";
			mHolder.passengerOp.setActivated(false);
			mHolder.passengerOp.setEnabled(false);
			mHolder.passengerOp.setText("..");
			mHolder.passengerOp.setVisibility(View.INVISIBLE);
			break;
		case 0:
			txtOrderState="等待车辆";
			mHolder.passengerOp.setText("上车");
			mHolder.passengerOp.setActivated(true);
			mHolder.passengerOp.setEnabled(true);
			mHolder.passengerOp.setText("上车");
			mHolder.passengerOp.setVisibility(View.INVISIBLE);
			break;
		case 1:
			txtOrderState="等待乘车";
			mHolder.passengerOp.setText("上车");
			mHolder.passengerOp.setActivated(true);
			mHolder.passengerOp.setEnabled(true);
			mHolder.passengerOp.setText("上车");
			mHolder.passengerOp.setVisibility(View.INVISIBLE);
			break;
		case 2:
			txtOrderState="未上车";
			mHolder.passengerOp.setActivated(true);
			mHolder.passengerOp.setEnabled(true);
			mHolder.passengerOp.setText("上车");
			mHolder.passengerOp.setVisibility(View.VISIBLE);
			break;
		case 3:
			txtOrderState="已上车";
			mHolder.passengerOp.setActivated(true);
			mHolder.passengerOp.setEnabled(true);
			mHolder.passengerOp.setText("下车");
			mHolder.passengerOp.setVisibility(View.VISIBLE);
			break;
		case 4:
			txtOrderState="已发车";
			mHolder.passengerOp.setActivated(false);
			mHolder.passengerOp.setEnabled(false);
			mHolder.passengerOp.setText("..");
			mHolder.passengerOp.setVisibility(View.INVISIBLE);
			break;
		case 5:
			txtOrderState="已到达";
			mHolder.passengerOp.setActivated(false);
			mHolder.passengerOp.setEnabled(false);
			mHolder.passengerOp.setText("..");
			mHolder.passengerOp.setVisibility(View.INVISIBLE);
			break;
		default:
			txtOrderState="等待乘车";
			mHolder.passengerOp.setActivated(true);
			mHolder.passengerOp.setEnabled(true);
			mHolder.passengerOp.setText("上车");
			mHolder.passengerOp.setVisibility(View.INVISIBLE);
			break;
		}
		// The second pass overrides the button by union order state. States -1, 0, 2 and 3 hide
		// it. State 1 shows and enables it, labelled board below status 3 and alight otherwise.
		// Other states keep the first pass. For example, status 4 with order state 1 is first
		// hidden, then shown as alight, and a tap sends the alight request.
		switch (ShareOrderState.unionOrderDto.getOrderState()) {
		case -1:
        case 0:
        case 2:
        case 3:
        	mHolder.passengerOp.setText("...");
        	mHolder.passengerOp.setVisibility(View.INVISIBLE);
        	break;
        case 1:
    		mHolder.passengerOp.setVisibility(View.VISIBLE);
        	mHolder.passengerOp.setActivated(true);
			mHolder.passengerOp.setEnabled(true);
        	if(unionOrderPassenger.getPassengerStatus()<3) {
        		mHolder.passengerOp.setText("上车");
        	}else {
        		mHolder.passengerOp.setText("下车");
        	}
        	break;
        default:
        	break;
        }
		
		// The label comes only from the passenger status; the order state changes just the button.
		mHolder.passengerStatus.setText(txtOrderState);
		return convertView;
	}

	class ViewHolder {
		private CircleImageView headViewImg;
		private TextViewPlus passengerStatus;
		private TextViewPlus passengerNumber;
		private TextView passengerMobile;
		private TextView passengerDest;
        private TextViewPlus passengerOp;
	}
}
