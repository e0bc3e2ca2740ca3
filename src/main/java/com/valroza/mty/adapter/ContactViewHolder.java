/*
 * Holds the views of one contact feed row. ContactListAdapter.getView fills it once when the row
 * is inflated and keeps it as the row view's tag, so recycled rows skip the lookups.
 */
package com.valroza.mty.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.daltarix.VolleyTools;

final class ContactViewHolder {
    final ContactListAdapter adapter;
    ImageView markImage;
    TextView sendTimeView;
    NetworkImageView headImage;
    TextView line2Text;
    //查看全部
    LinearLayout showMoreLayout;
    TextView titleView;
    TextView contentView;
    LinearLayout showLayout;
    TextView showMoreText;
    TextView nameView;
    /**
     * The five picture arrays run in parallel with nine entries each, one per picture slot; index
     * i in each array refers to the same slot.
     */
    LinearLayout[] pictureLayouts;
    ImageView[] pictureImages;
    TextView[] pictureTitles;
    TextView[] pictureLine1Views;
    TextView[] pictureLine2Views;
    TextView nameView1;
    TextView nameView2;
    LinearLayout detailsLayout;
    //点赞
    TextView goodNumView;
    LinearLayout goodLayout;
    ImageView goodImage;
    //查看
    TextView seeNumView;
    LinearLayout seeLayout;
    //转发
    TextView transpondNumView;
    LinearLayout shareLayout;
    ImageView moreDetailsImage;
    VolleyTools requestLoader;

    ContactViewHolder(ContactListAdapter adapter) {
        this.adapter = adapter;
        pictureLayouts = new LinearLayout[9];
        pictureImages = new ImageView[9];
        pictureTitles = new TextView[9];
        pictureLine1Views = new TextView[9];
        pictureLine2Views = new TextView[9];
    }
}
