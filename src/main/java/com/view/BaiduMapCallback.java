/*
 * Callback that BaiduMapClickListener calls once for each click on its view.
 */
package com.view;

public interface BaiduMapCallback {
    void onSelected();
}
