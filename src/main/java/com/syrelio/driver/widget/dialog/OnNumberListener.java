/*
 * Seat dialog callbacks; onComfig receives the chosen seat count, from 1 to 6.
 */
package com.syrelio.driver.widget.dialog;

public interface OnNumberListener {
    void onCancel();
    void onComfig(int index);
}
