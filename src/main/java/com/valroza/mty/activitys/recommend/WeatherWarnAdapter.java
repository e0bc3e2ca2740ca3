/*
 * List adapter over the warnings in activity.weatherData, which it reads on every call, so
 * notifyDataSetChanged after a new parse shows the new list. Rows are inflated once and their
 * views cached in a WarnItemHolder stored as the view tag. Each bind sets an icon chosen by
 * warning type, the publish time formatted as month/day hour:minute, the content, and a title
 * colored by warning level.
 */
package com.valroza.mty.activitys.recommend;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valroza.mty.R;
import com.valroza.mty.model.WarnInfo;
import com.tools.CommonUtils;
import com.tools.WeatherResources;

class WeatherWarnAdapter extends BaseAdapter {

	final Weather_Forecast_Activity activity;
	
	WeatherWarnAdapter(Weather_Forecast_Activity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// A null warnings list counts as empty, so getView is not asked for any rows.
		return activity.weatherData.getWarnings() == null ? 0
				: activity.weatherData.getWarnings().size();
	}

	@Override
	public Object getItem(int position) {
		return activity.weatherData.getWarnings().get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WarnItemHolder holder = null;
		if (convertView == null) {
			holder = new WarnItemHolder(this);
			convertView = activity.getLayoutInflater().inflate(R.layout.warn_item, null);
			holder.image = convertView.findViewById(R.id.image_warn);
			holder.title = convertView.findViewById(R.id.tv_title);
			holder.time = convertView.findViewById(R.id.tv_time);
			holder.content = convertView.findViewById(R.id.tv_content);
			convertView.setTag(holder);
		} else {
			// A recycled row reuses the holder saved by setTag, so every row's views are found
			// only once.
			holder = (WarnItemHolder) convertView.getTag();
		}
		
		WarnInfo warnInfo = activity.weatherData.getWarnings().get(position);
		// The parsed warning type is used directly as an index into bigWeatherIcons.
		holder.image.setImageResource(WeatherResources.bigWeatherIcons[CommonUtils.parseIntSafe(warnInfo.getWarnType(), 73)]);
		holder.time.setText(CommonUtils.convertDateFormat(warnInfo.getPublishTime(),
				"MM月dd日  HH:mm"));
		holder.content.setText(warnInfo.getContent());
		holder.title.setText(warnInfo.getTitle());
		// The level string is parsed to an int, with 0 as the given default, and is then mapped to
		// a color.
		holder.title.setTextColor(getLevelColor(CommonUtils.parseIntSafe(warnInfo.getLevel(), 0)));
		return convertView;

	}

	/**
	 * Levels 1 to 4 map to blue (#008CFF), yellow (#F0DC00), orange (#FF9600) and red (#D82E29);
	 * any other level keeps the title white.
	 */
	private int getLevelColor(int level) {
		String colorStr = "#ffffff";
		switch (level) {
		case 1:
			colorStr = "#008CFF";
			break;
		case 2:
			colorStr = "#F0DC00";
			break;
		case 3:
			colorStr = "#FF9600";
			break;
		case 4:
			colorStr = "#D82E29";
			break;

		default:
			break;
		}
		return Color.parseColor(colorStr);
	}
}
