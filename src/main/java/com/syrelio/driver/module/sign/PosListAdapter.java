/*
 * Turns the SignPosEntity list shared with PosListActivity into rows showing each point's name,
 * address, distance and queue count. Rows are reused through a ViewHolder stored in each view's
 * tag. Tapping a row's navigation icon opens PosNaviActivity with that point's fields as extras,
 * under the keys that PosNaviActivity.getExtra reads.
 */
package com.syrelio.driver.module.sign;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrelio.driver.R;

import java.util.List;

public class PosListAdapter extends BaseAdapter {

    // 填充数据的list
    private List<SignPosEntity> mList;
    // 上下文
    private Context mContext;

    private LayoutInflater mInflater;

    public PosListAdapter(Context context, List<SignPosEntity> list) {
        mContext = context;
        // The list is kept by reference, so the activity's clear, add and notifyDataSetChanged
        // calls are what update the rows.
        mList = list;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SignPosEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than point identity.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A recycled view already carries its ViewHolder in its tag, so the findViewById lookups
        // run only for newly inflated rows.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_pos_context, null);
            holder.imgNavi = (ImageView) convertView.findViewById(R.id.wb_pos_navi);
            holder.txtPosName = (TextView) convertView.findViewById(R.id.wb_pos_name);
            holder.txtPosAddress = (TextView) convertView.findViewById(R.id.wb_pos_address);
            holder.txtPosDistance = (TextView) convertView.findViewById(R.id.wb_pos_distance);
            holder.txtPosSignedNum = (TextView) convertView.findViewById(R.id.wb_pos_sign_num);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 填充控件数据
        holder.txtPosName.setText(mList.get(position).posName);
        holder.txtPosAddress.setText(mList.get(position).posAddress);
        holder.txtPosDistance.setText(showDistance(mList.get(position).distance));
        holder.txtPosSignedNum.setText("排队人数：" + mList.get(position).total);

        // A new listener is set on every bind, so a recycled row's icon always opens the point now
        // shown at that position.
        holder.imgNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignPosEntity curPos = mList.get(position);

                // 进入导航页面，点击签到才可以签到
                Intent intent = new Intent(mContext, PosNaviActivity.class);

                intent.putExtra("posid", curPos.posID);
                intent.putExtra("distance", curPos.distance);
                intent.putExtra("lat", curPos.lat);
                intent.putExtra("lng", curPos.lng);
                intent.putExtra("posaddress", curPos.posAddress);
                intent.putExtra("posname", curPos.posName);
                intent.putExtra("range", curPos.range);
                intent.putExtra("total", curPos.total);

                // If a PosNaviActivity is already in the task, it is moved to the front and gets
                // this intent through onNewIntent instead of being created again.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                Log.e("getSignInfo", "curPos:" + curPos.toString());

                mContext.startActivity(intent);
            }
        });

        return convertView;
    }

    public final class ViewHolder {
        public ImageView imgNavi;
        public TextView txtPosName;
        public TextView txtPosAddress;
        public TextView txtPosDistance;
        public TextView txtPosSignedNum;
    }

    /**
     * Values below 1000 are shown in metres; larger ones are divided by 1000 with integer
     * division, so 999 gives 999米 and 1500 gives 1公里.
     */
    private String showDistance(int dis) {
        String ret;
        int intDis = dis / 1000;
        if (dis < 1000) {
            ret = "距离：" + dis + "米";
        } else {
            ret = "距离：" + intDis + "公里";
        }

        return ret;
    }
}
