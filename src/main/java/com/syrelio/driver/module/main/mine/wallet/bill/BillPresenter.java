/*
 * Loads one page of bills from the user repository. It maps the result to a BillVO and hands it to
 * the view. Errors go through the shared network-error handler instead.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.vo.BillVO;

import javax.inject.Inject;

public class BillPresenter extends BasePresenter implements BillContract.Presenter {
    UserRepository mUserRepository;
    BillContract.View mView;

    @Inject
    public BillPresenter(UserRepository userRepository, BillContract.View view) {
        mUserRepository = userRepository;
        mView = view;
    }

    @Override
    public void reqBills(int nowPage, int dateType, String start, String end, String type) {
        // The arguments are passed through unchanged, so paging and filter state belong to the
        // view alone. showBills is called only on success, and any failure goes to
        // showNetworkError with the network_error string.
        mUserRepository.reqBills(nowPage, dateType, start, end, type)
                .map(entity -> BillVO.createFrom(entity))
                .compose(RxUtil.applySchedulers())
                .subscribe(vo -> mView.showBills(vo)
                        , ex -> showNetworkError(ex, R.string.network_error, mView, mUserRepository));
    }
}
