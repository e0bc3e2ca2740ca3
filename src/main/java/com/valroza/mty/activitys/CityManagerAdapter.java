/*
 * Feeds the activity's foundCities list into a list view, one row per city, and each row shows
 * only the city name. A row is inflated once, its views are cached in a CityItemHolder stored as
 * the row's tag, and the row is reused through convertView afterwards.
 */
package com.valroza.mty.activitys;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valroza.mty.R;
import com.valroza.mty.model.City;

final class CityManagerAdapter extends BaseAdapter {

    final CityManagerActivity activity;

    CityManagerAdapter(CityManagerActivity a) {
        activity = a;
    }

    @Override
    public final int getCount() {
        int count = 0;
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (activity.foundCities == null) {
            count = 0;
        } else {
            count = activity.foundCities.size();
        }
        return count;
    }

    /**
     * getView reads foundCities directly by position, so items and ids are not provided here.
     */
    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        CityItemHolder cityHolder = null;
        LinearLayout layoutView = null;
        // A recycled row already carries its holder in its tag, so inflation and findViewById run
        // only for new rows. The tag must be set below, or the else branch would cast a missing
        // holder.
        if (convertView == null) {
            cityHolder = new CityItemHolder(this);
            layoutView = (LinearLayout) activity.getLayoutInflater().inflate(
                    R.layout.list_item, null);
            cityHolder.tvJd = layoutView.findViewById(R.id.tv_jd);
            cityHolder.tvName = layoutView
                    .findViewById(R.id.tv_name);
            cityHolder.tvNum = layoutView.findViewById(R.id.tv_num);
            cityHolder.tvButton = layoutView
                    .findViewById(R.id.tv_buttom);
            layoutView.setTag(cityHolder);
        } else {
            layoutView = (LinearLayout) convertView;
            cityHolder = (CityItemHolder) layoutView.getTag();
        }

        // tvNum and tvJd are hidden on every bind, recycled rows included, so only the name shows;
        // tvButton keeps its inflated state.
        cityHolder.tvName.setText(((City) activity.foundCities.get(position)).getName());
        cityHolder.tvNum.setVisibility(View.INVISIBLE);
        cityHolder.tvJd.setVisibility(View.INVISIBLE);
        return layoutView;
    }
}
