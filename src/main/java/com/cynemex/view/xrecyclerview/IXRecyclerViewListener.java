/*
 * Callbacks a caller supplies to receive refresh and load-more requests.
 */
package com.cynemex.view.xrecyclerview;

public interface IXRecyclerViewListener {

    void onRefresh();

    void onLoadMore();
}
