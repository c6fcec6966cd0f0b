/*
 * Drives the driver's on-duty and off-duty screen: button taps go to the injected presenter, and
 * the presenter calls back into the show methods to redraw the duty button, the ring animation and
 * the off-duty button. Dagger fills in the presenter in onAttach, so it is ready before
 * onCreateView calls its onCreate, and onResume and onPause pair subscribe with unsubscribe. The
 * on-duty look depends on four flags kept here: isOnDuty plus the network, socket and location
 * flags, which dutyStatus combines. Sign-in state is read from the static SignState, and going off
 * duty while signed also signs out.
 */
package com.syrelio.driver.module.main.duty;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.view.loadingview.RingLoading;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.amap.navi.TTSController;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.main.duty.dagger.DaggerDutyComponent;
import com.syrelio.driver.module.main.duty.dagger.DutyModule;
import com.syrelio.driver.module.order.popup.OrderPopupActivity;
import com.syrelio.driver.module.sign.SignState;
import com.syrelio.driver.socket.SocketService;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.util.ScreenUtil;
import com.syrelio.driver.widget.dialog.DialogCreator;
import com.syrelio.driver.widget.dialog.OnDefaultListener;

import javax.inject.Inject;

public class DutyFragment extends BaseFragment implements DutyContract.View {

    @Inject
    DutyPresenter mPresenter;
    /**
     * Kept in a field so the anonymous listener built in onClick can dismiss this same dialog; it
     * is assigned before show is called, so the callbacks find it set.
     */
    Dialog dialog;

    @BindView(R.id.tv_off_duty)
    TextView mTvOffDuty;
    @BindView(R.id.tv_on_duty)
    TextView mTvOnDuty;
    @BindView(R.id.tv_setting)
    TextView mTvSetting;
    @BindView(R.id.ring_loading)
    RingLoading mRingLoading;
    @BindView(R.id.tv_sign)
    public TextView tv_sign;

    private boolean isOnDuty;

    /**
     * The connection flags start true, so the first showOnDuty shows the listening state unless a
     * callback has already reported a failure.
     */
    private boolean isNetwork = true;
    private boolean isSocket = true;
    private boolean isLocation = true;
    protected TTSController mTtsManager;

    public static DutyFragment newInstance() {
        return new DutyFragment();
    }

    public DutyFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_duty, container, false);
        ButterKnife.bind(this, mView);
        // mPresenter is already set here because onAttach, which injects it, runs before
        // onCreateView.
        mPresenter.onCreate();
        mTtsManager = TTSController.getInstance(getContext());
        return mView;


    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerDutyComponent.builder()
                .appComponent(getAppComponent())
                .dutyModule(new DutyModule(this))
                .build().inject(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.subscribe();
        // Checks by class name whether the socket service is running. If it is, the status is
        // requested at once; otherwise the request is passed as the callback to startService.
        if (ScreenUtil.isServiceWorked(getContext(), "com.syrelio.driver.socket.SocketService")) {
            mPresenter.reqDutyStatus();
        } else {
            SocketService.startService(getActivity(), () -> mPresenter.reqDutyStatus());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.unsubscribe();
        // Warns only while on duty and only when ScreenUtil.isBackground reports the activity as
        // backgrounded; the same warning text is spoken and posted as a notification.
        if (ScreenUtil.isBackground(getActivity()) && isOnDuty) {
            mTtsManager.startSpeaking("您现在是出车中，进入后台超过5分钟可能会导致接不到单，请及时回到应用");
            Intent intent = new Intent(getActivity(), MainActivity.class);
            // FLAG_UPDATE_CURRENT reuses any matching PendingIntent and replaces its extras, so
            // repeated pauses do not pile up intents.
            PendingIntent pi = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            Notification notification = new Notification.Builder(getActivity())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("您现在是出车中，进入后台超过5分钟可能会导致接不到单，请及时回到应用")
                    .setContentText("进入应用")
                    .setAutoCancel(true)   //自己维护通知的消失
                    .setContentIntent(pi)  //点击通知之后需要跳转的页面
                    .build();

            NotificationManager manager = (NotificationManager) getActivity()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id makes each new warning replace the previous notification rather than
            // add another. Auto-cancel removes it when tapped, and the tap opens MainActivity.
            manager.notify(10001, notification);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the onCreate call in onCreateView.
        mPresenter.onDestory();
    }

    @Override
    public void showDuty() {
        // Shows the connecting look: the button is disabled, with orange text and an orange ring.
        // It changes neither isOnDuty nor the off-duty button.
        mTvOnDuty.setEnabled(false);
        mTvOnDuty.setText(R.string.duty_connecting);
        mTvOnDuty.setTextColor(Color.parseColor("#f99359"));
        mRingLoading.setRingColor(0xFFF99359, 0x00F5A623);
        mRingLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showOnDuty() {
        isOnDuty = true;
        dutyStatus();
    }

    /**
     * Redraws only while on duty; when off duty, the flag setters just store their values, which
     * take effect at the next showOnDuty. All three connection flags true gives the blue listening
     * state, and any one of them false gives the orange connecting state. In both cases the duty
     * button stays disabled and the off-duty button is shown.
     */
    private void dutyStatus() {
        if (isOnDuty) {
            if (isNetwork && isSocket && isLocation) {
                mTvOnDuty.setText(R.string.duty_listening);
                mTvOnDuty.setTextColor(Color.parseColor("#27b5fd"));
                // The first ring color has alpha FF (opaque) and the second has alpha 00 (fully
                // transparent).
                mRingLoading.setRingColor(0xFF27B5FD, 0x00F5A623);
                mTvOnDuty.setEnabled(false);
                mRingLoading.setVisibility(View.VISIBLE);
            } else {
                mTvOnDuty.setEnabled(false);
                mTvOnDuty.setText(R.string.duty_connecting);
                mTvOnDuty.setTextColor(Color.parseColor("#f99359"));
                mRingLoading.setRingColor(0xFFF99359, 0x00F5A623);
                mRingLoading.setVisibility(View.VISIBLE);
            }

            mTvOffDuty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOffDuty() {
        // Clearing isOnDuty makes later connection callbacks stop redrawing. The duty button is
        // enabled again, and the ring and off-duty button are hidden.
        isOnDuty = false;
        mTvOnDuty.setTextColor(Color.parseColor("#27b5fd"));
        mTvOnDuty.setText(R.string.duty_on);
        mTvOnDuty.setEnabled(true);
        mRingLoading.setVisibility(View.GONE);
        mTvOffDuty.setVisibility(View.GONE);
    }

    @Override
    public void openOrderPopup(String order, boolean deliver) {
        OrderPopupActivity.start(getContext(), order, deliver);
    }

    @Override
    public void showNetwork(boolean isNetwork) {
        // Unlike the location and socket setters, this one redraws even when the value has not
        // changed.
        this.isNetwork = isNetwork;
        dutyStatus();
    }

    @Override
    public void showLocation(boolean isLocation) {
        // Repeated values are ignored; for example, reporting true while already true does
        // nothing.
        if (isLocation != this.isLocation) {
            this.isLocation = isLocation;
            dutyStatus();
        }
    }

    @Override
    public void showSocket(boolean isSocket) {
        if (isSocket != this.isSocket) {
            this.isSocket = isSocket;
            dutyStatus();
        }
    }

    @OnClick({R.id.tv_sign, R.id.tv_on_duty, R.id.tv_off_duty, R.id.tv_setting})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sign:
                // While signed, tapping sign only offers to sign out. While not signed, it opens
                // the position list and also requests on duty.
                if (SignState.isSigned) {
                    showQuitSignDialog();
                } else {
                    Navigate.openPosList(getContext());
                    mPresenter.reqOnduty();
                }
                break;
            case R.id.tv_on_duty:
                mPresenter.reqOnduty();
                break;
            case R.id.tv_off_duty:
                String tips = "是否确认收车？";
                if (SignState.isSigned) {
                    // The prompt changes when signed because confirming also signs out.
                    tips = "收车将会自动退出签到，是否确认退出？";
                }
                dialog = DialogCreator.defaultDialog(getContext(), tips, true, new OnDefaultListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onComfig() {
                        // Off duty is requested before the sign-out. The sign-out reads
                        // SignState.signPosEntity, so a position entity must be present whenever
                        // isSigned is true.
                        mPresenter.reqOffduty();
                        if (SignState.isSigned) {
                            SignState.getOffSign(SignState.signPosEntity.posID,
                                    SignState.lat, SignState.lng);
                        }

                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_setting:
                Navigate.openOrderSetting(getContext());
                break;
            default:
                break;
        }
    }


    private void showQuitSignDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("签到提示");
        builder.setMessage("您当前已经签到，是否确认退出签到?");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Signs out only; the duty state is left as it is.
                SignState.getOffSign(SignState.signPosEntity.posID, SignState.lat, SignState.lng);

                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Picks the sign button background from SignState.isSigned.
     */
    private void showSignBtnStatus() {
        if (SignState.isSigned) {
            tv_sign.setBackground(getResources().getDrawable(R.drawable.signed_dra));
        } else {
            tv_sign.setBackground(getResources().getDrawable(R.drawable.sel_duty_side));
        }
    }

}
