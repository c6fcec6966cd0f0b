/*
 * A ScrollView that appends a footer to its only child and asks for more data when the user drags
 * to the bottom. On the first measure pass it inflates the footer, hidden, at the end of the
 * child. During a drag, reaching the bottom shows the "loading" hint and posts onLoadMore to run
 * after DELAY milliseconds. loadPosted limits this to one post per touch gesture and is cleared
 * when the finger lifts or the gesture is cancelled. The caller then hides the footer with
 * stopLoadMore or switches it to the "no more" hint with showNoMoreHint.
 */
package com.syrelio.driver.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.syrelio.driver.R;

public class XScrollView extends ScrollView {


    /**
     * Created when the view is constructed, so it posts to the Looper of the constructing thread.
     */
    private Handler handler = new Handler();
    private View foodView;
    private TextView hint;
    /**
     * Keeps the footer from being added again on later measure passes.
     */
    private boolean isMeasure;
    /**
     * True once a load has been posted during the current gesture.
     */
    private boolean loadPosted;

    public XScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(false);
    }

    public XScrollView(Context context) {
        this(context, null);
    }

    public XScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The footer is added after the first measure pass, which requires that the ScrollView's
        // child at index 0 already exists and is a ViewGroup.
        if (!isMeasure){
            isMeasure=true;
            addFoodView();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int y = getScrollY();
                // The bottom is reached when the child's height is no more than the scroll offset
                // plus the viewport height. For example, a child of 2000, a view of 800 and a
                // scrollY of 1200 give 2000 <= 2000, which triggers. Requiring y > 0 means content
                // that fits without scrolling never triggers a load.
                if (y > 0 && !loadPosted && getChildAt(0).getMeasuredHeight() <= y + getHeight()) {
                    loadPosted = true;
                    if (foodView != null) {
                        foodView.setVisibility(View.VISIBLE);
                        hint.setText(getContext().getResources().getString(R.string.loading));
                    }
                    // load more data after a short delay
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The listener is read when the delayed task runs, not when it is
                            // posted.
                            if (listener != null) {
                                listener.onLoadMore();
                            }
                        }
                    }, DELAY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting here lets every new drag to the bottom post another load, even while
                // an earlier load has not finished.
                loadPosted = false;
                break;
            default:
                break;
        }
        // Every event is still passed to ScrollView, so scrolling behaves normally.
        return super.onTouchEvent(ev);
    }


    /**
     * Delay in milliseconds before onLoadMore runs.
     */
    private final int DELAY = 800;

    private XScrollViewListener listener;

    public interface XScrollViewListener {
        void onLoadMore();
    }

    public void setXScrollViewListener(XScrollViewListener listener) {
        this.listener = listener;
    }


    /**
     * Each call inflates a fresh footer, appends it as the last child of the content ViewGroup,
     * and replaces the foodView and hint references.
     */
    public void addFoodView() {
        foodView = LayoutInflater.from(getContext()).inflate(R.layout.view_xscrollview_footer, null);
        foodView.setVisibility(View.GONE);
        hint = (TextView) foodView.findViewById(R.id.hint);
        ViewGroup viewGroup = (ViewGroup) getChildAt(0);
        viewGroup.addView(foodView,viewGroup.getChildCount());
    }

    /**
     * Before the first measure pass foodView is null, so neither branch has any effect.
     */
    public void setPullLoadEnable(boolean isEnable) {
        if (isEnable && foodView != null) {
            foodView.setVisibility(View.VISIBLE);
            hint.setText(getContext().getResources().getString(R.string.loading));
        } else if (foodView != null) {
            foodView.setVisibility(View.GONE);
        }
    }

    public void stopLoadMore() {
        if (foodView != null) {
            foodView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the footer with the "no more" text instead of hiding it.
     */
    public void showNoMoreHint(){
        if (foodView !=null){
            foodView.setVisibility(View.VISIBLE);
            hint.setText(getContext().getResources().getString(R.string.no_more));
        }
    }

}
