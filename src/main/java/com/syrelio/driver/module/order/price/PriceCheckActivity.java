/*
 * Fare confirmation screen for the driver. It shows the passenger, the fare items loaded by the
 * presenter, and three extra-fee fields for highway, parking and other charges. onCreate binds the
 * views, injects the presenter through the price-check component, and passes it the order id from
 * the intent. It then wires the slide control, the fee watchers and the input filters. Each
 * watcher parses its field and redraws the total as the loaded fare plus all three extras. Sliding
 * to the end submits the extras; confirmFareSuccess posts a socket event and closes the screen,
 * and resetBtnDisplay returns the slide control to its start.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.cynemex.utils.GlideUtils;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.HeadView;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.entity.OrderCostEntity;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.order.price.dagger.DaggerPriceCheckComponent;
import com.syrelio.driver.module.order.price.dagger.PriceCheckModule;
import com.syrelio.driver.module.vo.PassengerVO;
import com.syrelio.driver.module.web.WebActivity;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.util.PointFilter;
import com.syrelio.driver.widget.CircleImageView;
import com.syrelio.driver.widget.ImageViewPlus;
import com.syrelio.driver.widget.SlideView;
import com.syrelio.driver.widget.TextViewPlus;
import com.syrelio.driver.widget.dialog.TwoSelectorDialog;

import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePalApplication;

/**
 * Use by: 费用确认
 */
public class PriceCheckActivity extends BaseActivity implements PriceCheckContract.View {

    @Inject
    PriceCheckPresenter mPresenter;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_info)
    TextView mTvInfo;
    @BindView(R.id.iv_phone)
    ImageViewPlus mIvPhone;
    @BindView(R.id.tv_error)
    TextView mTvError;
    @BindView(R.id.rl_highspeed)
    RelativeLayout mRlHighspeed;
    @BindView(R.id.et_highspeed)
    EditText mEtHighspeed;
    @BindView(R.id.rl_parking)
    RelativeLayout mRlParking;
    @BindView(R.id.et_parking)
    EditText mEtParking;
    @BindView(R.id.rl_other)
    RelativeLayout mRlOther;
    @BindView(R.id.et_other)
    EditText mEtOther;
    @BindView(R.id.tv_rule)
    TextViewPlus mTvRule;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.slide_view)
    SlideView mSlideView;
    /**
     * The fare set by setDisplay. The three fields below hold the parsed extras, and all four are
     * summed whenever any one of them changes; an empty field counts as 0.
     */
    private double totalFee;
    private double mHighSpeedFee;
    private double mParkingFee;
    private double mOtherFee;

    private String mOrderUuid;
    private PriceDetailAdapter mAdapter;


    /**
     * Puts the order id under ORDER_UUID and, when given, the passenger under PARAMS. onCreate
     * reads both keys, so the names must match. A null passenger leaves PARAMS absent and the
     * passenger view empty.
     */
    public static void actionStart(Context context, String ordeUuid, PassengerVO passengerVO) {
        Intent intent = new Intent(context, PriceCheckActivity.class);
        intent.putExtra("ORDER_UUID", ordeUuid);
        if (passengerVO != null) {
            intent.putExtra("PARAMS", passengerVO);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_check);
        ButterKnife.bind(this);
        // The header's left control is hidden and onBackPressed is empty, so within this class
        // leaving is done through confirmFareSuccess, which calls finish.
        mHeadView.setLeftVisibility(false);

        // Injection must come before setOrderUuid, since mPresenter is null until this call
        // returns.
        DaggerPriceCheckComponent.builder().appComponent(getAppComponent())
                .priceCheckModule(new PriceCheckModule(this)).build().inject(this);
        mOrderUuid = getIntent().getStringExtra("ORDER_UUID");
        mPresenter.setOrderUuid(mOrderUuid);

        initAdapter();

        mSlideView.setOnSlideListener(new SlideView.SlideListener() {
            @Override
            public void onSlideOver() {
                // Each extra is sent as its whole-number part, and 0 is sent as null, so the
                // presenter cannot tell an empty field from one holding 0. For example, highway
                // 12, parking empty and other 0 gives confirmFare(12, null, null).
                mPresenter.confirmFare(mHighSpeedFee == 0 ? null : (int)mHighSpeedFee,
                        mParkingFee == 0 ? null : (int)mParkingFee, mOtherFee == 0 ? null : (int)mOtherFee);
            }
        });
        // Read before showPassengerInfo, which does nothing when this extra is absent.
        mPassengerVO = (PassengerVO) getIntent().getSerializableExtra("PARAMS");
        showPassengerInfo(mPassengerVO);
        initEditText();
    }

    private void initAdapter() {

        mAdapter = new PriceDetailAdapter(this, R.layout.item_order_cost);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initEditText() {

        // The three watchers differ only in which field they update. Each one recomputes the total
        // from all four amounts, so the order in which fields are edited does not change the
        // result.
        mEtHighspeed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String highSpeedFee = s.toString().trim();
                if (highSpeedFee.length() <= 0) {
                    mHighSpeedFee = 0;
                } else {
                    // The parsed value replaces the old one, so deleting digits lowers the total
                    // again and clearing the field resets it to 0.
                    mHighSpeedFee = Integer.parseInt(highSpeedFee);
                }
                double fee = totalFee + mHighSpeedFee + mParkingFee + mOtherFee;
                // Uses one decimal place with Locale.CHINA and the 元 suffix. For example, a fare
                // of 35.5 with highway 10 and parking 5 shows 50.5元.
                mTvPrice.setText(String.format(Locale.CHINA,"%.01f", fee)+ "元");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtParking.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String parkingFee = s.toString().trim();
                if (parkingFee.length() <= 0) {
                    mParkingFee = 0;
                } else {
                    mParkingFee = Integer.parseInt(parkingFee);
                }
                double fee = totalFee + mHighSpeedFee + mParkingFee + mOtherFee;
                mTvPrice.setText(String.format(Locale.CHINA,"%.01f", fee)+ "元");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEtOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String otherFee = s.toString().trim();
                if (otherFee.length() <= 0) {
                    mOtherFee = 0;
                } else {
                    mOtherFee = Integer.parseInt(otherFee);
                }
                double fee = totalFee + mHighSpeedFee + mParkingFee + mOtherFee;
                mTvPrice.setText( String.format(Locale.CHINA,"%.01f", fee) + "元");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The filters are installed after the watchers and apply to later input.
        mEtHighspeed.setFilters(new InputFilter[]{new PointFilter()});
        mEtParking.setFilters(new InputFilter[]{new PointFilter()});
        mEtOther.setFilters(new InputFilter[]{new PointFilter()});
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is paired with onPause, so order events reach onOrderEvent, and the
        // presenter stays subscribed, only while the screen is in the foreground. EventBus throws
        // on a second registration of the same subscriber, and this pairing keeps them balanced.
        EventBus.getDefault().register(this);
        mPresenter.subscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        mPresenter.unsubscribe();

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onBackPressed() {

    }

    /**
     * Tapping a fee row marks that row as selected. The error text opens a two-choice dialog whose
     * confirm button dials the support number, the phone icon dials the passenger, and the rule
     * text opens the pricing rules page.
     */
    @OnClick({R.id.iv_phone, R.id.rl_highspeed, R.id.et_highspeed, R.id.rl_parking, R.id.rl_other, R.id.tv_error, R.id.tv_rule})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_error:
                new TwoSelectorDialog(this, "若您或乘客对费用有异议,可协商后联系客服进行修改。", null, "取消", "联系客服")
                        .setConfirmClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                                if (sweetAlertDialog != null) {
                                    sweetAlertDialog.dismiss();
                                }
                                PhoneUtils.skip(LitePalApplication.getContext(), R.string.contact_phone);
                            }
                        })
                        .setCancelClickListener(new ExSweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(ExSweetAlertDialog sweetAlertDialog) {
                                if (sweetAlertDialog != null) {
                                    sweetAlertDialog.dismiss();
                                }
                            }
                        }).show();
                break;
            case R.id.rl_highspeed:
                setEditBack(true, false, false);
                break;
            case R.id.rl_parking:
                setEditBack(false, true, false);
                break;
            case R.id.rl_other:
                setEditBack(false, false, true);
                break;
            case R.id.iv_phone:
                // With no passenger an empty number is passed; otherwise the mobile field goes
                // through TypeUtils.getValue before dialing.
                PhoneUtils.skip(LitePalApplication.getContext(), mPassengerVO == null ? "" : TypeUtils.getValue(mPassengerVO.mobile));
                break;
            case R.id.tv_rule:
                String rulesUrl = AppConfig.HOST + mPresenter.getPriceRule()+"&orderUuid="+mOrderUuid;
                // An empty rule shows a toast and stops. The web page opens only when a rule path
                // is present, appended to AppConfig.HOST and followed by the order id.
                if(TextUtils.isEmpty(mPresenter.getPriceRule())){
                    toast("未获取到计价规则");
                    return;
                }
                WebActivity.actionStart(this,rulesUrl,"计价规则");
                break;
        }
    }

    /**
     * Set once in onCreate from the PARAMS extra and read by the phone button. It stays null when
     * the extra was not passed.
     */
    private PassengerVO mPassengerVO;

    @Override
    public void showPassengerInfo(PassengerVO vo) {
        // A null passenger leaves the avatar and info text unchanged. Otherwise the avatar loads
        // only when a face URL is present, and the info text shows the phone tail after 尾号, or
        // nothing if the tail is empty.
        if (vo != null) {
            if (!TextUtils.isEmpty(vo.face)) {
                GlideUtils.getInstance().with(this).load(vo.face).into(mIvAvatar);
            }
            String endPhone = vo.getPassengerPhoneEnd();
            mTvInfo.setText(TextUtils.isEmpty(endPhone) ? "" : ("尾号" + endPhone));
        }
    }

    @Override
    public void setDisplay(OrderCostEntity entity) {
        // Replaces only the fare part of the total and keeps any extras already typed, so
        // reloading the items does not lose the driver's input.
        totalFee = entity.totalFare;
        double fee = totalFee + mHighSpeedFee + mParkingFee + mOtherFee;
        mTvPrice.setText(String.format(Locale.CHINA,"%.01f", fee)+ "元");
        mAdapter.setAll(entity.costItems);
    }

    @Override
    public void confirmFareSuccess() {
        // Posts a SocketEvent with code 106 and value 3 for other EventBus subscribers, then
        // closes this screen.
        EventBus.getDefault().post(new SocketEvent(106, Integer.valueOf(3)));
        finish();
    }

    @Override
    public void resetBtnDisplay() {
        mSlideView.resetView();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        switch (event.type) {
            case 3007:
                mPresenter.reqFareItems();
                break;
        }
    }

    @OnTouch({R.id.et_highspeed, R.id.et_parking, R.id.et_other})
    public boolean onTouch(View v, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            switch (v.getId()) {
                case R.id.et_highspeed:
                    setEditBack(true, false, false);
                    break;
                case R.id.et_parking:
                    setEditBack(false, true, false);
                    break;
                case R.id.et_other:
                    setEditBack(false, false, true);
                    break;
            }
        }
        return false;
    }

    /**
     * Exactly one argument is true at each call site, so at most one row shows as selected.
     */
    private void setEditBack(boolean helSpeed, boolean helParking, boolean helOther) {
        mRlHighspeed.setSelected(helSpeed);
        mRlParking.setSelected(helParking);
        mRlOther.setSelected(helOther);
    }
}
