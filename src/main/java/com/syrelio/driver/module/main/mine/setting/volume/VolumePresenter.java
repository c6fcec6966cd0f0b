/*
 * Presenter for the volume screen; each method passes straight through to the user repository,
 * which holds the volume mode flag, the fixed volume size and the system volume size.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

public class VolumePresenter extends BasePresenter implements VolumeContract.Presenter{

    private VolumeContract.View mView;
    private UserRepository mUserRepository;

    @Inject
    public VolumePresenter(UserRepository userRepository, VolumeContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void setVolumeType(boolean isImmobilizationVolume) {
        mUserRepository.setVolumeType(isImmobilizationVolume);
    }

    @Override
    public boolean isImmobilizationVolum() {
        return mUserRepository.isImmobilizationVolum();
    }

    @Override
    public void setImmobilizationVolumeSize(int size) {
        mUserRepository.setImmobilizationVolumeSize(size);
    }

    @Override
    public int getImmobilizationVolumeSize() {
        return mUserRepository.getImmobilizationVolumeSize();
    }

    @Override
    public void setSystemVolumeSize(int size) {
        mUserRepository.setSystemVolumeSize(size);
    }

    @Override
    public int getSystemVolumeSize() {
        return mUserRepository.getSystemVolumeSize();
    }
}
