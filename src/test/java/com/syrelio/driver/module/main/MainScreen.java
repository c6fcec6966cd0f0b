package com.syrelio.driver.module.main;

import android.support.v4.app.Fragment;
import android.view.View;

import com.syrelio.driver.host.AppDriver;

import java.util.function.BooleanSupplier;

/**
 * Finds views of one page of the main screen (the pager keeps all three pages laid out, so an id
 * such as x_recycler_view occurs more than once) and goes on duty with the duty bar.
 */
public final class MainScreen {

    private MainScreen() {
    }

    /** The view with this id name inside the main screen's fragment of this class. */
    public static View view(AppDriver app, Class<? extends Fragment> page, String idName) {
        MainActivity main = (MainActivity) app.current();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) {
                View v = f.getView().findViewById(AppDriver.id(idName));
                if (v != null) {
                    return v;
                }
            }
        }
        throw new AssertionError("no " + idName + " in " + page.getSimpleName());
    }

    /** Taps "出车" and waits until the bar listens for orders (the started socket service runs too). */
    public static void goOnDuty(AppDriver app) {
        app.tap("tv_on_duty");
        BooleanSupplier listening = () -> "听单中".equals(app.text("tv_on_duty"));
        if (!app.services.pass(app, 60000, listening) && !app.waitUntil(listening, 15000)) {
            throw new AssertionError("not on duty:\n" + app.screen());
        }
    }
}
