/*
 * Callback for item clicks and long clicks, given the view and the position.
 */
package com.cynemex.view.xrecyclerview;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View v, int position);

    void onItemLongClick(View v, int position);
}
