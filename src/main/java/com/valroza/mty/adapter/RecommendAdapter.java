/*
 * Binds Banner objects to item_recommend rows, each with a network header image. Banners whose
 * source is "mty" also get a title, name, temperature, weather, air quality and camera indicators.
 * Other banners show only the image, with the texts cleared and the indicator icons hidden. Rows
 * are recycled through a RecommendHolder holding the row's views and one VolleyTools loader.
 */
package com.valroza.mty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.daltarix.VolleyTools;
import com.valroza.mty.R;
import com.valroza.mty.model.Banner;
import com.tools.CommonUtils;
import com.tools.WeatherResources;

import java.util.ArrayList;

public final class RecommendAdapter extends BaseAdapter {
  private Context context = null;
  private ArrayList items = null;

  public RecommendAdapter(Context context, ArrayList items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public final int getCount() {
    int count = 0;
    if (items != null) {
      count = items.size();
    }
    return count;
  }

  @Override
  public final Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @SuppressWarnings("deprecation")
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    RecommendHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_recommend, null);
      holder = new RecommendHolder(this);
      holder.imageLoader = new VolleyTools(context);
      holder.headImage = convertView.findViewById(R.id.item_recommend_img);
      holder.titleView = convertView.findViewById(R.id.item_recommend_title);
      holder.nameView = convertView.findViewById(R.id.item_recommend_name);
      holder.weatherIcon = convertView.findViewById(R.id.item_recommend_weather);
      holder.temperatureView = convertView
          .findViewById(R.id.item_recommend_temperature);
      holder.airIcon = convertView.findViewById(R.id.item_recommend_airimg);
      holder.airView = convertView.findViewById(R.id.item_recommend_air);
      holder.cameraIcon = convertView.findViewById(R.id.item_recommend_camera);
      convertView.setTag(holder);
    } else {
      holder = (RecommendHolder) convertView.getTag();
    }

    // The image height is two thirds of the screen width, computed with integer division. A screen
    // 1080 wide gives 1080 / 3 * 2 = 720, and one 1000 wide gives 333 * 2 = 666.
    RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        (int) CommonUtils.getScreenWidth(context) / 3 * 2);
    holder.headImage.setLayoutParams(headParams);
    holder.imageLoader.displayNetworkImage(holder.headImage,
        ((Banner) items.get(position)).getImageUrl().toString(), R.drawable.user_head_0, R.drawable.user_head_0);
    // Both branches set every view they touch, so a recycled row never keeps the previous banner's
    // values. The weather and air icons are made visible again here because the other branch hides
    // them.
    if (((Banner) items.get(position)).getSource().equals("mty")) {
      holder.weatherIcon.setVisibility(View.VISIBLE);
      holder.airIcon.setVisibility(View.VISIBLE);
      holder.titleView.setText(((Banner) items.get(position)).getTitle());
      holder.nameView.setText(((Banner) items.get(position)).getName());
      holder.temperatureView.setText(((Banner) items.get(position)).getTemperature() + "℃");
      // CommonUtils.parseIntSafe turns the weather string into an index into
      // WeatherResources.dayIcons, with 41 passed as its second argument.
      holder.weatherIcon.setImageDrawable(context.getResources().getDrawable(
          WeatherResources.dayIcons[CommonUtils.parseIntSafe(
              ((Banner) items.get(position)).getWeather(), 41)]));
      // The camera icon appears only when getCamera returns exactly the string "true".
      if (((Banner) items.get(position)).getCamera().equals("true")) {
        holder.cameraIcon.setVisibility(View.VISIBLE);
      } else {
        holder.cameraIcon.setVisibility(View.GONE);
      }
      holder.airView.setText(((Banner) items.get(position)).getAir());
      // The same air text drives both the label and the icon that CommonUtils.airQualityIcon
      // chooses.
      holder.airIcon.setBackgroundResource(CommonUtils.airQualityIcon(((Banner) items.get(position)).getAir()));
    } else {
      holder.titleView.setText("");
      holder.nameView.setText("");
      holder.temperatureView.setText("");
      holder.weatherIcon.setVisibility(View.GONE);
      holder.cameraIcon.setVisibility(View.GONE);
      holder.airView.setText("");
      holder.airIcon.setVisibility(View.GONE);
    }

    return convertView;
  }

}
