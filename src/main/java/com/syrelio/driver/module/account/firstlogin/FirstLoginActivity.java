/*
 * Screen for a driver's first login that shows the driver profile held temporarily in
 * UserRepository: avatar, name, plate and vehicle. onCreate binds the views, injects the
 * repository through the app component, then renders the temporary DriverEntity. Both the relogin
 * button and the back key lead to reLogin, which posts a UIEvent, clears the temporary entity and
 * opens LoginActivity.
 */
package com.syrelio.driver.module.account.firstlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cynemex.utils.GlideUtils;
import com.cynemex.utils.TypeUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.UIEvent;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.widget.CircleImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FirstLoginActivity extends BaseActivity {


    @BindView(R.id.iv_avatar) CircleImageView mIvAvatar;
    @BindView(R.id.tv_name) TextView mTvName;
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_notice) TextView mTvNotice;
    @BindView(R.id.tv_car_number) TextView mTvCarNumber;
    @BindView(R.id.tv_car_info) TextView mTvCarInfo;
    @BindView(R.id.tv_cat_tag) TextView mTvCatTag;
    @BindView(R.id.tv_relogin) TextView mTvRelogin;
    @Inject
    UserRepository mUserRepository;

    public static void actionStart(Context context){
        Intent intent = new Intent(context,FirstLoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_login);
        ButterKnife.bind(this);
        // Injection must come before setUserInfo, which reads mUserRepository; calling it earlier
        // would dereference a null field.
        Application.getAppComponent().inject(this);
        setUserInfo(mUserRepository.getTempDriverEntity());
    }

    @OnClick(R.id.tv_relogin)
    public void onClick() {
        reLogin();
    }

    /**
     * A null entity leaves every view at its layout default. Taxi builds show the short name.
     * Other builds join colour and brand, so colour "Red" with brand "BrandA" gives "Red•BrandA",
     * while an empty colour gives just "BrandA" with no separator.
     */
    public void setUserInfo(DriverEntity vo) {
        if (vo != null) {
            GlideUtils.getInstance().with(this).
                    load(TypeUtils.getValue(vo.face)).
                    into(mIvAvatar);
            mTvName.setText(TypeUtils.getValue(vo.name));
            mTvCarNumber.setText(TypeUtils.getValue(vo.plateNum));
            if(AppConfig.isTaxi()){
                mTvCarInfo.setText(TypeUtils.getValue(vo.shortName));
            }else{
                StringBuilder sb = new StringBuilder();
                String color = TypeUtils.getValue(vo.carColor);
                String brandName = TypeUtils.getValue(vo.brandName);
                if(!TextUtils.isEmpty(color)){
                    sb.append(color).append("•");
                }
                sb.append(brandName);
                mTvCarInfo.setText(sb.toString());
            }

        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when reLogin starts
        // LoginActivity.
        super.onBackPressed();
        reLogin();
    }

    /**
     * Clearing the temporary entity means a later visit to this screen has no earlier profile left
     * to display.
     */
    private void reLogin(){
        EventBus.getDefault().post(new UIEvent(1));
        mUserRepository.setTempDriverEntity(null);
        LoginActivity.start(this);
    }
}
