package com.cynemex.base;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

/**
 * Base fragment of the library. Subclasses keep their root view in mView; toasts and the loading
 * view go through the activity.
 */
public class LibBaseFragment extends Fragment {

    protected View mView;

    public void toast(String msg) {
        if (msg != null && getContext() != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(@StringRes int resId) {
        if (getContext() != null) {
            Toast.makeText(getContext(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs a LibBaseActivity host; does nothing otherwise.
     */
    public void showLoadingView(boolean fullScreen) {
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).showLoadingView(fullScreen);
        }
    }

    public void hideLoadingView() {
        if (getActivity() instanceof LibBaseActivity) {
            ((LibBaseActivity) getActivity()).hideLoadingView();
        }
    }

    /**
     * Sets every view GONE.
     */
    public void gone(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Sets every view VISIBLE.
     */
    public void visible(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
