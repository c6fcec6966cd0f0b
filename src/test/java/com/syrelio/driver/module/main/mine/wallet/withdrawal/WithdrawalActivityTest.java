package com.syrelio.driver.module.main.mine.wallet.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.main.mine.StandInSide;
import com.syrelio.driver.server.StandInServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WithdrawalActivityTest extends AppTestBase {

    private void tapAndExpect(String toast) {
        app.tap("btn_withdrawal");
        assertTrue("expected toast " + toast + ", got " + ShadowToast.getTextOfLatestToast(),
                app.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** Swipes the form until the view shows, then waits for the fling to stop, as a person does. */
    private void scrollTo(String idName, String direction) {
        for (int i = 0; i < 5 && app.findAll(idName).isEmpty(); i++) {
            app.swipe("et_withdrawal_account", direction);
        }
        app.waitFor(1500);
    }

    /** Without the driver's account (the server is gone), the form still takes an amount and a channel. */
    @Test
    public void takesInputWithoutTheAccount() {
        logIn();
        StandInServer.stop();

        app.launch(WithdrawalActivity.class);
        app.waitFor(1000);
        scrollTo("btn_withdrawal", "up");
        app.type("et_withdrawal_money", "5");
        assertEquals("5", app.text("et_withdrawal_money"));
        app.type("et_withdrawal_account", "6222020000000001");
        tapAndExpect("提现金额超出可提现余额");
    }

    /**
     * The amount is normalised as typed; each missing or bad field stops the withdrawal with its
     * message before any request; the server refuses a wrong password; the balance stays.
     */
    @Test
    public void refusesBadWithdrawals() {
        logIn();
        StandInSide.paidRide(PHONE, 5);
        double balance = me().getDoubleValue("balance");

        app.launch(WithdrawalActivity.class);
        assertTrue(app.waitUntil(() -> "张师傅".equals(app.text("tv_account_name")), 10000));
        // the form goes on below the screen
        scrollTo("btn_withdrawal", "up");

        // The amount keeps one decimal and no leading zero.
        app.type("et_withdrawal_money", "12.345");
        assertEquals("12.3", app.text("et_withdrawal_money"));
        app.type("et_withdrawal_money", "05");
        assertEquals("0", app.text("et_withdrawal_money"));
        app.type("et_withdrawal_money", "");

        tapAndExpect("请输入提现账号");
        app.type("et_withdrawal_account", "6222abc");
        tapAndExpect("格式不正确");
        app.type("et_withdrawal_account", "6222020000000001");
        tapAndExpect("请输入提现金额");
        app.type("et_withdrawal_money", "0");
        tapAndExpect("提现金额必须大于0");
        app.type("et_withdrawal_money", String.valueOf((int) balance + 1));
        tapAndExpect("提现金额超出可提现余额");
        // 1 yuan does not cover the card fee; the same yuan to a wallet app has no fee.
        app.type("et_withdrawal_money", "1");
        tapAndExpect("提现金额不足以支付手续费");
        scrollTo("rl_withdrawal_to_the_weixin", "down");
        app.tap("rl_withdrawal_to_the_weixin");
        scrollTo("btn_withdrawal", "up");
        assertEquals("实际到账：1元", app.text("tv_the_actual_to_account"));
        tapAndExpect("为了您的账户安全，请输入登录密码");
        app.type("et_login_password", "wrong999");
        tapAndExpect("密码错误");

        assertEquals(balance, me().getDoubleValue("balance"), 0.001);
        assertEquals(0.0, me().getDoubleValue("withdrawalCash"), 0.001);
    }
}
