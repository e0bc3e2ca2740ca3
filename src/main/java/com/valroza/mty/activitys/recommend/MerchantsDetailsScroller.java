/*
 * A Scroller that ignores the duration callers ask for and runs every scroll for scrollDuration
 * milliseconds, which is 1500 by default and 500 after setFastMode.
 */
package com.valroza.mty.activitys.recommend;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public final class MerchantsDetailsScroller extends Scroller {
    final MerchantsDetailsActivity activity;
    /**
     * Milliseconds used by both startScroll overloads; setFastMode is the only code that changes
     * it.
     */
    private int scrollDuration = 1500;

    public MerchantsDetailsScroller(MerchantsDetailsActivity merchantsDetailsActivity, Context context, Interpolator interpolator) {
        super(context, interpolator);
        activity = merchantsDetailsActivity;
    }

    public final void setFastMode() {
        scrollDuration = 500;
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        // Without this override, the four-argument form would use Scroller's own default duration.
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }

    // the requested duration is ignored in favour of scrollDuration
    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, scrollDuration);
    }
}
