package com.cynemex.view.refreshview;

/**
 * Pull-to-refresh and load-more requests raised by ExRefreshView.
 */
public interface RefreshViewListener {

    void onRefresh();

    void onLoadMore();
}
