package com.view;

import android.view.animation.Animation;

final class MerchantsAnimationListener implements Animation.AnimationListener {
final MerchantsScrollView view;
    
    MerchantsAnimationListener(MerchantsScrollView view) {
    	this.view = view;
    }
    
	@Override
	public final void onAnimationEnd(Animation animation) {
		// 最后，回到原来的位置
		view.innerView.clearAnimation();
		// clearAnimation first, so the finished transform no longer applies on top of the new Y.
		// normalRect is already empty here, so the child goes back to its layout top by offset 0.
		view.innerView.setTranslationY(0);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
