/*
 * Wraps another RecyclerView adapter and adds one footer row after its items while isLoadMore is
 * set. The footer position equals the wrapped adapter's item count. Creation and binding for every
 * other position are passed to the wrapped adapter with the same position.
 */
package com.cynemex.view.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps the caller's adapter and, while load-more is on, appends one row holding the XFooterView.
 * Every other row and view type is handed to the wrapped adapter.
 */
public class XRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must not clash with any view type the wrapped adapter returns.
     */
    private static final int TYPE_X_FOOTER = -2001;

    private final RecyclerView.Adapter mAdapter;
    private final XFooterView mXFooterView;
    private boolean isLoadMore = false;

    public XRecyclerViewAdapter(Context context, RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mXFooterView = new XFooterView(context);
    }

    public XFooterView getXFooterView() {
        return mXFooterView;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
        // A full refresh is needed because turning load-more on or off changes the item count by
        // one.
        notifyDataSetChanged();
    }

    private boolean isFooter(int position) {
        // With 10 wrapped rows the footer sits at position 10, the eleventh row.
        return isLoadMore && position == mAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount() + (isLoadMore ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooter(position)) {
            return TYPE_X_FOOTER;
        }
        return mAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_X_FOOTER) {
            // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract; the
            // one XFooterView instance is reused as the footer.
            return new RecyclerView.ViewHolder(mXFooterView) {
            };
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer row is checked first so the wrapped adapter is never asked to bind a position
        // past its own count.
        if (isFooter(position)) {
            return;
        }
        mAdapter.onBindViewHolder(holder, position);
    }
}
