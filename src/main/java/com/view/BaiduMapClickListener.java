/*
 * Click listener that MapChooserPopup sets on its Baidu map row; each click makes one onSelected
 * call on the BaiduMapCallback given at construction.
 */
package com.view;

import android.view.View;

final class BaiduMapClickListener implements View.OnClickListener {
    final BaiduMapCallback callback;
    final MapChooserPopup popup;

    BaiduMapClickListener(MapChooserPopup popup, BaiduMapCallback callback) {
        this.popup = popup;
        this.callback = callback;
    }

    public final void onClick(View v) {
        this.callback.onSelected();
    }
}
