/*
 * Loads data for the profile screen. subscribe fetches the user info, converts it into a MineVO
 * and passes it to the view. getInvite fetches the govern config and pushes its message and invite
 * parts to the view. Both streams run through RxUtil's schedulers and are added to the inherited
 * mSubscriptions.
 */
package com.syrelio.driver.module.main.mine;

import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.GovernEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.MineVO;

import javax.inject.Inject;

import rx.functions.Action1;

public class MinePresenter extends BasePresenter implements MineContract.Presenter {
    private final MineContract.View mView;
    private final UserRepository mUserRepository;
    private final ConfigRepository mConfigRepository;


    @Inject
    public MinePresenter(MineContract.View view, UserRepository userRepo, ConfigRepository configRepository) {
        mView = view;
        mUserRepository = userRepo;
        mConfigRepository = configRepository;
    }

    @Override
    public void subscribe() {
        // Loads driver info only while the inherited mFirstSubscribe flag is true, so a later
        // subscribe call with the flag false does not reload it.
        if (mFirstSubscribe) {
            mSubscriptions.add(mUserRepository.getUserInfo()
                    .map(driverEntity -> MineVO.createFrom(driverEntity))
                    .compose(RxUtil.<MineVO>applySchedulers())
                    .subscribe(new Action1<MineVO>() {
                        @Override
                        public void call(MineVO vo) {
                            mView.showDriverInfo(vo);
                        }
                    }, throwable -> showNetworkError(throwable, R.string.network_error, mView, mUserRepository)));
        }
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public int getDriverType() {
        return mUserRepository.getDriverType();
    }

    @Override
    public void getInvite(){
        // Each call adds another subscription. Errors are only logged, so the badge and share row
        // keep their last state when the request fails.
        mSubscriptions.add(mConfigRepository.getGovern()
                .compose(RxUtil.<GovernEntity>applySchedulers())
                .subscribe(governEntity -> {
                            mView.setMessageLogo(governEntity.getMessage());
                            mView.invite(governEntity.getInvite());
                        },
                        throwable -> KLog.e(throwable)));
    }
}
