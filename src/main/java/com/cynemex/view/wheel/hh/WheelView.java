/*
 * Draws a picker wheel from a WheelAdapter and turns vertical drags into current-item changes.
 * Touch moves add to mScrollOffset; every half-row crossed shifts the offset by a full row and
 * calls setCurrentItem, which wraps or clamps the index and notifies the listeners. Drawing places
 * rows around the centre at the current item plus the offset. Release drops the offset to 0 with
 * no fling or animation.
 */
package com.cynemex.view.wheel.hh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel. The current item is drawn in the middle between two lines, the
 * neighbours above and below it; dragging moves the current item one row per row height.
 */
public class WheelView extends View {

    private static final int TEXT_COLOR_CURRENT = 0xFF333333;
    private static final int TEXT_COLOR_OTHER = 0xFFAAAAAA;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private WheelAdapter mAdapter;
    private int mCurrentItem = 0;
    /**
     * Sets the measured height as rows × row height; the default of 5 gives 200 dp.
     */
    private int mVisibleItems = 5;
    private boolean mCyclic = false;
    /**
     * Listeners are kept in add order and called in that order; adding the same listener twice
     * calls it twice.
     */
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final int mItemHeight;
    /**
     * Vertical drag offset of the rows, less than one row height.
     */
    private float mScrollOffset = 0;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(LINE_COLOR);
        // The row height is fixed at 40 dp when the view is built; later text size or density
        // changes do not alter it.
        mItemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
    }

    public void setViewAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        // Keeps the current index inside the new item range, without notifying.
        int count = getItemsCount();
        // An index past the end is pulled back to the last item, but with an empty adapter the old
        // index is kept as it is.
        if (count > 0 && mCurrentItem >= count) {
            mCurrentItem = count - 1;
        }
        mScrollOffset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        // requestLayout is needed because the measured height depends on the visible row count.
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Out-of-range indexes wrap on a cyclic wheel and are clamped otherwise. A change is reported
     * to the changing listeners.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count > 0) {
            if (mCyclic) {
                // Java's % keeps the sign, so the extra + count maps negatives into range; with 5
                // items, -1 becomes 4 and 7 becomes 2. On a non-cyclic wheel, -1 becomes 0.
                index = ((index % count) + count) % count;
            } else {
                index = Math.max(0, Math.min(index, count - 1));
            }
        }
        // With no items the index passes through unchanged, so it is stored even if out of range.
        if (index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        // The listeners are copied before the loop so a listener may add another during its
        // callback without a ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, old, index);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(mItemHeight * mVisibleItems, heightMeasureSpec);
        // The width follows the parent's spec; without an exact or bounded width it falls back to
        // the minimum width.
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float top = centerY - mItemHeight / 2f;
        canvas.drawLine(0, top, getWidth(), top, mLinePaint);
        canvas.drawLine(0, top + mItemHeight, getWidth(), top + mItemHeight, mLinePaint);

        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        // One extra row is drawn on each side so rows sliding in during a drag already appear; 5
        // visible rows draw offsets -3 to 3.
        int half = mVisibleItems / 2 + 1;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative, so this shift puts the text's vertical middle on y rather than its
        // baseline.
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = -half; i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * mItemHeight + mScrollOffset;
            mTextPaint.setColor(i == 0 ? TEXT_COLOR_CURRENT : TEXT_COLOR_OTHER);
            canvas.drawText(mAdapter.getItem(index), getWidth() / 2f, y + baseline, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops a scrolling parent from taking over the drag once it starts on the wheel.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // Dragging down by more than half a row shows the previous item, up the next one.
                while (mScrollOffset > mItemHeight / 2f && (mCyclic || mCurrentItem > 0)) {
                    mScrollOffset -= mItemHeight;
                    setCurrentItem(mCurrentItem - 1);
                }
                while (mScrollOffset < -mItemHeight / 2f && (mCyclic || mCurrentItem < getItemsCount() - 1)) {
                    mScrollOffset += mItemHeight;
                    setCurrentItem(mCurrentItem + 1);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing snaps the rows straight back to the centre line.
                mScrollOffset = 0;
                invalidate();
                break;
        }
        // Returning true after ACTION_DOWN is what keeps the MOVE and UP events coming to this
        // view.
        return true;
    }
}
