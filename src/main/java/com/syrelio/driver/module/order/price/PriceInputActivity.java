/*
 * Screen where the driver either enters the fare for an order or confirms that the passenger paid
 * in cash. actionStart packs the order uuid and an optional passenger into the intent. onCreate
 * binds the views, injects the presenter, passes the uuid to it and shows the passenger's avatar
 * and phone ending. Typing a price enables the confirm button and disables the cash button.
 * Confirm sends the trimmed text to updateFare, while cash asks for confirmation before calling
 * receiveCash. The presenter's success callbacks post EventBus events and finish the screen, and
 * the back key does nothing here.
 */
package com.syrelio.driver.module.order.price;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.cynemex.utils.GlideUtils;
import com.cynemex.utils.PhoneUtils;
import com.cynemex.utils.TypeUtils;
import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.event.OrderEvent;
import com.syrelio.driver.module.order.price.dagger.DaggerPriceInputComponent;
import com.syrelio.driver.module.order.price.dagger.PriceInputModule;
import com.syrelio.driver.module.vo.PassengerVO;
import com.syrelio.driver.socket.SocketEvent;
import com.syrelio.driver.util.PointFilter;
import com.syrelio.driver.widget.ImageViewPlus;
import com.syrelio.driver.widget.dialog.TwoSelectorDialog;

import java.io.Serializable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePalApplication;

/**
 * 消费金额确认
 */
public class PriceInputActivity extends BaseActivity implements PriceInputContract.View {

  @BindView(R.id.head_view)
  HeadView     mHeadView;
  @BindView(R.id.et_price)
  EditText     mEtPrice;
  @BindView(R.id.tv_check)
  TextView     mTvCheck;
  @BindView(R.id.iv_avatar)
  ImageView    mIvAvatar;
  @BindView(R.id.tv_info)
  TextView     mTvInfo;
  @BindView(R.id.iv_phone)
  ImageViewPlus mIvPhone;
  @BindView(R.id.tv_received_cash)
  TextView     mTvReceivedCash;
  @Inject
  PriceInputPresenter mPresenter;

  /**
   * Stays null when the intent carried no passenger, which the phone click and showPassengerInfo
   * both allow for.
   */
  PassengerVO mPassengerVO;

  /**
   * The PARAMS extra is left out when passengerVO is null, so onCreate later reads null for it and
   * skips the cast.
   */
  public static void actionStart(Context context, String orderUuid, PassengerVO passengerVO){
    Intent intent = new Intent(context, PriceInputActivity.class);
    intent.putExtra("ORDER_UUID",orderUuid);
    if(passengerVO != null){
      intent.putExtra("PARAMS",  passengerVO);
    }
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_price_input);
    ButterKnife.bind(this);

    // Injection has to finish before the mPresenter.setOrderUuid call below, because mPresenter is
    // null until then.
    DaggerPriceInputComponent.builder()
      .appComponent(getAppComponent())
      .priceInputModule(new PriceInputModule(this))
      .build().inject(this);


    // Together with the empty onBackPressed, hiding the header's left button means the user can
    // leave only through the confirm or cash paths.
    mHeadView.setLeftVisibility(false);
    // Every keystroke in the price field passes through PointFilter before onText sees the result.
    mEtPrice.setFilters(new InputFilter[]{new PointFilter(1, 10000)});

    String orderUuid = getIntent().getStringExtra("ORDER_UUID");
    mPresenter.setOrderUuid(orderUuid);

    Serializable extra = getIntent().getSerializableExtra("PARAMS");
    if(extra  != null ){
      mPassengerVO = (PassengerVO) extra;
    }
    showPassengerInfo(mPassengerVO);
  }

  @OnTextChanged(R.id.et_price)
  public void onText(CharSequence s) {
    // The two actions exclude each other. With the field empty, confirm is disabled and cash is
    // enabled. After typing "35", confirm is enabled and cash is disabled.
    mTvCheck.setEnabled(s.length() > 0);
    mTvReceivedCash.setEnabled(s.length() <= 0);
  }


  @OnClick({R.id.tv_check, R.id.tv_received_cash,R.id.iv_phone})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_check:
        // The presenter receives the raw trimmed string, so turning it into a number is left to
        // updateFare.
        mPresenter.updateFare(mEtPrice.getEditableText().toString().trim());
        break;
      case R.id.tv_received_cash:
        // receiveCash runs only after the user confirms in the dialog. Cancel just closes the
        // dialog.
        new TwoSelectorDialog(this, null, "确认已收到乘客支付的现金？")
          .setCancelClickListener(dialog -> dialog.dismiss())
          .setConfirmClickListener(dialog -> {
            mPresenter.receiveCash();
            dialog.dismiss();
          }).show();
        break;
      case R.id.iv_phone:
        // With no passenger, an empty number is passed to the dialer helper. The application
        // context is used here, not the activity.
        PhoneUtils.skip(LitePalApplication.getContext(),mPassengerVO==null?"": TypeUtils.getValue(mPassengerVO.mobile));
        break;
    }
  }

  @Override
  public void showPassengerInfo(PassengerVO passengerVO){
    // With a null passenger the avatar and info text keep their layout defaults. The avatar is
    // loaded only when a face URL is present.
    if(passengerVO != null ){
      if(!TextUtils.isEmpty(passengerVO.face)){
        GlideUtils.getInstance().with(this).load(passengerVO.face).into(mIvAvatar);
      }
      String phoneEnd = passengerVO.getPassengerPhoneEnd();
      // The "尾号" prefix is added only when there is a phone ending, otherwise the text is cleared.
      mTvInfo.setText(TextUtils.isEmpty(phoneEnd)?"":"尾号"+phoneEnd);
    }
  }

  @Override
  public void onBackPressed() {
    // back presses are ignored on this screen
  }

  @Override
  public boolean isActive() {
    // Always reports the view as inactive, whatever the lifecycle state.
    return false;
  }

  @Override
  public void updateFareSuccess(String orderUuid,double totalFare) {
    // Posts the same socket event as cashSuccess, then an OrderEvent that carries the order uuid
    // and total fare, and then closes the screen.
    EventBus.getDefault().post(new SocketEvent(106, 3));
    EventBus.getDefault().post(new OrderEvent(1, orderUuid,totalFare));
    finish();
  }

  @Override
  public void cashSuccess() {
    EventBus.getDefault().post(new SocketEvent(106, 3));
    finish();
  }

}
