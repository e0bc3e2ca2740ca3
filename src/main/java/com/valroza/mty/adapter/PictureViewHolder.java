/*
 * Holds the image, checkbox, add-tile layout and picture layout of one grid cell, so
 * PictureGridAdapter can switch between the two layouts when the cell is recycled.
 */
package com.valroza.mty.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

final class PictureViewHolder {

	final PictureGridAdapter adapter;
	
	ImageView		imageView;
	CheckBox		checkBox;
	LinearLayout	addLayout;
	LinearLayout	pictureLayout;
	PictureViewHolder(PictureGridAdapter pictureGridAdapter){
		adapter = pictureGridAdapter;
	}
	
}
