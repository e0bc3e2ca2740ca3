/*
 * Click listener for the cancel text that dismisses the MapChooserPopup at once and calls neither
 * map callback.
 */
package com.view;

import android.view.View;

final class MapCancelListener implements View.OnClickListener {
    final MapChooserPopup popup;

    MapCancelListener(MapChooserPopup popup) {
        this.popup = popup;
    }

    public final void onClick(View v) {
        this.popup.dismiss();
    }
}
