package com.view;

/**
 * 滚动回调（Mty_HorizontalScrollView 持有，未调用任何方法）
 */
public interface ScrollCallback {
}
