/*
 * Holds one shared instance whose with methods hand straight to Glide.with, returning a
 * RequestManager for the given context or fragment.
 */
package com.cynemex.utils;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry to Glide: GlideUtils.getInstance().with(context).load(url).into(imageView).
 */
public class GlideUtils {

    private static final GlideUtils INSTANCE = new GlideUtils();

    private GlideUtils() {
    }

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Loads follow the lifecycle that Glide ties to this context.
     */
    public RequestManager with(Context context) {
        return Glide.with(context);
    }

    /**
     * Loads follow the fragment's lifecycle.
     */
    public RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
