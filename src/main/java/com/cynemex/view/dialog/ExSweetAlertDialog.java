package com.cynemex.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cynemex.base.R;
import com.cynemex.utils.DisplayUtil;

/**
 * Dialog over a layout. The built-in layout (type constructor) shows an icon coloured by the type,
 * the content, a confirm button and, once given a text or listener, a cancel button. A layout
 * of one's own works the same when it uses the ids dialog_title, dialog_content,
 * dialog_confirm_button and dialog_cancel_button. A button click calls its listener and then
 * dismisses the dialog. The setters return the dialog, so calls can be chained.
 */
public class ExSweetAlertDialog extends Dialog {

    public enum AlertDialogType {
        NORMAL_TYPE, ERROR_TYPE, SUCCESS_TYPE, WARNING_TYPE
    }

    public interface OnSweetClickListener {
        void onClick(ExSweetAlertDialog dialog);
    }

    public ExSweetAlertDialog(Context context, int layoutId) {
        super(context, R.style.LibSweetDialog);
        setContentView(layoutId);
        setListener(R.id.dialog_confirm_button, null);
        setListener(R.id.dialog_cancel_button, null);
    }

    public ExSweetAlertDialog(Context context, AlertDialogType type) {
        this(context, R.layout.lib_dialog_sweet_alert);
        int iconRes;
        switch (type) {
            case ERROR_TYPE:
                iconRes = R.drawable.lib_dialog_icon_error;
                break;
            case SUCCESS_TYPE:
                iconRes = R.drawable.lib_dialog_icon_success;
                break;
            case WARNING_TYPE:
                iconRes = R.drawable.lib_dialog_icon_warning;
                break;
            default:
                iconRes = 0;
                break;
        }
        View icon = findViewById(R.id.lib_dialog_icon);
        if (iconRes == 0) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setBackgroundResource(iconRes);
        }
        setWidth((int) (DisplayUtil.getScreenW(context) * 0.8));
    }

    /**
     * Sets the text of the TextView with this id, if the layout has one.
     */
    public ExSweetAlertDialog setText(int viewId, CharSequence text) {
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    /**
     * A click on the view with this id calls listener (if any) and then dismisses the dialog.
     */
    public ExSweetAlertDialog setListener(int viewId, OnSweetClickListener listener) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClick(ExSweetAlertDialog.this);
                }
                dismiss();
            });
        }
        return this;
    }

    public ExSweetAlertDialog setContentText(String text) {
        return setText(R.id.dialog_content, text);
    }

    public ExSweetAlertDialog setConfirmText(String text) {
        return setText(R.id.dialog_confirm_button, text);
    }

    public ExSweetAlertDialog setCancelText(String text) {
        showCancelButton();
        return setText(R.id.dialog_cancel_button, text);
    }

    public ExSweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        return setListener(R.id.dialog_confirm_button, listener);
    }

    public ExSweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        showCancelButton();
        return setListener(R.id.dialog_cancel_button, listener);
    }

    /**
     * The built-in layout starts with the cancel button hidden.
     */
    private void showCancelButton() {
        View cancel = findViewById(R.id.dialog_cancel_button);
        if (cancel != null) {
            cancel.setVisibility(View.VISIBLE);
        }
    }

    public ExSweetAlertDialog setCancelable1(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }

    public ExSweetAlertDialog setCanceledOnTouchOutside1(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * Window width in pixels.
     */
    public ExSweetAlertDialog setWidth(int width) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = width;
            window.setAttributes(lp);
        }
        return this;
    }

    /**
     * Window height in pixels.
     */
    public ExSweetAlertDialog setHeight(int height) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.height = height;
            window.setAttributes(lp);
        }
        return this;
    }
}
