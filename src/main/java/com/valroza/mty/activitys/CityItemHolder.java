/*
 * Holds one city row's text views so CityManagerAdapter can rebind recycled rows without new view
 * lookups.
 */
package com.valroza.mty.activitys;

import android.widget.TextView;

final class CityItemHolder {

    TextView tvName;

    TextView tvJd;

    TextView tvButton;

    TextView tvNum;

    final CityManagerAdapter adapter;

    CityItemHolder(CityManagerAdapter a) {
        adapter = a;
    }

}
