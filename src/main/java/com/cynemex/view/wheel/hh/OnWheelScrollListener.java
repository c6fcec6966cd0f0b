package com.cynemex.view.wheel.hh;

/**
 * 滚轮滚动状态的监听器
 * 
 */
public interface OnWheelScrollListener {

	/**
	 * 开始滚动时的回调函数
	 * @param wheel 当前正在滚动的滚轮控件
     */
	void onScrollingStarted(WheelView wheel);

	/**
	 * finished scrolling is called when the wheel is stop scrolling
	 * 停止滚动时的回调函数
	 * @param wheel 当前已停止滚动的滚轮控件
     */
	void onScrollingFinished(WheelView wheel);
}
