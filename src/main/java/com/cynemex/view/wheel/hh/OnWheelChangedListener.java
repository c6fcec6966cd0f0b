package com.cynemex.view.wheel.hh;

/**
 * Listener interface for {@link WheelView}. 
 * Handles the event of turning the wheel (changing the values).
 */
public interface OnWheelChangedListener {

	/**
	 * Callback method to be invoked when the wheel is turned.
	 * @param wheel the wheel view whose state has changed.
	 * @param oldValue the last value before change.
	 * @param newValue the new value in interval: [0..wheel.getCount() - 1]
	 */
	void onChanged(WheelView wheel, int oldValue, int newValue);

}
