/*
 * Limits a numeric text field to a maximum value and a number of decimal places by implementing
 * InputFilter. Android calls filter on each edit with the inserted text and the current content;
 * the returned text replaces the insertion, and null keeps it as typed. The defaults allow no
 * decimal places and a maximum of 10000.
 */
package com.syrelio.driver.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 输入框设置数字类型与最大值
 */

public class PointFilter implements InputFilter {

    private int decimalDigits = 0;// 设置小数位
    private int maxValue = 10000;// 设置最大值



    public PointFilter() {
    }

    public PointFilter(int decimalDigits, int maxValue) {
        this.decimalDigits = decimalDigits;
        this.maxValue = maxValue;
    }


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // An empty source is a deletion, which is always allowed.
        if ("".equals(source.toString())) {
            return null;
        }
        String dValue = dest.toString();
        String[] splitArray = dValue.split("\\.");
        // Only a single digit or a lone dot is checked; any other source falls through to the
        // final return null and is kept.
        if (source.toString().matches("^[0-9]") || ".".equals(source.toString()) ){
            // A dot typed into an empty field becomes "0." when decimals are allowed, and is
            // dropped when decimalDigits is 0.
            if (TextUtils.isEmpty(dValue) && ".".equals(source.toString())) {// 第一个直接点点
                if (this.decimalDigits > 0) {
                    dValue = "0.";
                } else {
                    dValue = "";
                }
                return dValue;
            }else {
                // A second dot is rejected by returning an empty string.
                if (dValue.contains(".") && ".".equals(source.toString())) {// 已经有.
                    return "";
                } else {
                    // The check builds the text as it will be after the key is placed at the
                    // cursor, which is compared with maxValue.
                    String newValue = dValue.substring(0, dstart) + source.toString() + dValue.substring(dend);
                    // The leading "0" lets a value that starts with a dot parse, e.g. ".5" becomes
                    // 0.5, and an empty text becomes 0.
                    double dold = Double.parseDouble("0" + newValue);
                    if (dold > maxValue) {
                        // Returning the replaced span of dest, which is empty for a plain
                        // insertion, undoes the edit; e.g. typing 1 after 10000 gives 100001 >
                        // 10000, so the field stays 10000.
                        return dest.subSequence(dstart, dend);
                    }
                    splitArray = newValue.split("\\.");
                    if (splitArray.length > 1) {
                        String dotValue = splitArray[1];
                        // Example: with decimalDigits 2 and new text "1.253", diff = 3 - 2 = 1, so
                        // the typed character is cut off.
                        int diff = dotValue.length() - decimalDigits;
                        if (diff > 0) {
                            return source.subSequence(start, Math.max(start, end - diff));
                        }
                    }
                }
            }
            return null;
        }
        return null;
    }
}
