/*
 * Binds OrderPopupFragment's fields to views found by id under the given root view. Clicks on
 * tv_grab, tv_ignore, img_close and iv_location are routed to the fragment's single onClick, which
 * switches on the view id. Every lookup is required, so an id missing from the layout, or a view
 * of another type, makes the constructor throw. The four clicked views are kept in fields so
 * unbind can detach their listeners. unbind also nulls every bound field and can run only once.
 */
package com.syrelio.driver.module.order.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.syrelio.driver.R;
import com.syrelio.driver.widget.ImageViewPlus;
import com.syrelio.driver.widget.TextViewPlus;

public class OrderPopupFragment_ViewBinding<T extends OrderPopupFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses the null to reject a second call.
     */
    protected T target;

    /**
     * Held only so unbind can remove the click listener set on this view.
     */
    private View mTvGrabView;

    private View mTvIgnoreView;

    /**
     * img_close and iv_location have no field on the fragment, so these references are the only
     * ones kept to those two views.
     */
    private View mImgCloseView;

    private View mIvLocationView;

    @UiThread
    public OrderPopupFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown when the view is missing
        // or has another type.
        target.mSliding = Utils.findRequiredViewAsType(source, R.id.sliding, "field 'mSliding'",
                SlidingUpPanelLayout.class);
        target.mImgBackground = Utils.findRequiredViewAsType(source, R.id.img_background,
                "field 'mImgBackground'", ImageView.class);
        View view;
        // tv_grab needs both a field and a click listener, so the view is found once, cast for the
        // field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.tv_grab, "field 'mTvGrab' and method 'onClick'");
        target.mTvGrab = Utils.castView(view, R.id.tv_grab, "field 'mTvGrab'", TextView.class);
        mTvGrabView = view;
        // The debouncing listener ignores clicks that arrive before the main thread has run again
        // after the previous click, so a fast double tap on grab calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ignore, "field 'mTvIgnore' and method 'onClick'");
        target.mTvIgnore = Utils.castView(view, R.id.tv_ignore, "field 'mTvIgnore'", TextView.class);
        mTvIgnoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mImgTriangle = Utils.findRequiredViewAsType(source, R.id.img_triangle,
                "field 'mImgTriangle'", ImageView.class);
        target.mLayoutMap = Utils.findRequiredViewAsType(source, R.id.layout_map,
                "field 'mLayoutMap'", FrameLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'",
                TextView.class);
        target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'",
                TextViewPlus.class);
        target.mTvStartDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_detail,
                "field 'mTvStartDetail'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'",
                TextViewPlus.class);
        target.mTvEndDetail = Utils.findRequiredViewAsType(source, R.id.tv_end_detail,
                "field 'mTvEndDetail'", TextView.class);
        target.mTvTagOthers = Utils.findRequiredViewAsType(source, R.id.tv_tag_others,
                "field 'mTvTagOthers'", TextView.class);
        target.mTvTagPrice = Utils.findRequiredViewAsType(source, R.id.tv_tag_price,
                "field 'mTvTagPrice'", TextView.class);
        target.mLayoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more,
                "field 'mLayoutMore'", LinearLayout.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'",
                TextView.class);
        target.mImgPanel = Utils.findRequiredViewAsType(source, R.id.img_panel, "field 'mImgPanel'",
                ImageViewPlus.class);
        target.mTvPanel = Utils.findRequiredViewAsType(source, R.id.tv_panel, "field 'mTvPanel'",
                TextView.class);
        target.mTvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'mTvFail'",
                TextView.class);
        target.mLayoutFail = Utils.findRequiredViewAsType(source, R.id.layout_fail, "field 'mLayoutFail'",
                LinearLayout.class);
        target.mTvFailTitle = Utils.findRequiredViewAsType(source, R.id.tv_fail_title, "field 'mTvFailTitle'",
                TextView.class);
        target.mTvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'mTvMile'",
                TextView.class);
        // Bound for the click only. onClick tells these views apart by their id.
        view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
        mImgCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
        mIvLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulls every bound field and detaches the four click listeners. A second call throws
        // because target is already null.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mSliding = null;
        target.mImgBackground = null;
        target.mTvGrab = null;
        target.mTvIgnore = null;
        target.mImgTriangle = null;
        target.mLayoutMap = null;
        target.mTvTitle = null;
        target.mTvStart = null;
        target.mTvStartDetail = null;
        target.mTvEnd = null;
        target.mTvEndDetail = null;
        target.mTvTagOthers = null;
        target.mTvTagPrice = null;
        target.mLayoutMore = null;
        target.mTvMessage = null;
        target.mImgPanel = null;
        target.mTvPanel = null;
        target.mTvFail = null;
        target.mLayoutFail = null;
        target.mTvFailTitle = null;
        target.mTvMile = null;

        // Listeners are removed through the kept view references, not the target fields, because
        // img_close and iv_location have no target field.
        mTvGrabView.setOnClickListener(null);
        mTvGrabView = null;
        mTvIgnoreView.setOnClickListener(null);
        mTvIgnoreView = null;
        mImgCloseView.setOnClickListener(null);
        mImgCloseView = null;
        mIvLocationView.setOnClickListener(null);
        mIvLocationView = null;

        // Clearing target last is what makes the check at the top reject any later call.
        this.target = null;
    }
}
