/*
 * Opens the app's screens from any Context through static helpers: each one builds an explicit
 * Intent for one activity, adds extras under fixed keys when the target needs an id or an object,
 * and calls startActivity. Both order screens first call TipsUtils.stopTips, which ends the
 * ringtone and vibration started for an incoming order. The extra keys ORDER_UUID, REFRESH,
 * cashUuid and faq are the contract with the target activities and must match what they read.
 */
package com.syrelio.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.syrelio.driver.module.account.modify.PwdModifyActivity;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationActivity;
import com.syrelio.driver.module.main.mine.help.HelpCenterActivity;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.syrelio.driver.module.main.mine.help.problem.ProblemActivity;
import com.syrelio.driver.module.main.mine.message.MessageActivity;
import com.syrelio.driver.module.main.mine.setting.SettingActivity;
import com.syrelio.driver.module.main.mine.setting.about.AboutActivity;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeActivity;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.main.mine.wallet.bill.BillActivity;
import com.syrelio.driver.module.main.mine.wallet.rules.RulesActivity;
import com.syrelio.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;
import com.syrelio.driver.module.order.detail.OrderDetailActivity;
import com.syrelio.driver.module.order.ongoing.OrderOngoingActivity;
import com.syrelio.driver.module.order.price.PriceCheckActivity;
import com.syrelio.driver.module.order.setting.OrderSettingActivity;
import com.syrelio.driver.module.shareorder.ShareOrderOngoingActivity;
import com.syrelio.driver.module.sign.PosListActivity;
import com.syrelio.driver.module.vo.FaqVO;

/**
 * 页面导航
 */

public class Navigate {

    // 打开派单
    public static void openOrder(Context context, String orderUuid, boolean refresh) {
        // Stopping the alert first means the ringing and vibration from TipsUtils.startTips end as
        // soon as the order screen is opened.
        TipsUtils.stopTips(context);
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // If an OrderDetailActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP finishes every
        // activity above it, so the order screen is not stacked a second time.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("ORDER_UUID", orderUuid);
        // The boolean is passed through unchanged; both keys must match the ones
        // OrderDetailActivity reads.
        intent.putExtra("REFRESH", refresh);
        context.startActivity(intent);
    }

    /**
     * 打开价格浏览页面
     *
     * @param orderUuid
     */
    public static void openPriceCheck(Context context, String orderUuid) {
        // Unlike openOrder, this stops no alert and sets no flags.
        Intent intent = new Intent(context, PriceCheckActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    // 打开进行中订单
    public static void openOrderOngoing(Context context, String orderUuid) {
        // Alerts are stopped here as in openOrder, but no flags are set on the Intent.
        TipsUtils.stopTips(context);
        Intent intent = new Intent(context, OrderOngoingActivity.class);
        intent.putExtra("ORDER_UUID", orderUuid);
        context.startActivity(intent);
    }

    // 共享空单中状态
    public static void openShareOrderOngoing(Context context) {
        // The static isShow flag on ShareOrderOngoingActivity gates the launch, so a call made
        // while that screen reports itself shown does nothing.
        if (!ShareOrderOngoingActivity.isShow) {
            Intent intent = new Intent(context, ShareOrderOngoingActivity.class);
            context.startActivity(intent);
        }
    }

    // 打开派单设置
    public static void openOrderSetting(Context context) {
        // The following overridePendingTransition(0, 0) turns off the transition animation; it
        // casts context to Activity, so any other Context throws ClassCastException after the
        // activity has already been started.
        Intent intent = new Intent(context, OrderSettingActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(0, 0);
    }

    // 打开我的钱包
    public static void openMyWallet(Context context) {
        Intent intent = new Intent(context, MyWalletActivity.class);
        context.startActivity(intent);
    }


    // 打开提现申请
    public static void openWithdrawal(Context context) {
        Intent intent = new Intent(context, WithdrawalActivity.class);
        context.startActivity(intent);

    }

    // 打开账单列表
    public static void openBill(Context context) {
        Intent intent = new Intent(context, BillActivity.class);
        context.startActivity(intent);
    }

    // 打开提现记录
    public static void openWithdrawalRecord(Context context) {
        Intent intent = new Intent(context, WithdrawaleRecordActivity.class);
        context.startActivity(intent);
    }

    public static void openRules(Context context) {
        Intent intent = new Intent(context, RulesActivity.class);
        context.startActivity(intent);
    }

    public static void openEvaluation(Context context) {
        Intent intent = new Intent(context, EvaluationActivity.class);
        context.startActivity(intent);
    }

    /**
     * 考核统计
     */
    public static void openAssenssmentStatisitcal(Context context) {
        Intent intent = new Intent(context, AssessmentStatisticalActivity.class);
        context.startActivity(intent);

    }

    // 打开设置界面
    public static void openSetting(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    // 打开音量设置页面
    public static void openVolume(Context context) {
        Intent intent = new Intent(context, VolumeActivity.class);
        context.startActivity(intent);
    }

    // 打开帮助中心
    public static void openHelpCenter(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }

    // 打开消息中心
    public static void openMessageCenter(Context context) {
        Intent intent = new Intent(context, MessageActivity.class);
        context.startActivity(intent);
    }

    // 打开关于页面
    public static void openAbout(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    // 打开修改密码页面
    public static void openPwdModify(Context context) {
        Intent intent = new Intent(context, PwdModifyActivity.class);
        context.startActivity(intent);
    }

    // 打开意见反馈页面
    public static void openFeedback(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }
    // 提现详情页面
    public static void openWithdrawaleDetail(Context context, String cashUuid) {
        Intent intent = new Intent(context, WithdrawDetailsActivity.class);
        // The key here is cashUuid in lower camel case, unlike ORDER_UUID; WithdrawDetailsActivity
        // must read the same key.
        intent.putExtra("cashUuid", cashUuid);
        context.startActivity(intent);
    }
    // 常见问题页面
    public static void openProblem(Context context, FaqVO faq) {
        Intent intent = new Intent(context, ProblemActivity.class);
        // This putExtra overload needs FaqVO to be Serializable or Parcelable; the target gets an
        // object rebuilt from the Intent, so changes there do not reach the caller's instance.
        intent.putExtra("faq", faq);
        context.startActivity(intent);
    }
    // POS刷卡打开页面
    public static void openPosList(Context context){
        Intent intent = new Intent(context, PosListActivity.class);
        context.startActivity(intent);
    }
}
