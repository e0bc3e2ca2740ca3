/*
 * Opens the weather forecast from the details screen's weather row and checks the trend chart, the
 * warnings list and pull to refresh. Legacy graphics mode makes Robolectric's canvas record
 * drawing calls. drawChart draws the chart view onto a fresh Canvas, and chartTexts reads back
 * every text drawn on it. openForecast waits until trendLayout holds its one chart child, so every
 * test draws a loaded chart.
 */
package com.valroza.mty.activitys.recommend;

import static com.valroza.mty.activitys.recommend.MerchantsDetailsTest.open;
import static com.valroza.mty.activitys.recommend.MerchantsDetailsTest.text;
import static com.valroza.mty.activitys.user.OrdersTest.pullDown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.valroza.mty.AppTestCase;
import com.valroza.mty.R;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.List;

/**
 * The weather forecast: the trend chart, the warnings, pull to refresh, and days whose
 * temperature is unknown. The chart's drawing is read from Robolectric's recording canvas.
 */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class WeatherForecastTest extends AppTestCase {

	private static Weather_Forecast_Activity openForecast(String busiId) {
		MerchantsDetailsActivity details = open(busiId);
		((View) details.weatherView.getParent()).performClick();
		Weather_Forecast_Activity weather = start(Weather_Forecast_Activity.class, nextStarted(details));
		// The chart view is added once the forecast loads; drawing any earlier would find no
		// child.
		waitFor(() -> weather.trendLayout.getChildCount() == 1);
		return weather;
	}

	private static ShadowLegacyCanvas drawChart(Weather_Forecast_Activity weather) {
		Canvas canvas = new Canvas();
		weather.trendLayout.getChildAt(0).draw(canvas);
		// In LEGACY mode the canvas's shadow is a ShadowLegacyCanvas, which keeps a history of the
		// text and circle calls.
		return (ShadowLegacyCanvas) Shadow.extract(canvas);
	}

	private static List<String> chartTexts(Weather_Forecast_Activity weather) {
		ShadowLegacyCanvas canvas = drawChart(weather);
		List<String> texts = new ArrayList<String>();
		// Texts are collected in drawing order, so the tests check containment rather than
		// position.
		for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
			texts.add(canvas.getDrawnTextEvent(i).text);
		}
		return texts;
	}

	@Test
	public void showsFiveDaysAndTheWarningsAndRefreshesOnPull() throws Exception {
		Weather_Forecast_Activity weather = openForecast("b1");
		List<String> texts = chartTexts(weather);
		// Day labels, weather conditions and the °-suffixed highs and lows must all be drawn; on
		// failure, the message lists every text that was drawn.
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("今天", "多云", "小雨", "24°", "16°", "27°", "18°")));
		// the sixth day (23°) is left out
		assertFalse(texts.contains("23°"));
		assertEquals(1, weather.warnAdapter.getCount());
		View row = weather.warnAdapter.getView(0, null, null);
		TextView title = (TextView) row.findViewById(R.id.tv_title);
		assertEquals("重庆市发布雷电黄色预警", text(title));
		// The yellow warning's title is drawn in #F0DC00.
		assertEquals(Color.parseColor("#F0DC00"), title.getCurrentTextColor());
		assertTrue(text((TextView) row.findViewById(R.id.tv_time)).endsWith("08:00"));

		// Setting the first value of the first forecast day to 30 on the server, then pulling
		// down, shows that the chart is rebuilt from a new request.
		server.busi.merchants.get("b1").getJSONArray("forecast").getJSONArray(0).put(0, "30");
		pullDown(weather.scrollView);
		// The refresh is asynchronous, and each check redraws the chart from scratch.
		waitFor(() -> chartTexts(weather).contains("30°"));
	}

	@Test
	public void unknownTemperaturesAreNotDrawn() {
		// one day has no high and another no low: they are read as 100 and -100
		Weather_Forecast_Activity weather = openForecast("b3");
		List<String> texts = chartTexts(weather);
		assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("18°", "9°", "20°", "8°")));
		assertFalse(texts.contains("100°"));
		assertFalse(texts.contains("-100°"));
		// five days, two lines, two points missing
		assertEquals(8, drawChart(weather).getCirclePaintHistoryCount());
	}
}
