package com.cynemex.adapter;

import android.view.View;

/**
 * Click on a row (or on a view inside it) of a SuperAdapter. position is the index in the
 * adapter's list, header not counted.
 */
public interface OnClickListener<T> {

    void onClick(int position, View view, T item);
}
