package com.syrelio.driver.module.main.mine.setting.volume;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

/**
 * Contract of the volume screen: the presenter reads and stores the announcement volume mode and
 * levels (0..100).
 */
public interface VolumeContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {

        /**
         * true = the fixed (immobilization) volume, false = follow the system volume.
         */
        void setVolumeType(boolean isImmobilizationVolume);

        boolean isImmobilizationVolum();

        void setImmobilizationVolumeSize(int size);

        int getImmobilizationVolumeSize();

        void setSystemVolumeSize(int size);

        int getSystemVolumeSize();
    }
}
