/*
 * Photo choice popup with a dimmed full-width background and a bottom panel, pop_layout. Call
 * showAt to open it, because that slides the panel in. animateOut slides the panel out, and
 * PopupAnimationEndListener dismisses the popup only when that animation ends. The cancel row and
 * any touch released above the panel both go through animateOut. The take-photo and pick-photo
 * rows both forward to the caller's listener.
 */
package com.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.tools.CommonUtils;

/**
 * <h3>PopupWindow Class</h3>
 * <br>
 * Derived from PopupWindow, used to display custom
 * popup windows. Mainly used for selecting images
 */
public final class PhotoPickerPopup extends PopupWindow {
    /**
     * Subtracted from the screen height so the popup fits below the status bar.
     */
    private int statusBarHeight = 0;
    /**
     * Package-private so PopupOutsideTouchListener can look up pop_layout inside it.
     */
    View contentView;
    private LinearLayout takePhotoLayout;// take picture
    private LinearLayout pickPhotoLayout;// choose pictures
    private LinearLayout cancelLayout;// cancel
    private LinearLayout popLayout;
    private Context context;

    /**
     * PhotoPickerPopup
     * <p/>
     * Constructor
     *
     * @param context  Context
     * @param listener OnClickListener
     */
    public PhotoPickerPopup(Activity context, final View.OnClickListener listener) {
        super(context);

        this.context = context;
        statusBarHeight = CommonUtils.getStatusBarHeight(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popupwindow, null);
        popLayout = contentView.findViewById(R.id.pop_layout);
        // Take and pick rows get the same listener, so it must tell them apart by the clicked
        // view, for example by its id.
        takePhotoLayout = contentView.findViewById(R.id.linear_take_photo);
        pickPhotoLayout = contentView.findViewById(R.id.linear_pick_photo);
        cancelLayout = contentView.findViewById(R.id.linear_cancel);
        // Cancel button
        cancelLayout.setOnClickListener(new PopupCancelListener(this));
        // Pick local pictures
        pickPhotoLayout.setOnClickListener(listener);
        // Take photos
        takePhotoLayout.setOnClickListener(listener);
        this.setContentView(contentView);

        this.setWidth(Mty_Application.screenWidth);
        // For example, a 1920 px screen with a 72 px status bar gives a popup 1848 px tall.
        this.setHeight(Mty_Application.screenHeight - statusBarHeight);
        this.setFocusable(true);
        // Semi-transparent black drawable that dims whatever lies behind the panel.
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Touches on the content go to PopupOutsideTouchListener, which compares them with the
        // panel's top edge.
        contentView.setOnTouchListener(new PopupOutsideTouchListener(this));
    }

    /**
     * The popup stays open until the slide-out ends; calling dismiss directly would cut the
     * animation off.
     */
    public final void animateOut() {
        Animation outAnimation = AnimationUtils.loadAnimation(context, R.anim.housepop_bottom_out);
        popLayout.startAnimation(outAnimation);
        outAnimation.setAnimationListener(new PopupAnimationEndListener(this));
    }

    /**
     * Anchors the popup to the bottom of the anchor's window with zero offsets, then starts the
     * slide-in on the panel.
     */
    public final void showAt(View anchor) {
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        Animation inAnimation = AnimationUtils.loadAnimation(context, R.anim.housepop_bottom_in);
        popLayout.startAnimation(inAnimation);
    }
}
