package com.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valroza.mty.R;

/**
 * <h3>PopupWindow Class</h3>
 * <br>
 * Derived from PopupWindow, used to display custom
 * popup windows. Mainly used for map options -
 * choose to use Baidu or Gaode
 */
public final class MapChooserPopup extends PopupWindow {
    private LinearLayout baiduMapLayout, gaodeMapLayout;// body layout
    private TextView cancelText;// cancel
    private View contentView;// body object

    /**
     * MapChooserPopup
     *
     * @param context       Context
     * @param baiduCallback Baidu map callback
     * @param gaodeCallback Gaode map callback
     */
    public MapChooserPopup(Activity context, BaiduMapCallback baiduCallback, GaodeMapCallback gaodeCallback) {
        // The map rows only call their callback. Closing the popup after a choice is left to the
        // callback.
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.show_map_dialog, null);
        baiduMapLayout = contentView.findViewById(R.id.layout_baidu_map);
        gaodeMapLayout = contentView.findViewById(R.id.layout_gaode_map);
        // Cancel button
        cancelText = contentView.findViewById(R.id.tv_cancel);

        // Cancel dismisses at once; the animation style below plays on show and dismiss.
        cancelText.setOnClickListener(new MapCancelListener(this));
        baiduMapLayout.setOnClickListener(new BaiduMapClickListener(this, baiduCallback));
        gaodeMapLayout.setOnClickListener(new GaodeMapClickListener(this, gaodeCallback));

        this.setContentView(contentView);
        // MATCH_PARENT in both directions, so the popup covers the whole window.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);

        // Enter and exit animations come from the PopupAnimation style.
        this.setAnimationStyle(R.style.PopupAnimation);
        // A transparent background adds no dimming of its own.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
