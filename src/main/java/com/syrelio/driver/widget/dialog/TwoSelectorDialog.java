/*
 * Confirm/cancel dialog built on ExSweetAlertDialog from the dialog_two_selector layout, with a
 * title, an optional content line and two buttons. Its overrides route button text and listeners
 * to that layout's own confirm and cancel button ids.
 */
package com.syrelio.driver.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cynemex.utils.DisplayUtil;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.syrelio.driver.R;

/**
 * 确认取消的dialog
 */
public class TwoSelectorDialog extends ExSweetAlertDialog {

    public TwoSelectorDialog(Context context, String title, String content) {
        // Passes null labels, so both buttons keep the text from the layout.
        this(context, title, content, null, null);
    }

    /**
     * Width is 80% and height is 45% of the screen width, so on a 1080-px-wide screen the dialog
     * is 864 by 486 px. Empty content hides the content view, and null or empty button labels
     * leave the layout's labels unchanged.
     */
    public TwoSelectorDialog(Context context, String title, String content, String cancelContent, String confirmContent) {
        super(context, R.layout.dialog_two_selector);
        setCancelable(false);

        setText(R.id.dialog_title, title);
        setWidth((int) (DisplayUtil.getScreenW(context) * 0.8));
        setHeight((int) (DisplayUtil.getScreenW(context) * 0.45));
        findViewById(R.id.dialog_content).setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(content))
            setText(R.id.dialog_content, content);
        if (!TextUtils.isEmpty(cancelContent))
            setText(R.id.dialog_cancel_button, cancelContent);
        if (!TextUtils.isEmpty(confirmContent))
            setText(R.id.dialog_confirm_button, confirmContent);
    }

    /**
     * Both listener overrides attach to the layout's own button ids and return this dialog for
     * chaining.
     */
    @Override
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        setListener(R.id.dialog_confirm_button, listener);
        return this;
    }

    @Override
    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        setListener(R.id.dialog_cancel_button, listener);
        return this;
    }

    @Override
    public ExSweetAlertDialog setConfirmText(String text) {
        setText(R.id.dialog_confirm_button, text);
        return this;
    }

    @Override
    public ExSweetAlertDialog setCancelText(String text) {
        setText(R.id.dialog_cancel_button, text);
        return this;
    }
}
