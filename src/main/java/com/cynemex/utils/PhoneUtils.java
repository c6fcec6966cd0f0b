package com.cynemex.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.StringRes;

public class PhoneUtils {

    /**
     * Opens the dialer with the number filled in (no call is placed).
     */
    public static void skip(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same, with the number taken from a string resource.
     */
    public static void skip(Context context, @StringRes int phoneRes) {
        skip(context, context.getString(phoneRes));
    }
}
