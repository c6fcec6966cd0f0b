/*
 * Puts a RecyclerView it creates itself inside SwipeRefreshLayout and handles its own pull
 * gesture. The pull resets the paging flags before calling the listener's onRefresh. Downward
 * scrolls check whether the last row is visible and raise onLoadMore at most once per request.
 * mLoadingMore and mNoMoreData are shared between the scroll check, onRefresh and the overridden
 * setRefreshing(false), which the caller must call when a load finishes.
 */
package com.cynemex.view.refreshview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView under pull-to-refresh. Scrolling to the last row asks the listener for more,
 * once, until setRefreshing(false) marks the request answered; hasNoMoreData(true) stops these
 * requests until the next pull.
 */
public class ExRefreshView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private final RecyclerView mRecyclerView;
    private RefreshViewListener mListener;
    private boolean mNoMoreData = false;
    private boolean mLoadingMore = false;

    public ExRefreshView(Context context) {
        this(context, null);
    }

    public ExRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        // The RecyclerView is the single child that the SwipeRefreshLayout watches for the pull
        // gesture.
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only scrolls toward the end count, so a list too short to scroll never asks for
                // more rows.
                if (dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RefreshAdapter adapter) {
        mRecyclerView.setAdapter(adapter);
    }

    public void setRefreshListener(RefreshViewListener listener) {
        mListener = listener;
    }

    public void hasNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    /**
     * false also ends a pending load-more request.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (!refreshing) {
            // Ending a load-more here lets the next scroll to the bottom raise another request;
            // without setRefreshing(false) the view never asks again.
            mLoadingMore = false;
        }
    }

    @Override
    public void onRefresh() {
        // A pull starts paging over, so a previous hasNoMoreData(true) and any pending load-more
        // are cleared before the listener reloads.
        mNoMoreData = false;
        mLoadingMore = false;
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    private void checkLoadMore() {
        if (mNoMoreData || mLoadingMore || isRefreshing() || mListener == null) {
            return;
        }
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        // Only LinearLayoutManager and its subclasses (such as GridLayoutManager) can report the
        // last visible position; any other manager never triggers load-more.
        if (!(manager instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        // With 20 items the request fires when position 19 is visible; an empty list reports -1
        // and is skipped.
        if (last >= 0 && last == manager.getItemCount() - 1) {
            mLoadingMore = true;
            mListener.onLoadMore();
        }
    }
}
