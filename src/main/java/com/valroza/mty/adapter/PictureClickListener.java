/*
 * Forwards a tap on a picture grid cell to the adapter's OnPictureSelectListener, using the index
 * the adapter stored on the view.
 */
package com.valroza.mty.adapter;

import android.view.View;

import com.valroza.mty.R;

final class PictureClickListener implements View.OnClickListener{

	final PictureGridAdapter adapter;
	
	PictureClickListener(PictureGridAdapter pictureGridAdapter){
		adapter = pictureGridAdapter;
	}
	
	
	@Override
	public final void onClick(View v) {
		// Reads the index saved under the R.string.data tag key by PictureGridAdapter.getView. It
		// is -1 for the add tile.
		int position = ((Integer) v.getTag(R.string.data));
		// Uses the adapter's listener as it is at click time, so a null listener throws here.
		adapter.listener.onPictureSelected(position);
	}

}
