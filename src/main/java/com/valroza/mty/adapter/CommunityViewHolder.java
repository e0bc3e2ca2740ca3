/*
 * Caches every child view of one CommunityAdapter row, found once when the row is inflated, so
 * rebinding a recycled row needs no lookups. The five parallel arrays hold one entry per picture
 * block, index i in each referring to the same block, and all have length nine to match the
 * adapter's nine block ids.
 */
package com.valroza.mty.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.daltarix.VolleyTools;

final class CommunityViewHolder {
    NetworkImageView headImage;
    ImageView markImage;
    TextView line2Text;
    TextView titleText;
    TextView nameText;
    TextView sendTimeText;
    TextView contentText;
    LinearLayout show2Layout;
    LinearLayout showMoreLayout;
    TextView showMoreText;
    LinearLayout goodLayout;
    LinearLayout seeLayout;
    LinearLayout shareLayout;
    TextView goodNumText;
    ImageView goodImage;
    TextView seeNumText;
    TextView transpondNumText;
    /**
     * Created with each row by the adapter.
     */
    VolleyTools request;
    LinearLayout detailsLayout;
    TextView name1Text;
    TextView name2Text;
    ImageView moreDetailsImage;
    LinearLayout[] itemLayouts;
    ImageView[] itemImages;
    TextView[] itemTitles;
    TextView[] itemBottomLine1s;
    TextView[] itemBottomLine2s;
    final CommunityAdapter adapter;

    CommunityViewHolder(CommunityAdapter adapter) {
        this.adapter = adapter;
        this.itemLayouts = new LinearLayout[9];
        this.itemImages = new ImageView[9];
        this.itemTitles = new TextView[9];
        this.itemBottomLine1s = new TextView[9];
        this.itemBottomLine2s = new TextView[9];
    }
}
