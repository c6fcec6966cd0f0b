/*
 * Keeps spaces out of a text field: filter drops an insertion that is exactly one space and shows
 * a toast with the password format hint, and keeps any other insertion unchanged.
 */
package com.syrelio.driver.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import com.socks.library.KLog;

/**
 * 输入框不能输入空格
 */

public class SpaceFilter implements InputFilter {

    private Context mContext;

    public SpaceFilter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        KLog.e(source);
        if (" ".contentEquals(source)) {
            Toast.makeText(mContext, "8~16位大小写字母、数字及符号", Toast.LENGTH_SHORT).show();
            return "";
        } else {
            KLog.e(source);
            return source;
        }
    }

}
