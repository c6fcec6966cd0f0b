/*
 * Checks that the withdrawal record list loads in pages and that a refresh starts again from the
 * first page. The test gives the driver a paid ride and makes eleven withdrawals straight through
 * the user repository. It then opens the record screen and expects ten rows. Scrolling to the end
 * loads the eleventh row, and a pull refresh brings the list back to ten.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cynemex.utils.encode.RandomUtil;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.host.AppTestBase;
import com.syrelio.driver.module.main.mine.StandInSide;

import org.junit.Test;

public class WithdrawaleRecordActivityTest extends AppTestBase {

    /**
     * Looks only at the direct children of the refresh view and returns the first RecyclerView
     * among them; it fails the test if there is none.
     */
    private RecyclerView list() {
        ViewGroup refresh = (ViewGroup) app.find("ex_refresh_view", 0);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) refresh.getChildAt(i);
            }
        }
        throw new AssertionError("no list");
    }

    /** Eleven withdrawals come as a page of ten, then one more when the list is scrolled to its end. */
    @Test
    public void pagesWhenScrolledToTheEnd() {
        logIn();
        StandInSide.paidRide(PHONE, 5);
        UserRepository user = Application.getAppComponent().userRepository();
        for (int i = 0; i < 11; i++) {
            // Each call blocks until its first result, so all eleven records exist before the
            // screen asks for them.
            user.withdrawal(RandomUtil.RandomEncrypt("1"), RandomUtil.RandomEncrypt("w-account"), 2,
                    RandomUtil.RandomEncrypt(PASSWORD)).toBlocking().first();
        }

        app.launch(WithdrawaleRecordActivity.class);
        assertTrue(app.waitUntil(() -> list().getAdapter().getItemCount() == 10, 10000));
        // Scrolling 5000 pixels passes the last of the ten rows, which makes the list ask for the
        // next page.
        list().scrollBy(0, 5000);
        assertTrue(app.screen(), app.waitUntil(() -> list().getAdapter().getItemCount() == 11, 10000));
        // A pull refresh starts again from page 1.
        ((com.cynemex.view.refreshview.ExRefreshView) app.find("ex_refresh_view", 0)).onRefresh();
        // The refresh replaces the rows instead of adding to them, so the count drops from 11 back
        // to 10.
        assertTrue(app.waitUntil(() -> list().getAdapter().getItemCount() == 10, 10000));
        assertEquals(10, list().getAdapter().getItemCount());
    }
}
