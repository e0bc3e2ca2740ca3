/*
 * View holder caching one warning row's icon and text views so WeatherWarnAdapter can reuse rows
 * without looking them up again.
 */
package com.valroza.mty.activitys.recommend;

import android.widget.ImageView;
import android.widget.TextView;

class WarnItemHolder {
	
	final WeatherWarnAdapter adapter;
	ImageView image;
	TextView title, content, time;
	
	WarnItemHolder(WeatherWarnAdapter adapter) {
		this.adapter = adapter;
	}
}
