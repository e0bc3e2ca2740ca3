/*
 * Callback that receives the index of the picture a user tapped.
 */
package com.valroza.mty.adapter;

public interface OnPictureSelectListener {

	/**
	 * PictureGridAdapter passes -1 for the add tile and otherwise the picture's list index.
	 */
	void onPictureSelected(int position);
	
}
