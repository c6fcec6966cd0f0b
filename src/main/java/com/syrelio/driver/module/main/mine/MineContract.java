/*
 * Pairs the profile screen's view and presenter. The presenter reports the driver type and fetches
 * invite data, and the view renders driver info, the unread-message badge and the invite entry.
 */
package com.syrelio.driver.module.main.mine;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.module.vo.MineVO;

public interface MineContract {
    interface View extends IBaseView<Presenter> {
        void showDriverInfo(MineVO vo);

        void setMessageLogo(GovernEntity.MessageBean bean);

        void invite(GovernEntity.InviteBean inviteBean);
    }

    interface Presenter extends IBasePresenter {

        int getDriverType();

        void getInvite();
    }
}
