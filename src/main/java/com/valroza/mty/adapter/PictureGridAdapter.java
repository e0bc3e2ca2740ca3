/*
 * Shows a grid whose first cell is an add tile, followed by one cell per ImageItem. For each
 * picture it shows a cached small bitmap or starts a PictureLoadTask to decode one, and it
 * reflects the item's selected state in a checkbox. Taps go through PictureClickListener to the
 * OnPictureSelectListener. PictureLoadTask reads pictures, cache and loadingTasks directly.
 */
package com.valroza.mty.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltarix.BitmapCache;
import com.valroza.mty.R;
import com.valroza.mty.model.ImageItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PictureGridAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Holds ImageItem elements. Grid position p maps to index p-1.
	 */
	List pictures;
	OnPictureSelectListener listener;
	BitmapCache cache;
	/**
	 * Tracks PictureLoadTasks that have started. Each task removes itself in onPostExecute.
	 */
	Set loadingTasks;

	public PictureGridAdapter(Context context, List pictures,
			OnPictureSelectListener listener) {
		this.context = context;
		this.pictures = pictures;
		this.listener = listener;
		this.cache = BitmapCache.getInstance();
		loadingTasks = new HashSet();
	}



	@Override
	public final int getCount() {
		// One extra cell for the add tile, so a null list still shows that tile.
		return pictures == null ? 1 : pictures.size() + 1;
	}

	@Override
	public final Object getItem(int position) {
		// The add tile at position 0 has no picture.
		return position == 0 ? null : pictures.get(position - 1);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		PictureViewHolder holder;
		if (view == null) {
			view = LayoutInflater.from(context).inflate(
					R.layout.picture_gv_item, null);
			holder = new PictureViewHolder(this);
			holder.imageView = view
					.findViewById(R.id.image_show_picture);
			holder.checkBox = view
					.findViewById(R.id.box_select_picture);
			holder.addLayout = view.findViewById(R.id.layout_photo);
			holder.pictureLayout  = view.findViewById(R.id.layout_picture);
			view.setTag(holder);
		} else {
			holder = (PictureViewHolder) view.getTag();
		}

		if (position == 0) {
			holder.pictureLayout.setVisibility(View.GONE);
			holder.addLayout.setVisibility(View.VISIBLE);
		} else {
			holder.pictureLayout.setVisibility(View.VISIBLE);
			holder.addLayout.setVisibility(View.GONE);
			// Small bitmaps are cached under the picture path followed by "small". PictureLoadTask
			// stores them under the same key.
			Bitmap bitmap = cache.getBitmap(((ImageItem) pictures.get(position - 1)).getPath()
					+ "small");
			if (bitmap == null) {
				// A placeholder is shown until the task sets the decoded bitmap on this image
				// view.
				holder.imageView.setImageResource(R.drawable.user_head_0);
				PictureLoadTask task = new PictureLoadTask(this, holder.imageView,
								position - 1);
				loadingTasks.add(task);
				task.execute(new String[] { ((ImageItem) pictures
						.get(position - 1)).getPath() });
			} else {
				holder.imageView.setImageBitmap(bitmap);
			}

			// The checkbox is made non-clickable so that a tap on it reaches the row's click
			// listener, and selection is driven only by ImageItem.isSelected.
			holder.checkBox.setClickable(false);
			if (((ImageItem) pictures.get(position - 1)).isSelected()) {
				holder.checkBox.setChecked(true);
			} else {
				holder.checkBox.setChecked(false);
			}

		}

		// Stores the list index, which is -1 for the add tile. This tag key is separate from the
		// holder tag, so both can coexist on the view.
		view.setTag(R.string.data, Integer.valueOf(position - 1));
		// A new listener is attached on every bind. It only reads the index tag, so it needs no
		// per-row state.
		view.setOnClickListener(new PictureClickListener(this));
		return view;
	}

}
