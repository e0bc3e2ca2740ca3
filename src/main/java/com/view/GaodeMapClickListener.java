/*
 * Click listener that MapChooserPopup sets on its Gaode map row; each click makes one onSelected
 * call on the GaodeMapCallback given at construction.
 */
package com.view;

import android.view.View;

final class GaodeMapClickListener implements View.OnClickListener {
    final GaodeMapCallback callback;
    final MapChooserPopup popup;

    GaodeMapClickListener(MapChooserPopup popup, GaodeMapCallback callback) {
        this.popup = popup;
        this.callback = callback;
    }

    public final void onClick(View v) {
        this.callback.onSelected();
    }
}
