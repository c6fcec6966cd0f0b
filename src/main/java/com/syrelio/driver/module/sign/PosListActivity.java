/*
 * Lists the sign points near the driver's last known position. Every onResume, and the reload
 * button, call loadData, which asks SignState.getSignPos for points around SignState.lat and
 * SignState.lng. The reply comes back as a ResSignPos event on the main thread, where each RetPos
 * is copied into a SignPosEntity in posArrayList and the adapter is notified. A ResOnSign event
 * reporting signed equal to 1 closes the screen.
 */
package com.syrelio.driver.module.sign;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cynemex.view.loadingview.LoadingView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PosListActivity extends BaseActivity implements View.OnClickListener {
    private ListView posListView;
    private LinearLayout wb_error_layout;
    private TextView wb_txt_noData;
    private PosListAdapter posListAdapter;
    /**
     * Passed by reference to PosListAdapter, which reads it on every getCount and getView, so it
     * must be changed in place rather than replaced.
     */
    private List<SignPosEntity> posArrayList = new ArrayList<>();
    private Button btnAgain;

    private boolean isLoading = false;

    protected LoadingView mLoadingView = null;

    @Override
    @SuppressLint("LongLogTag")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_poslist);

        posListAdapter = new PosListAdapter(this, posArrayList);
        posListView = (ListView) findViewById(R.id.wb_posListView);
        posListView.setAdapter(posListAdapter);

        LinearLayout emptyView = (LinearLayout) findViewById(R.id.wb_error_layout);
        // With wb_error_layout as the empty view, the ListView shows that layout whenever the
        // adapter reports no items.
        posListView.setEmptyView(emptyView);
        wb_error_layout = (LinearLayout) findViewById(R.id.wb_error_layout);
        wb_txt_noData = (TextView) findViewById(R.id.wb_txt_noData);
        mLoadingView = (LoadingView) findViewById(R.id.loading_view);

        btnAgain = (Button) findViewById(R.id.wb_btn_nodata_reload);
        btnAgain.setOnClickListener(this);

        EventBus.getDefault().register(this);

        Log.e("PosListActivity->onCreate", "Sign.appid:" + SignState.appid + ",SignState.lat:" + SignState.lat);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list each time the screen returns to the front, for example
        // after leaving PosNaviActivity.
        loadData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //签到状态返回
    @Subscribe(threadMode = ThreadMode.ASYNC)
    @SuppressLint("LongLogTag")
    public void onEvent(ResOnSign event) {
        Log.e("PosListActivity->ResOnSign", "ResOnSign OnEvent," + event.getMsg());

        if (event.getData().getSigned() == 1) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("LongLogTag")
    public void onEvent(ResSignPos event) {
        // Cleared before the outcome is checked, so neither an error nor an empty reply leaves
        // points from an earlier load in the backing list.
        posArrayList.clear();
        hideLoadingNew();

        Log.e("PosListActivity->SignPosEvent", "获取到签到点：" + event.getMsg());

        if (event.getErrCode() == 0) {
            PosList posList = event.getData();
            Log.e("SignPosEvent", "获取到签到点列表，数量：" + posList.getCount());
            if (posList.getCount() == 0) {
                showNoData();
            } else {
                // The loop reads getCount entries from getPoslist, so that list must hold at least
                // that many; with count 3 and two entries, get(2) throws
                // IndexOutOfBoundsException.
                for (int i = 0; i < posList.getCount(); i++) {
                    RetPos retPos = posList.getPoslist().get(i);

                    SignPosEntity signPosEntity = new SignPosEntity();
                    signPosEntity.posName = retPos.getPosname();
                    signPosEntity.posID = retPos.getPosid();
                    signPosEntity.distance = retPos.getDistance();
                    signPosEntity.lat = retPos.getPoslat();
                    signPosEntity.lng = retPos.getPoslng();
                    signPosEntity.posAddress = retPos.getPosaddress();
                    // range is the radius that PosNaviActivity compares with the straight-line
                    // distance to decide whether signing is allowed.
                    signPosEntity.range = retPos.getRanges();
                    signPosEntity.total = retPos.getTotal();

                    posArrayList.add(signPosEntity);
                }

                posListAdapter.notifyDataSetChanged();
            }
        } else {
            showErrData();
        }

        Log.e("SignPosEvent", "获取到签到点列表，数量：" + event.getErrCode());

    }

    private void loadData() {
        // The request is sent before the loading view appears; hideLoadingNew in the ResSignPos
        // handler clears it when the reply arrives.
        SignState.getSignPos(SignState.lat, SignState.lng);
        wb_error_layout.setVisibility(View.GONE);
        showLoadingNew(true);

    }

    private void showNoData() {
        posListView.setVisibility(View.GONE);
        wb_txt_noData.setText("你周围暂时没有签到点~");
        wb_error_layout.setVisibility(View.VISIBLE);
    }

    private void showErrData() {
        posListView.setVisibility(View.GONE);
        wb_txt_noData.setText("获取数据失败~");
        wb_error_layout.setVisibility(View.VISIBLE);
    }

    public void showLoadingNew(boolean isFullScreen) {

        wb_error_layout.setVisibility(View.GONE);
        // Hides both other states so only the loading view shows.
        posListView.setVisibility(View.GONE);

        if (mLoadingView == null) {
            mLoadingView = (LoadingView) findViewById(R.id.loading_view);
        }
        mLoadingView.show(isFullScreen);

    }

    public void hideLoadingNew() {
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wb_btn_nodata_reload:
                loadData();
                break;
            default:
                break;
        }
    }
}
