package com.cynemex.view.wheel.adapter;

import android.content.Context;

import com.cynemex.view.wheel.hh.WheelAdapter;

/**
 * Wheel adapter over an array; each item shows as its toString(), a null item as "".
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private final T[] mItems;

    /**
     * The context is not needed: WheelView draws the texts itself.
     */
    public ArrayWheelAdapter(Context context, T[] items) {
        mItems = items;
    }

    @Override
    public int getItemsCount() {
        return mItems == null ? 0 : mItems.length;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= getItemsCount() || mItems[index] == null) {
            return "";
        }
        return mItems[index].toString();
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            max = Math.max(max, getItem(i).length());
        }
        return max;
    }
}
