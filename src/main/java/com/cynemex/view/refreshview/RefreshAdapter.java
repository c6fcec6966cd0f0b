/*
 * Extends SuperAdapter with an optional single footer placed after the data rows. It adds one to
 * the item count, reports the footer type for the last position, builds a holder around the stored
 * view and skips binding for it. All other positions go to SuperAdapter unchanged.
 */
package com.cynemex.view.refreshview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cynemex.adapter.SuperAdapter;
import com.cynemex.adapter.internal.SuperViewHolder;

import java.util.List;

/**
 * SuperAdapter for paged lists: it can also hold one footer view after the rows.
 */
public abstract class RefreshAdapter<T> extends SuperAdapter<T> {

    /**
     * Must differ from every view type SuperAdapter returns, or a data row would be built as the
     * footer.
     */
    protected static final int TYPE_FOOTER = -1002;

    private View mFooterView;

    public RefreshAdapter(Context context, List<T> list, int layoutId) {
        super(context, list, layoutId);
    }

    /**
     * Sets the footer; adding the view that is already the footer changes nothing.
     */
    public void addFooterView(View footerView) {
        // The check is by identity, so passing the same view again does not trigger a full
        // refresh.
        if (mFooterView == footerView) {
            return;
        }
        mFooterView = footerView;
        notifyDataSetChanged();
    }

    private int getFooterCount() {
        return mFooterView == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        // With 10 rows and a footer the count is 11, and position 10 is the footer.
        if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return super.getItemViewType(position);
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new SuperViewHolder(mFooterView);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // The footer view is shown as given, so it is never bound to a list item.
            return;
        }
        super.onBindViewHolder(holder, position);
    }
}
