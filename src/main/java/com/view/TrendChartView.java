/*
 * onDraw lays everything out from the day count and the view size: each of n columns gets width/n,
 * text and icons sit in fixed dp bands above and below, and both temperature lines share one
 * vertical scale built from the known highs and lows. drawLine draws each series with the one
 * shared paint, recoloring it before each use.
 */
package com.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.HashMap;
import java.util.List;

/**
 * 天气趋势图：每天一列等宽，自上而下是星期（weekDate）、日期（date）、白天图标和天气（Toptype）、
 * 高温折线与低温折线、夜间图标和天气（lowtype）。高温100、低温-100表示未知：不画点，折线在此断开。
 */
public class TrendChartView extends View {
	/**
	 * Each entry is read by the keys weekDate, date, Toptype and lowtype. The high and low arrays
	 * and both icon arrays must hold at least days.size() entries, indexed by day.
	 */
	private final List<HashMap> days;
	private final int[] high, low;
	private final Bitmap[] highIcons, lowIcons;
	private final String todayLabel;
	private int topTextColor = Color.WHITE, lowTextColor = Color.WHITE;
	private int topLineColor = Color.YELLOW, lowLineColor = Color.CYAN;
	private boolean showGrid;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float dp;

	public TrendChartView(Context context, List<HashMap> days, int[] high, int[] low, Bitmap[] highIcons, Bitmap[] lowIcons,
			String todayLabel) {
		super(context);
		this.days = days;
		this.high = high;
		this.low = low;
		this.highIcons = highIcons;
		this.lowIcons = lowIcons;
		this.todayLabel = todayLabel;
		dp = context.getResources().getDisplayMetrics().density;
		// With less than about 181 dp of height, plotH drops to its floor of 1.
		setMinimumHeight((int) (300 * dp));
	}

	public void setTopTextColor(int color) {
		topTextColor = color;
	}

	public void setLowTextColor(int color) {
		lowTextColor = color;
	}

	public void setTopLineColor(int color) {
		topLineColor = color;
	}

	public void setLowLineColor(int color) {
		lowLineColor = color;
	}

	public void setShowGrid(Boolean show) {
		// A null Boolean counts as false.
		showGrid = show != null && show;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int n = days.size();
		if (n == 0) {
			return;
		}
		float colW = getWidth() / (float) n, text = 13 * dp, icon = 28 * dp;
		// With text at 13 dp and icons at 28 dp, chartTop is 84 dp and chartBottom sits 58 dp
		// above the bottom edge.
		float chartTop = 4 * text + icon + 4 * dp, chartBottom = getHeight() - 2 * text - icon - 4 * dp;
		// Only known values set the scale. If every value is unknown, max minus min wraps around,
		// but drawLine then draws no point.
		int max = Integer.MIN_VALUE, min = Integer.MAX_VALUE;
		for (int i = 0; i < n; i++) {
			if (high[i] != 100) {
				max = Math.max(max, high[i]);
				min = Math.min(min, high[i]);
			}
			if (low[i] != -100) {
				max = Math.max(max, low[i]);
				min = Math.min(min, low[i]);
			}
		}
		// At 300 dp tall, plotTop is 110 dp and plotH is 119 dp; with max 30 and min 20, a value
		// of 25 lands at 110 + 0.5 × 119 = 169.5 dp.
		float span = Math.max(1, max - min), plotTop = chartTop + 2 * text, plotH = Math.max(1, chartBottom - text - plotTop);
		paint.setTextSize(text);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < n; i++) {
			// Column centre: at 700 px wide with 7 days, colW is 100 and day 2 sits at x 250.
			float x = colW * i + colW / 2;
			Object week = days.get(i).get("weekDate");
			paint.setColor(topTextColor);
			// Only the column whose weekDate equals todayLabel is bold, and bold is reset right
			// after so later text is plain.
			paint.setFakeBoldText(todayLabel != null && todayLabel.equals(week));
			drawText(canvas, week, x, text);
			paint.setFakeBoldText(false);
			drawText(canvas, days.get(i).get("date"), x, 2 * text + 2 * dp);
			drawIcon(canvas, highIcons[i], x, 2 * text + 4 * dp, icon);
			drawText(canvas, days.get(i).get("Toptype"), x, 3 * text + icon + 6 * dp);
			paint.setColor(lowTextColor);
			drawIcon(canvas, lowIcons[i], x, chartBottom + 2 * dp, icon);
			drawText(canvas, days.get(i).get("lowtype"), x, chartBottom + icon + text + 4 * dp);
			if (showGrid && i > 0) {
				paint.setColor(Color.GRAY);
				canvas.drawLine(colW * i, 0, colW * i, getHeight(), paint);
			}
		}
		drawLine(canvas, high, 100, topLineColor, topTextColor, colW, plotTop, plotH, max, span, -6 * dp);
		// Highs treat 100 as unknown and put their labels 6 dp above the point; lows treat -100 as
		// unknown and put theirs one text height plus 6 dp below.
		drawLine(canvas, low, -100, lowLineColor, lowTextColor, colW, plotTop, plotH, max, span, text + 6 * dp);
	}

	// 一条温度折线：已知的点画圆点和度数，相邻两天都已知才连线
	private void drawLine(Canvas canvas, int[] values, int unknown, int lineColor, int textColor, float colW, float plotTop,
			float plotH, int max, float span, float labelOffset) {
		float lastX = 0, lastY = 0;
		boolean hasLast = false;
		for (int i = 0; i < days.size(); i++) {
			// An unknown day breaks the line: the next known point starts afresh, with no segment
			// back to the earlier one.
			if (values[i] == unknown) {
				hasLast = false;
				continue;
			}
			float x = colW * i + colW / 2, y = plotTop + (max - values[i]) / span * plotH;
			paint.setColor(lineColor);
			paint.setStrokeWidth(2 * dp);
			if (hasLast) {
				canvas.drawLine(lastX, lastY, x, y, paint);
			}
			canvas.drawCircle(x, y, 3 * dp, paint);
			paint.setColor(textColor);
			canvas.drawText(values[i] + "°", x, y + labelOffset, paint);
			lastX = x;
			lastY = y;
			hasLast = true;
		}
	}

	private void drawText(Canvas canvas, Object value, float x, float baseline) {
		if (value != null) {
			canvas.drawText(value.toString(), x, baseline, paint);
		}
	}

	private void drawIcon(Canvas canvas, Bitmap bitmap, float x, float top, float size) {
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, null, new Rect((int) (x - size / 2), (int) top, (int) (x + size / 2), (int) (top + size)), paint);
		}
	}
}
