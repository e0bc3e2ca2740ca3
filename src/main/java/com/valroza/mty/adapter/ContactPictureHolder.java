/*
 * View cache for one cell of ContactPictureAdapter's picture grid. Only the adapter is set by the
 * constructor, and the four views are null until the adapter assigns them.
 */
package com.valroza.mty.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Caches a picture cell's views. A cell shows either pictureLayout with removeImage, or addLayout.
 */
final class ContactPictureHolder {
    RelativeLayout pictureLayout;
    LinearLayout addLayout;
    ImageView pictureImage;
    ImageView removeImage;
    final ContactPictureAdapter adapter;

    ContactPictureHolder(ContactPictureAdapter adapter) {
        this.adapter = adapter;
    }
}
