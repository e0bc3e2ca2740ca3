/*
 * Removes a tapped picture from ContactPictureAdapter's list and refreshes the grid.
 */
package com.valroza.mty.adapter;

import android.view.View;

import com.valroza.mty.R;

final class PictureRemoveListener implements View.OnClickListener {
    final ContactPictureAdapter adapter;

    PictureRemoveListener(ContactPictureAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_remove:
                // Unboxed to int so List.remove(int) removes by index, not by looking for an equal
                // object.
                int position = (Integer) v.getTag();
                adapter.pictures.remove(position);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
