/*
 * Touch listener on the popup content that starts the slide-out when a touch is released above the
 * top edge of pop_layout.
 */
package com.view;

import android.view.MotionEvent;
import android.view.View;

import com.valroza.mty.R;

final class PopupOutsideTouchListener implements View.OnTouchListener {
    final PhotoPickerPopup popup;

    PopupOutsideTouchListener(PhotoPickerPopup popup) {
        this.popup = popup;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View layout = popup.contentView.findViewById(R.id.pop_layout);
        final int layoutY = layout.getTop(); // Get Y coordinate
        int y = (int) event.getY();
        // For example, with the panel top at 1200, a release at y=800 closes the popup and a
        // release at y=1300 does not.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (y < layoutY) {
                popup.animateOut();
            }
        }
        // Returning true for every event, down included, keeps the rest of the gesture, ACTION_UP
        // among it, coming here.
        return true;
    }
}
