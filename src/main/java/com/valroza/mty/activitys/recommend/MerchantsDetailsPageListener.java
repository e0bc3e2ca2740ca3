/*
 * Keeps MerchantsDetailsActivity in step with its ViewPager. It clears autoScrollEnabled while the
 * user drags and sets it again once the pager is idle, and it moves the focus drawable to the dot
 * that matches the selected page.
 */
package com.valroza.mty.activitys.recommend;

import android.support.v4.view.ViewPager;

import com.valroza.mty.R;

final class MerchantsDetailsPageListener implements ViewPager.OnPageChangeListener {
    final MerchantsDetailsActivity activity;

    MerchantsDetailsPageListener(MerchantsDetailsActivity merchantsDetailsActivity) {
        activity = merchantsDetailsActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (state) {
            // 0 and 1 are ViewPager's idle and dragging states; the settling state falls to
            // default and leaves autoScrollEnabled unchanged.
            case 0:
                activity.autoScrollEnabled = true;
                return;
            case 1:
                activity.autoScrollEnabled = false;
                return;
            default:
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // The modulo lets page positions run past the dot count: with 4 dots, position 6 gives
        // index 2 the focused drawable and the other three the unfocused one.
        for (int index = 0; index < activity.dots.length; index++) {
            if (index == position % activity.dots.length) {
                activity.dots[index].setBackgroundResource(R.drawable.dian_focus);
            } else {
                activity.dots[index].setBackgroundResource(R.drawable.dian_unfocus);
            }
        }
    }
}
