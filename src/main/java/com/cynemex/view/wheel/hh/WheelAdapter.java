package com.cynemex.view.wheel.hh;

/**
 * Interface for {@link WheelView} adapter.
 * WheelView的适配器
 */
public interface WheelAdapter {
	
	/**
	 * @return the 项目数
	 */
	int getItemsCount();
	
	/**
	 * @return the item
	 * @param index 项目在适配器中的索引
	 */
	String getItem(int index);
	
	/**
	 * @return the maximum length of any item
     * 任何项目的最大长度
	 */
	int getMaximumLength();
}
