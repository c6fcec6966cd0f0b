package com.cynemex.base;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.cynemex.view.loadingview.LoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity of the library: runtime permissions with a callback, toasts, a loading overlay
 * and fragment adding.
 */
public class LibBaseActivity extends AppCompatActivity {

    private static final int REQUEST_CODE_PERMISSION = 0x2017;

    /**
     * Runs once every requested permission is granted.
     */
    public interface PermissionCallback {
        void onGranted();
    }

    private PermissionCallback mPermissionCallback;
    private LoadingView mLoadingView;

    /**
     * Calls callback at once when all permissions are held; otherwise asks for the missing ones
     * and calls it after they are all granted, or onRequestPermissionFailed with the refused ones.
     * tip is toasted first when the system advises explaining the request.
     */
    public void requestPermission(String[] permissions, PermissionCallback callback, String tip) {
        List<String> missing = new ArrayList<>();
        boolean explain = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                explain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        if (explain && !TextUtils.isEmpty(tip)) {
            toast(tip);
        }
        mPermissionCallback = callback;
        ActivityCompat.requestPermissions(this, missing.toArray(new String[missing.size()]),
                REQUEST_CODE_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE_PERMISSION) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        PermissionCallback callback = mPermissionCallback;
        mPermissionCallback = null;
        if (denied.isEmpty() && grantResults.length > 0) {
            if (callback != null) {
                callback.onGranted();
            }
        } else {
            onRequestPermissionFailed(denied.toArray(new String[denied.size()]));
        }
    }

    /**
     * Called with the permissions the user refused. Does nothing here.
     */
    protected void onRequestPermissionFailed(String[] deniedPermissions) {
    }

    public void toast(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public void toast(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows the loading dots over the page, which then takes no touches. fullScreen false keeps
     * the title bar (head_height) uncovered.
     */
    public void showLoadingView(boolean fullScreen) {
        if (mLoadingView == null) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            mLoadingView = new LoadingView(this);
            content.addView(mLoadingView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        mLoadingView.bringToFront();
        mLoadingView.show(fullScreen);
    }

    public void hideLoadingView() {
        if (mLoadingView != null) {
            mLoadingView.hide();
        }
    }

    /**
     * Adds fragment into the container with this id.
     */
    public void addFragment(int containerViewId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, fragment)
                .commit();
    }
}
