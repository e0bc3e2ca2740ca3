/*
 * Shows DiscoveryItem entries as item_discovery rows and caches each row's views in a
 * DiscoveryViewHolder. setItems swaps the whole list and refreshes the view. getView fills a row
 * from the item at its position: a network image two thirds of the screen width high, title, name,
 * temperature, distance, grade, up to two types, a weather icon, a camera badge, air quality text
 * and icon, and price.
 */
package com.valroza.mty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.valroza.mty.R;
import com.valroza.mty.model.DiscoveryItem;
import com.tools.CommonUtils;
import com.tools.WeatherResources;

import java.util.ArrayList;

public final class DiscoveryAdapter extends BaseAdapter {
    private Context context;
    /**
     * Entries are cast to DiscoveryItem when bound; until setItems is called the list is null and
     * getCount reports zero.
     */
    private ArrayList items;

    public DiscoveryAdapter(Context context) {
        this.context = context;
    }

    public final void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        DiscoveryViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_discovery, null);
            holder = new DiscoveryViewHolder(this);
            holder.loader = new com.daltarix.VolleyTools(context);
            holder.image = convertView.findViewById(R.id.item_discovery_img);
            holder.titleView = convertView.findViewById(R.id.item_discovery_title);
            holder.nameView = convertView.findViewById(R.id.item_discovery_name);
            holder.weatherImage = convertView.findViewById(R.id.item_discovery_weather);
            holder.temperatureView = convertView.findViewById(R.id.item_discovery_temperature);
            holder.airImage = convertView.findViewById(R.id.item_discovery_airimg);
            holder.airView = convertView.findViewById(R.id.item_discovery_air);
            holder.cameraImage = convertView.findViewById(R.id.item_discovery_camera);
            holder.distanceView = convertView.findViewById(R.id.item_discovery_distance);
            holder.gradeView = convertView.findViewById(R.id.item_discovery_grade);
            holder.typeView = convertView.findViewById(R.id.item_discovery_type);
            holder.typeTwoView = convertView.findViewById(R.id.item_discovery_type_two);
            holder.priceView = convertView.findViewById(R.id.item_discovery_price);
            convertView.setTag(holder);
        } else {
            holder = (DiscoveryViewHolder) convertView.getTag();
        }
        // The image height is two thirds of the screen width, computed in ints after the cast: a
        // 1080px screen gives 1080 / 3 * 2 = 720, and a 1000px screen gives 333 * 2 = 666.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout
                .LayoutParams.MATCH_PARENT, (int) CommonUtils.getScreenWidth(context) / 3 * 2);
        holder.image.setLayoutParams(layoutParams);
        holder.loader.displayNetworkImage(holder.image, ((DiscoveryItem) items.get(position))
                .getImageUrl().toString(), R.drawable.user_head_0, R.drawable.user_head_0);
        holder.titleView.setText(((DiscoveryItem) items.get(position)).getTitle());
        holder.nameView.setText(((DiscoveryItem) items.get(position)).getName());
        holder.temperatureView.setText(((DiscoveryItem) items.get(position)).getTemperature() + "℃");
        holder.distanceView.setText("距离" + ((DiscoveryItem) items.get(position)).getDistance() +
                "km");
        holder.gradeView.setText(((DiscoveryItem) items.get(position)).getGrade());

        // Types arrive as one comma-separated string: "a" fills only the first view and hides the
        // second, while "a,b,c" shows a and b and ignores the rest.
        String[] types = ((DiscoveryItem) items.get(position)).getTypes().split(",");
        if (types.length > 0 && types.length < 2) {
            holder.typeView.setText(types[0]);
            holder.typeTwoView.setVisibility(View.GONE);
        } else {
            holder.typeView.setText(types[0]);
            holder.typeTwoView.setVisibility(View.VISIBLE);
            holder.typeTwoView.setText(types[1]);
        }
        // The weather code string is turned into an int by CommonUtils.parseIntSafe and used as an
        // index into WeatherResources.dayIcons, so it must fall within that array's bounds.
        holder.weatherImage.setImageDrawable(context.getResources().getDrawable
                (WeatherResources.dayIcons[CommonUtils.parseIntSafe(((DiscoveryItem) items
                        .get(position)).getWeatherCode(), 43)]));
        // The camera badge shows only when the flag is exactly the string "true"; any other value
        // hides it.
        if (((DiscoveryItem) items.get(position)).getHasCamera().equals("true"))
            holder.cameraImage.setVisibility(View.VISIBLE);
        else
            holder.cameraImage.setVisibility(View.GONE);
        holder.airView.setText(((DiscoveryItem) items.get(position)).getAirQuality());
        // The same air quality string drives both the text and the icon that
        // CommonUtils.airQualityIcon picks.
        holder.airImage.setBackgroundResource(CommonUtils.airQualityIcon(((DiscoveryItem) items
                .get(position)).getAirQuality()));
        holder.priceView.setText("￥" + ((DiscoveryItem) items.get(position)).getPrice());
        return convertView;
    }
}
