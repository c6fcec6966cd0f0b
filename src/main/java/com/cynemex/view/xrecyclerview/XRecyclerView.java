/*
 * Wraps a RecyclerView in a SwipeRefreshLayout to give pull-down refresh and automatic load-more
 * at the list end, with the caller's adapter wrapped in an XRecyclerViewAdapter whose footer shows
 * the load state. When scrolling stops on the last item, onLoadMore marks a load as running and
 * calls the listener; the caller then reports the result through setLoadComplete, loadFailed or
 * setLoadHide. A refresh blocks load-more until refreshComplete.
 */
package com.cynemex.view.xrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下拉刷新，上拉加载更多
 */
public class XRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener, IXRecyclerViewListener {

    private RecyclerView mRecyclerView;
    /**
     * Gates the scroll-end trigger; it is cleared during a refresh, after the last page and by
     * setLoadHide.
     */
    private boolean isLoadMore = true;
    /**
     * True from setLoading until a result is reported, so repeated idle events at the end start
     * only one load.
     */
    private boolean isLoading = false;
    private IXRecyclerViewListener mListener;
    private XRecyclerViewAdapter mXRecyclerViewAdapter;
    /**
     * Whether the latest scroll step had dy >= 0, that is, it moved toward later items or not at
     * all.
     */
    private boolean isSlideDown = false;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView);
        initListener();
    }

    private void initListener() {
        addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // 设置RecyclerView的宽为MATCH_PARENT，高为WRAP_CONTENT
               mRecyclerView.getLayoutParams().width = LayoutParams.MATCH_PARENT;
                mRecyclerView.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            }

            @Override
            public void onViewDetachedFromWindow(View v) {}
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (isLoadMore) {
                    int lastPosition = -1;
                    // 滚动停止
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        // GridLayoutManager extends LinearLayoutManager, so both branches make the
                        // same call. Any other manager type leaves lastPosition at -1.
                        if (layoutManager instanceof GridLayoutManager) {
                            lastPosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                        } else if (layoutManager instanceof LinearLayoutManager) {
                            lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                            // A staggered grid reports one last position per span, and the largest
                            // is used: spans ending at 7 and 9 give 9.
                            int[] layoutArr = new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount()];
                            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(layoutArr);
                            lastPosition = findMax(layoutArr);
                        }
                        // 判断是否滚动至最后，上拉加载更多
                        if (lastPosition == recyclerView.getLayoutManager().getItemCount() - 1) {
                            if (isSlideDown) { // 上拉状态，加载更多
                                if (!isLoading) { // 未加载更多，加载更多
                                    onLoadMore();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                isSlideDown = dy >= 0;
            }

            private int findMax(int[] lastV) {
                int max = lastV[0];
                for (int value : lastV) {
                    if (value > max) {
                        max = value;
                    }
                }
                return max;
            }

        });

        setOnRefreshListener(this);
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecyclerView.setLayoutManager(manager);
    }

    public void setXRecyclerViewListener(IXRecyclerViewListener listener) {
        mListener = listener;
    }

    /**
     * 设置是否可以上拉加载
     * @param is
     */
    public void setLoadEnable(boolean is) {
        // Disabling reaches the footer, so setAdapter must come first. The listener stays, so
        // pull-to-refresh still works.
        this.isLoadMore = is;
        if (!is) {
            mXRecyclerViewAdapter.getXFooterView().hideView();
        }
    }

    /**
     * 设置适配器
     * @param adapter
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mXRecyclerViewAdapter = new XRecyclerViewAdapter(getContext(), adapter);
        // Only the whole-set onChanged callback is overridden, so notifyDataSetChanged on the
        // caller's adapter is passed on to the wrapper.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mXRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        // Passes the flag's value at this moment; later changes to isLoadMore update only this
        // view's field.
        mXRecyclerViewAdapter.setLoadMore(isLoadMore);
        mRecyclerView.setAdapter(mXRecyclerViewAdapter);
    }

    @Override
    public void onRefresh() {
        setRefreshing(true);
        // Keeps a scroll to the end during the refresh from starting a load-more.
        isLoadMore = false;
        if (mListener != null) {
            mListener.onRefresh();
        }
    }

    @Override
    public void onLoadMore() {
        // The load is marked as running before the listener is called, so idle events during the
        // load do not start another.
        setLoading();
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    /**
     * 刷新完成
     */
    public void refreshComplete() {
        // Stops the spinner, turns load-more back on and resets the footer to its visible pull-up
        // prompt.
        setRefreshing(false);
        isLoadMore = true;
        mXRecyclerViewAdapter.getXFooterView().initView();
    }

    /**
     * 加载失败
     */
    public void loadFailed() {
        isLoading = false;
        // refreshComplete resets the footer to the prompt first, and the next line then replaces
        // that text with the failure message, so this order is required.
        refreshComplete();
        mXRecyclerViewAdapter.getXFooterView().loadFailed();
    }

    /**
     * 设置加载中
     */
    public void setLoading() {
        isLoading = true;
        mXRecyclerViewAdapter.getXFooterView().loading();
    }

    /**
     * 设置加载完成
     *
     */
    public void setLoadComplete(boolean isLoadOver) {

        isLoading = false;
        // True means there are no more pages, so load-more stays off and the footer shows the
        // finished text. False returns the footer to the prompt so the next scroll to the end
        // loads again.
        if (isLoadOver) {
            isLoadMore = false;
            mXRecyclerViewAdapter.getXFooterView().loadComplete();
        } else {
            isLoadMore = true;
            mXRecyclerViewAdapter.getXFooterView().initView();
        }
    }


    /**
     * 隐藏加载提示，并关闭上拉加载
     */
    public void setLoadHide() {
        // Clears both flags, so no load counts as running and the scroll trigger stays off until a
        // refresh completes.
        isLoading = false;
        isLoadMore = false;
        mXRecyclerViewAdapter.getXFooterView().hideView();
    }


}
