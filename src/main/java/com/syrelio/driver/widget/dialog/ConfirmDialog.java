/*
 * A confirmation dialog built on ExSweetAlertDialog with the dialog_confirm layout, sized to 80%
 * of the screen width. The back key and outside touches cannot dismiss it. It shows a title, hides
 * the content line when no content is given, and keeps the layout's default button label unless a
 * confirm text is passed. The confirm listener is bound to that button.
 */
package com.syrelio.driver.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cynemex.utils.DisplayUtil;
import com.cynemex.view.dialog.ExSweetAlertDialog;
import com.syrelio.driver.R;

public class ConfirmDialog extends ExSweetAlertDialog {
    public ConfirmDialog(Context context, String title, String content, String confirm) {
        super(context, R.layout.dialog_confirm);
        setCancelable(false);
        setCancelable1(false);
        setCanceledOnTouchOutside(false);
        setCanceledOnTouchOutside1(false);
        setText(R.id.dialog_title, title);
        setWidth((int) (DisplayUtil.getScreenW(context) * 0.8));
        //有时不需要提示语
        findViewById(R.id.dialog_content).setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(content)) {
            setText(R.id.dialog_content, content);
        }else {
            // Empty content still receives a single space, although the line is already hidden.
            setText(R.id.dialog_content, " ");
        }
        if (!TextUtils.isEmpty(confirm)) {
            setText(R.id.dialog_confirm_button, confirm);
        }
    }
    /**
     * Routes the confirm listener to the layout's button and returns this, so calls can be
     * chained.
     */
    @Override
    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        setListener(R.id.dialog_confirm_button, listener);
        return this;
    }

}
