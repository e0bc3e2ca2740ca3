/*
 * Animation listener that dismisses the PhotoPickerPopup when the animation it is attached to
 * ends; start and repeat do nothing.
 */
package com.view;

import android.view.animation.Animation;

final class PopupAnimationEndListener implements Animation.AnimationListener {
    final PhotoPickerPopup popup;

    PopupAnimationEndListener(PhotoPickerPopup popup) {
        this.popup = popup;
    }

    public final void onAnimationEnd(Animation animation) {
        this.popup.dismiss();
    }

    public final void onAnimationRepeat(Animation animation) {
    }

    public final void onAnimationStart(Animation animation) {
    }
}
