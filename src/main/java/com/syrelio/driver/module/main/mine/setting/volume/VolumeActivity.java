/*
 * Volume settings screen with two modes: system volume, and a fixed volume set with the seek bar.
 * onCreate restores the stored mode. Clicks on the two rows switch the mode, update the check
 * marks and colours, and save through the presenter. While fixed mode is stored, every seek bar
 * change is saved as the fixed size.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseActivity;
import com.syrelio.driver.module.main.mine.setting.volume.dagger.DaggerVolumeComponent;
import com.syrelio.driver.module.main.mine.setting.volume.dagger.VolumeModule;

import javax.inject.Inject;

public class VolumeActivity extends BaseActivity implements VolumeContract.View, SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.rl_system_volume) RelativeLayout rl_system_volume;
    @BindView(R.id.tv_system_volume) TextView tv_system_volume;
    @BindView(R.id.iv_hook1) ImageView iv_hook1;

    @BindView(R.id.rl_immobilization_volume) RelativeLayout rl_immobilization_volume;
    @BindView(R.id.tv_immobilization_volume) TextView tv_immobilization_volume;
    @BindView(R.id.iv_hook2) ImageView iv_hook2;
    @BindView(R.id.seek_bar) SeekBar seek_bar;

    @Inject VolumePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volume);
        ButterKnife.bind(this);
        // The listener is attached before injection; this works because the progress does not
        // change until mPresenter is set.
        seek_bar.setOnSeekBarChangeListener(this);
        DaggerVolumeComponent.builder().appComponent(Application.getAppComponent())
                .volumeModule(new VolumeModule(this)).build().inject(this);

        // The stored mode decides which row looks selected; in fixed mode the bar is also moved to
        // the saved size.
        if (!mPresenter.isImmobilizationVolum()) {
            selectSystemVolume();
        }else {
            selectImmobilizationVolume();
            seek_bar.setProgress(mPresenter.getImmobilizationVolumeSize());
        }
    }

    @OnClick({R.id.rl_system_volume, R.id.rl_immobilization_volume})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_system_volume:
                selectSystemVolume();
                // The mode is saved before the size. The size is the current system volume as a
                // whole percentage of its maximum, multiplied first so integer division keeps
                // precision: 7 of 15 gives 700 / 15 = 46.
                mPresenter.setVolumeType(false);
                mPresenter.setSystemVolumeSize(getSystemVolume()*100/getMaxSystemVolume());
                break;
            case R.id.rl_immobilization_volume:
                selectImmobilizationVolume();
                // The mode is set to fixed before the bar moves, so if setProgress changes the
                // bar, the progress callback sees fixed mode and writes the same value back.
                mPresenter.setVolumeType(true);
                seek_bar.setProgress(mPresenter.getImmobilizationVolumeSize());
                break;
        }
    }

    /**
     * Marks the system row as selected: dark text and a check mark on it, light text and no mark
     * on the other row, and the seek bar hidden.
     */
    private void selectSystemVolume() {
        tv_system_volume.setTextColor(getResources().getColor(R.color.text_4f5a67));
        tv_immobilization_volume.setTextColor(getResources().getColor(R.color.text_9ea7b1));
        iv_hook1.setVisibility(View.VISIBLE);
        iv_hook2.setVisibility(View.GONE);
        seek_bar.setVisibility(View.GONE);
    }

    /**
     * Mirror of selectSystemVolume that also shows the seek bar.
     */
    private void selectImmobilizationVolume() {
        tv_system_volume.setTextColor(getResources().getColor(R.color.text_9ea7b1));
        tv_immobilization_volume.setTextColor(getResources().getColor(R.color.text_4f5a67));
        iv_hook1.setVisibility(View.GONE);
        iv_hook2.setVisibility(View.VISIBLE);
        seek_bar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is saved only while the stored mode is fixed, whether the change came from the
        // user or from setProgress.
        if (mPresenter.isImmobilizationVolum()) {
            mPresenter.setImmobilizationVolumeSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
