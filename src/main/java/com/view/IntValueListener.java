package com.view;

/**
 * 整形值监听器
 */
public interface IntValueListener {
	/**
	 * int值变化
	 * 
	 * @param newValue
	 *            新值
	 */
	void onValueChanged(int newValue);
}
