package com.syrelio.driver.module.main.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.syrelio.driver.R;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.main.mine.StandInSide;
import com.syrelio.driver.module.main.mine.wallet.bill.BillActivity;
import com.syrelio.driver.module.main.mine.wallet.rules.RulesActivity;
import com.syrelio.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;

import org.junit.Test;

import java.util.Locale;

public class MyWalletActivityTest extends AppTestBase {

    /**
     * A paid ride's share shows as the balance and as two bills; a card withdrawal from it then
     * shows in the records, its details (with the card fee), and a lower balance.
     */
    @Test
    public void paidRideThenCardWithdrawal() {
        logIn();
        StandInSide.paidRide(PHONE, 5);
        double balance = me().getDoubleValue("balance");

        app.launch(MyWalletActivity.class);
        assertTrue(app.screen(), app.waitUntil(() -> app.text("tv_balance").equals(String.format("%.01f", balance)), 10000));
        assertTrue(app.find("btn_withdrawal", 0).isEnabled());

        app.tap("rl_bill");
        assertTrue(app.current() instanceof BillActivity);
        // This month: the fare in, the commission out; the total is what the driver kept.
        assertTrue(app.screen(), app.waitUntil(() -> app.findAll("tv_fee").size() == 2, 10000));
        assertEquals(String.format(Locale.US, "%.2f", balance), app.text("tv_text1"));
        app.back();

        app.tap("btn_withdrawal");
        assertTrue(app.current() instanceof WithdrawalActivity);
        assertTrue(app.waitUntil(() -> "张师傅".equals(app.text("tv_account_name")), 10000));
        // the form goes on below the screen
        for (int i = 0; i < 5 && app.findAll("btn_withdrawal").isEmpty(); i++) {
            app.swipe("et_withdrawal_account", "up");
        }
        app.type("et_withdrawal_account", "6222020000000001");
        app.type("et_withdrawal_money", "10");
        // The card channel's fee (2 yuan in the stand-in's data) comes out of the amount.
        assertEquals("实际到账：8.0元", app.text("tv_the_actual_to_account"));
        app.type("et_login_password", PASSWORD);
        app.tap("btn_withdrawal");

        assertTrue(app.screen(), app.waitUntil(() -> app.current() instanceof WithdrawaleRecordActivity
                && app.findAll("tv_statue").size() == 1, 10000));
        assertEquals("审核中", app.text("tv_statue"));
        assertEquals("提现金额：10.0元", app.text("tv_tilte"));
        assertEquals(balance - 10, me().getDoubleValue("balance"), 0.001);

        ((View) app.find("tv_statue", 0).getParent()).performClick();
        app.waitFor(100);
        assertTrue(app.current() instanceof WithdrawDetailsActivity);
        assertTrue(app.screen(), app.waitUntil(() -> "10.00元".equals(app.text("tv_withdraw_fee")), 10000));
        assertEquals("银行卡", app.text("tv_withdraw_way"));
        assertEquals("6222020000000001", app.text("tv_withdraw_account"));
        assertEquals("张师傅", app.text("tv_withdraw_account_name"));
        assertEquals("审核中", app.text("tv_audit_result"));
        assertEquals(app.current().getString(R.string.yuan, "2.00"), app.text("tv_poundage"));
    }

    /** Without a balance the wallet offers no withdrawal; its rules row opens the rules page. */
    @Test
    public void noBalanceNoWithdrawal() {
        logIn();
        app.launch(MyWalletActivity.class);
        assertTrue(app.waitUntil(() -> !app.text("tv_poundage_title").isEmpty(), 10000));
        assertEquals("0.0", app.text("tv_balance"));
        assertFalse(app.find("btn_withdrawal", 0).isEnabled());
        assertEquals(0, me().getIntValue("canWishdraw"));

        app.tap("rl_specification");
        assertTrue(app.current() instanceof RulesActivity);
        assertEquals(com.syrelio.driver.common.AppConfig.HOST + "page/rules.weiba?appid=driver",
                shadowOf((WebView) app.find("web_view", 0)).getLastLoadedUrl());
    }
}
