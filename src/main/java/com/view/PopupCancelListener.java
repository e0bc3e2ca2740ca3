/*
 * Cancel row click listener that starts the popup's slide-out rather than dismissing it at once.
 */
package com.view;

import android.view.View;

final class PopupCancelListener implements View.OnClickListener {
    final PhotoPickerPopup popup;

    PopupCancelListener(PhotoPickerPopup popup) {
        this.popup = popup;
    }

    public final void onClick(View v) {
        this.popup.animateOut();
    }
}
