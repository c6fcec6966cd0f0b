/*
 * Time dialog callbacks; confirm passes the year, the date label and the time string.
 */
package com.syrelio.driver.widget.dialog;

public interface OnTimeListener {
    void onCancel();

    void onComfig(String year,String date,String time);
}
