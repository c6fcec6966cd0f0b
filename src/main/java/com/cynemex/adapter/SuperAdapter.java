package com.cynemex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynemex.adapter.internal.SuperViewHolder;

import java.util.List;

/**
 * RecyclerView adapter over a list, every row inflated from one layout. An optional header view
 * sits before the rows; positions handed to onBind and to the click listeners are list indexes,
 * header not counted. Every change of the list calls notifyDataSetChanged.
 */
public abstract class SuperAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {

    protected static final int TYPE_HEADER = -1001;
    protected static final int TYPE_ITEM = 0;

    protected List<T> mList;
    private final Context mContext;
    private final int mLayoutId;
    private View mHeaderView;
    private OnClickListener<T> mOnItemClickListener;
    /**
     * Listeners for views inside a row, keyed by view id.
     */
    private final SparseArray<OnClickListener<T>> mChildClickListeners = new SparseArray<>();

    public SuperAdapter(Context context, List<T> list, int layoutId) {
        mContext = context;
        mList = list;
        mLayoutId = layoutId;
    }

    /**
     * Binds one row. position is the index of item in mList.
     */
    public abstract void onBind(SuperViewHolder holder, int viewType, int position, T item);

    public Context getContext() {
        return mContext;
    }

    public void addHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    protected int getHeaderCount() {
        return mHeaderView == null ? 0 : 1;
    }

    public void setOnItemClickListener(OnClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Listens to clicks on the view with this id inside every row.
     */
    public void setOnClickListener(int viewId, OnClickListener<T> listener) {
        mChildClickListeners.put(viewId, listener);
        notifyDataSetChanged();
    }

    public void addAll(List<? extends T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list.
     */
    public void setAll(List<? extends T> list) {
        mList.clear();
        addAll(list);
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void remove(int position) {
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) {
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public SuperViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new SuperViewHolder(mHeaderView);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new SuperViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER) {
            return;
        }
        final int index = position - getHeaderCount();
        final T item = mList.get(index);
        onBind(holder, viewType, index, item);

        // Listeners are set on every bind, so they always carry the row's current index.
        holder.itemView.setOnClickListener(mOnItemClickListener == null ? null
                : v -> mOnItemClickListener.onClick(index, v, item));
        for (int i = 0; i < mChildClickListeners.size(); i++) {
            final OnClickListener<T> listener = mChildClickListeners.valueAt(i);
            View child = holder.getView(mChildClickListeners.keyAt(i));
            if (child != null) {
                child.setOnClickListener(v -> listener.onClick(index, v, item));
            }
        }
    }
}
