/*
 * Shows the driver's profile page. It injects a MinePresenter in onAttach, binds views in
 * onCreateView, starts the presenter and an invite refresh on every resume, and renders what the
 * presenter pushes back through the MineContract.View callbacks. Clicks on seven rows open other
 * screens. While the fragment is resumed it listens on EventBus for message events that trigger
 * another invite refresh. The presenter's unsubscribe is called only in onDestroy, not on pause.
 */
package com.syrelio.driver.module.main.mine;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.network.RetrofitRequestTool;
import com.cynemex.utils.GlideUtils;
import com.cynemex.utils.SP;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.event.MsgEvent;
import com.syrelio.driver.module.main.mine.dagger.DaggerMineComponent;
import com.syrelio.driver.module.main.mine.dagger.MineModule;
import com.syrelio.driver.module.vo.MineVO;
import com.syrelio.driver.module.web.ShareActivity;
import com.syrelio.driver.util.Navigate;
import com.syrelio.driver.widget.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements MineContract.View {
    @BindView(R.id.iv_driver_avatar)
    CircleImageView mIvDriverAvatar;
    @BindView(R.id.tv_driver_name)
    TextView mTvDriverName;
    @BindView(R.id.tv_licence_plate)
    TextView mTvLicencePlate;
    @BindView(R.id.tv_car_type)
    TextView mTvCarType;
    @BindView(R.id.rl_my_wallet)
    RelativeLayout mRlMyWallet;
    @BindView(R.id.rl_passengers_evaluation)
    RelativeLayout mRlPassengersEvaluation;
    @BindView(R.id.rl_assess_statistical)
    RelativeLayout mRlAssessStatistical;
    @BindView(R.id.rl_message_center)
    RelativeLayout mRlMessageCenter;
    @BindView(R.id.rl_helper_center)
    RelativeLayout mRlHelperCenter;
    @BindView(R.id.rl_setting)
    RelativeLayout mRlSetting;
    @BindView(R.id.tv_evaluation)
    TextView mTvEvaluation;
    @BindView(R.id.rl_share)
    RelativeLayout mRlShare;
    @BindView(R.id.tv_share)
    TextView mTvShare;
    @BindView(R.id.tv_message_unread_count)
    TextView mTvUnreadCount;

    @Inject
    MinePresenter mPresenter;
    /**
     * Created in onCreateView and read when the share row is clicked, to fetch the request token.
     */
    private SP mSP;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mView is the inherited root field; it is set before binding so ButterKnife can look up
        // the children inside it.
        mView = inflater.inflate(R.layout.fragment_mine, container, false);
        mSP = new SP(getContext());
        ButterKnife.bind(this, mView);
        // Hides the assessment statistics row in carpool mode; the check runs once per view
        // creation.
        mRlAssessStatistical.setVisibility(AppConfig.isCarpool() ? View.GONE : View.VISIBLE);
        // mPresenter is already set here because onAttach, which does the injection, runs before
        // onCreateView. With driver type 2 the label switches to the passengers-evaluation text.
        if (mPresenter.getDriverType() == 2) {
            mTvEvaluation.setText(R.string.passengers_evaluation);
        }
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must happen here, before onCreateView reads mPresenter. MineModule receives
        // this fragment so the presenter gets it as its view.
        DaggerMineComponent.builder()
                .appComponent(getAppComponent())
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so each resume/pause cycle registers once and
        // events arrive only while the fragment is resumed.
        EventBus.getDefault().register(this);
        mPresenter.subscribe();
        // Runs on every resume, so invite and unread-count data are refreshed each time the page
        // returns to the foreground.
        mPresenter.getInvite();
    }


    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unsubscribe();
    }


    @Override
    public void showDriverInfo(MineVO vo) {
        GlideUtils.getInstance().with(this)
                .load(vo.driverAvatar)
                .into(mIvDriverAvatar);
        mTvDriverName.setText(vo.driverName);
        // An empty or null plate hides the field and also clears its background and text, so a
        // plate shown earlier does not linger.
        if (!TextUtils.isEmpty(vo.licencePlate)) {
            mTvLicencePlate.setVisibility(View.VISIBLE);
            mTvLicencePlate.setText(vo.licencePlate);
        } else {
            mTvLicencePlate.setVisibility(View.GONE);
            mTvLicencePlate.setBackgroundColor(getResources().getColor(R.color.transparent));
            mTvLicencePlate.setText("");
        }

        // Only driver type 2 sets the car line. Null or empty parts become empty strings: level
        // "Economy", colour "Red" and no brand give "Economy Red·".
        if (mPresenter.getDriverType() == 2) {
            mTvCarType.setText(new StringBuilder()
                    .append(TextUtils.isEmpty(vo.carLevelName) ? "" : vo.carLevelName)
                    .append(" ")
                    .append(TextUtils.isEmpty(vo.carColor) ? "" : vo.carColor)
                    .append("·")
                    .append(TextUtils.isEmpty(vo.brandName) ? "" : vo.brandName)
                    .toString());
        }
    }

    @Override
    public void setMessageLogo(GovernEntity.MessageBean bean) {
        // Badge rule: 0 hides it, 1 to 99 show the number, and 100 or more show 99+, so 150
        // displays as 99+.
        int count = bean.getUnreadCount();
        if (count == 0) {
            mTvUnreadCount.setVisibility(View.GONE);
        } else {
            mTvUnreadCount.setVisibility(View.VISIBLE);
            if (count < 100) {
                mTvUnreadCount.setText(count + "");
            } else {
                mTvUnreadCount.setText("99+");
            }
        }
    }

    @Override
    public void invite(GovernEntity.InviteBean bean) {
        boolean isInvite = bean.isIsOpen();
        if (isInvite) {
            mRlShare.setVisibility(View.VISIBLE);
        } else {
            mRlShare.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_my_wallet,
            R.id.rl_passengers_evaluation,
            R.id.rl_assess_statistical,
            R.id.rl_share,
            R.id.rl_message_center,
            R.id.rl_helper_center,
            R.id.rl_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_my_wallet:
                Navigate.openMyWallet(getContext());
                break;
            case R.id.rl_passengers_evaluation:
                Navigate.openEvaluation(getContext());
                break;
            case R.id.rl_assess_statistical:
                Navigate.openAssenssmentStatisitcal(getContext());
                break;
            case R.id.rl_share:
                // The share address joins AppConfig.HOST, the app key string resource and the
                // saved token, and ShareActivity opens it.
                String url = AppConfig.HOST + "/yue/share_driver?appid=" + getString(R.string.yueyue_appkey) + "&token=" + RetrofitRequestTool.getToken(mSP);
                ShareActivity.actionStart(getContext(), url);
                break;
            case R.id.rl_message_center:
                Navigate.openMessageCenter(getContext());
                break;
            case R.id.rl_helper_center:
                Navigate.openHelpCenter(getContext());
                break;
            case R.id.rl_setting:
                Navigate.openSetting(getContext());
                break;
        }
    }

    /**
     * Delivered on the main thread because the handler starts a presenter call that updates views.
     * Event types other than the two listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgEvent event) {
        // Both event types refresh the invite and message state
        switch (event.type) {
            case 5000:
            case 6001:
                mPresenter.getInvite();
                break;
        }
    }

}
