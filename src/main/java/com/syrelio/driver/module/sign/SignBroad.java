/*
 * Declares the ON_SINGED broadcast action, which SignState.sendOnSign sends, together with a
 * receiver for it.
 */
package com.syrelio.driver.module.sign;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SignBroad extends BroadcastReceiver {

    public static String ON_SINGED = "wb.broad.onsign";

    @Override
    public void onReceive(Context context, Intent intent) {
    }



}
