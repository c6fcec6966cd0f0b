/*
 * Keeps the edited setting in mRemindType, mStart and mEnd. onCreate fills them from the device
 * cache, and the first subscribe replaces them with the server copy. The select and clear methods
 * change them only on screen. reqSaveRemindType checks the range, sends it, and on success writes
 * the sent values back to the cache. mDialog holds the one open time picker, which onDestory
 * closes.
 */
package com.syrelio.driver.module.order.setting;

import android.app.Dialog;

import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.entity.OrderListenerEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.util.TimeUtils;
import com.syrelio.driver.widget.dialog.DialogCreator;
import com.syrelio.driver.widget.dialog.OnTimeListener;

import javax.inject.Inject;

/**
 * The driver's listening setting: which orders to be offered (remind type 2 realtime only, 3
 * bookings only) and, for bookings, the time range ("yyyy-MM-dd HH:mm" start and end). Changes are
 * kept here until reqSaveRemindType sends them.
 */
public class OrderSettingPresenter extends BasePresenter implements OrderSettingContract.Presenter {

    private final DutyRepository mDutyRepository;
    private final UserRepository mUserRepository;
    private final OrderSettingContract.View mView;

    /**
     * Any value other than 2 counts as allowing bookings, both in the range check and in what is
     * sent.
     */
    private int mRemindType;
    /**
     * An empty string, never null, stands for no bound. show() turns a null from the server into
     * an empty string, so isEmpty() and compareTo() never see null.
     */
    private String mStart = "";
    private String mEnd = "";
    /**
     * Holds at most one picker, because pickTime dismisses the old one before it replaces it.
     */
    private Dialog mDialog;

    @Inject
    public OrderSettingPresenter(DutyRepository dutyRepository, UserRepository userRepository,
                                 OrderSettingContract.View view) {
        mDutyRepository = dutyRepository;
        mUserRepository = userRepository;
        mView = view;
    }

    /**
     * Shows the setting kept on the device until the server's arrives.
     */
    public void onCreate() {
        // The cache is read at once, so the screen has values before the fetch in subscribe
        // returns. If that fetch succeeds, show() overwrites them.
        show(mDutyRepository.getListenerSetting(mUserRepository.getLocalDriverUuid()));
    }

    public void onDestory() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // When mFirstSubscribe is false the fetch is skipped, so edits the driver has not saved
        // stay on screen.
        if (!mFirstSubscribe) {
            return;
        }
        String driverUuid = mUserRepository.getLocalDriverUuid();
        // If the fetch fails, the error is only logged and the cached setting stays shown.
        mSubscriptions.add(mDutyRepository.reqListenerSetting(driverUuid)
                .compose(RxUtil.applySchedulers())
                .subscribe(setting -> {
                    // The cache is updated before the values are shown, so the next onCreate
                    // starts from the server copy.
                    mDutyRepository.saveListenerSetting(driverUuid, setting);
                    show(setting);
                }, KLog::e));
    }

    private void show(OrderListenerEntity setting) {
        mRemindType = setting.remindType;
        mStart = setting.appointTimeStart == null ? "" : setting.appointTimeStart;
        mEnd = setting.appointTimeEnd == null ? "" : setting.appointTimeEnd;
        // Type 3 selects position 1. Type 2 and any other value select position 0.
        mView.setSsConfigPosition(mRemindType == 3 ? 1 : 0);
        mView.setAppointTimeDisplay(mRemindType);
        mView.changeStart(mStart);
        mView.changeEnd(mEnd);
    }

    @Override
    public void selectRemindType(int remindType) {
        // Only the field and the visibility of the time rows change. Nothing is sent until
        // reqSaveRemindType.
        mRemindType = remindType;
        mView.setAppointTimeDisplay(remindType);
    }

    @Override
    public void selectStart() {
        pickTime(true);
    }

    @Override
    public void selectEnd() {
        pickTime(false);
    }

    private void pickTime(boolean start) {
        if (mDialog != null) {
            mDialog.dismiss();
        }
        mDialog = DialogCreator.selectTimeDialog(mView.getContext(), new OnTimeListener() {
            @Override
            public void onCancel() {
                // Cancel only closes the picker and leaves the kept bound unchanged.
                mDialog.dismiss();
            }

            @Override
            public void onComfig(String year, String date, String time) {
                // The day and the time are joined with a space, which gives the form the range
                // check compares.
                String picked = day(year, date) + " " + time;
                // start comes from pickTime's argument and decides which bound the choice
                // replaces.
                if (start) {
                    mStart = picked;
                    mView.changeStart(picked);
                } else {
                    mEnd = picked;
                    mView.changeEnd(picked);
                }
            }
        });
        mDialog.show();
    }

    /**
     * The picker names the first days in words and the others "MM-dd".
     */
    private static String day(String year, String label) {
        // The three word labels must match exactly. Any other label is treated as month and day
        // and gets the picker's year put in front.
        switch (label) {
            case "今天":
                return TimeUtils.getTodayWithYear();
            case "明天":
                return TimeUtils.getTomorrowWithYear();
            case "后天":
                return TimeUtils.getBermorgenWithYear();
            default:
                return year + "-" + label;
        }
    }

    @Override
    public void clearStart() {
        // An empty start turns off the range check, so saving with only an end set is allowed.
        mStart = "";
        mView.changeStart("");
    }

    @Override
    public void clearEnd() {
        mEnd = "";
        mView.changeEnd("");
    }

    /**
     * For bookings a range must not end before it starts (the texts compare as times).
     */
    @Override
    public void reqSaveRemindType() {
        // The check runs only when both bounds are set. Plain string order works because the
        // fixed-width form sorts like time: "08:30" comes before "09:00". An end equal to the
        // start is rejected.
        if (mRemindType != 2 && !mStart.isEmpty() && !mEnd.isEmpty() && mEnd.compareTo(mStart) <= 0) {
            mView.toast("结束时间必须晚于开始时间");
            return;
        }
        // For realtime-only, empty bounds are sent and cached whatever the driver picked.
        String start = mRemindType == 2 ? "" : mStart;
        String end = mRemindType == 2 ? "" : mEnd;
        mSubscriptions.add(mDutyRepository.reqSaveListenerSetting(mRemindType, start, end)
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> mView.showLoadingView(true))
                .doAfterTerminate(mView::hideLoadingView)
                .subscribe(s -> {
                    // The cache is rebuilt from the sent values, not from the reply s.
                    OrderListenerEntity setting = new OrderListenerEntity();
                    setting.remindType = mRemindType;
                    setting.appointTimeStart = start;
                    setting.appointTimeEnd = end;
                    mDutyRepository.saveListenerSetting(mUserRepository.getLocalDriverUuid(), setting);
                    mView.saveRemindTypeSuccess();
                }, ex -> showNetworkError(ex, R.string.network_error, mView, mUserRepository)));
    }

    @Override
    public int driverType() {
        // Passes straight through to the user repository.
        return mUserRepository.getDriverType();
    }
}
