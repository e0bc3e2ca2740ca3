/*
 * Wraps an inflated house type list in a full-width popup shown at the bottom of the anchor's
 * window. The caller supplies both the adapter and the row click listener, so the popup holds no
 * selection of its own. dismissPopup and hide both just dismiss it.
 */
package com.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.valroza.mty.R;
import com.valroza.mty.adapter.HouseAdapter;

/**
 * 房型选择弹窗：从底部弹出的房型列表，行的顺序即房型列表的顺序，点一行交给传入的监听
 */
public final class HouseTypePopupWindow extends PopupWindow {
	private final ListView listView;

	public HouseTypePopupWindow(Activity context, AdapterView.OnItemClickListener listener, HouseAdapter adapter) {
		super(context);
		View contentView = LayoutInflater.from(context).inflate(R.layout.house_type_popup, null);
		listView = contentView.findViewById(R.id.house_type_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(listener);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup takes input while it is shown.
		setFocusable(true);
		// 有背景时点弹窗外面会关闭弹窗
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		setAnimationStyle(R.style.PopupAnimation);
	}

	public final void showPopup(View anchor) {
		// Offsets of zero place the popup flush against the bottom edge; the anchor only supplies
		// the window to show in.
		showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
	}

	public final void dismissPopup() {
		dismiss();
	}

	public final void hide() {
		dismiss();
	}
}
