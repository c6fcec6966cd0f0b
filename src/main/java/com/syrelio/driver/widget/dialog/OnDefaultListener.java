/*
 * Callbacks for defaultDialog's buttons; neither button dismisses the dialog itself.
 */
package com.syrelio.driver.widget.dialog;

public interface OnDefaultListener {
    void onCancel();

    void onComfig();
}
