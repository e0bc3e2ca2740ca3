/*
 * Draws a crop frame over the screen: a translucent mask over the four areas around the frame and
 * a white border around it, then tells the registered callback that drawing finished. The frame's
 * size is worked out on the first draw from the screen size and the 0.75 height-to-width ratio.
 * While manualPosition is false, the frame is recentered on every draw. The inner getters give the
 * area inside the border.
 */
package com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.tools.CommonUtils;

public class ClipView extends View {

	/**
	 * 图像顶部到View顶部的距离 也就是：图像部分全部遮罩时：topMargin = 图像高度
	 */
	private int topMargin = 0;

	public final int getTopMargin() {
		return topMargin;
	}

	/**
	 * 设定图像顶部到View顶部的距离 也就是：图像部分全部遮罩时：topMargin = 图像高度
	 * 
	 * @param topMargin
	 */
	public final void setTopMargin(int topMargin) {
		this.topMargin = topMargin;
	}

	private Paint maskPaint = new Paint();
	private Paint borderPaint = new Paint();

	// 宽高比： 宽度 : 高度 = 4 : 3
	private double ratio = 0.75;

	private int frameWidth = -1;

	private int frameHeight = -1;

	private int frameLeft = 0;
	private int frameTop = 0;

	private int strokeWidth = 1;

	private boolean manualPosition = false;

	private Context context;

	public ClipView(Context context) {
		super(context);
		this.context = context;
	}

	public ClipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public ClipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	private ClipDrawCallback callback;

	/**
	 * 绘制结束回调
	 * 
	 * @param callback
	 */
	public final void setCallback(ClipDrawCallback callback) {
		this.callback = callback;
	}

	/**
	 * Inset by one stroke width; before the first draw frameWidth is -1, so this returns -2.
	 */
	public final int getInnerWidth() {
		return frameWidth - strokeWidth;
	}

	public final int getInnerHeight() {
		return frameHeight - strokeWidth;
	}

	public final int getInnerLeft() {
		return frameLeft + strokeWidth;
	}

	public final int getInnerTop() {
		return frameTop + strokeWidth;
	}

	public final void clearCallback() {
		callback = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The screen size, not the view's own size, sets both the frame and the extent of the
		// mask.
		int width = (int) CommonUtils.getScreenWidth(context);
		int height = (int) CommonUtils.getScreenHeight(context);

		// 未设置截取框时，按宽高比计算默认大小
		if (frameWidth == -1 || frameHeight == -1) {
			// Portrait 1080 x 1920 gives width 1030 and height 772.
			frameWidth = width - 50;
			frameHeight = (int) (frameWidth * ratio);

			// Landscape 1920 x 1080 gives height 1030 and width 1373, so the frame fits the short
			// side.
			if (width > height) {
				frameHeight = height - 50;
				frameWidth = (int) (frameHeight / ratio);
			}
		}

		// 手动设置显示位置时，不计算frame的left和top
		if (!manualPosition) {
			// Example: 1080 x 1920 with a 1030 x 772 frame gives left 25 and top 574.
			frameLeft = (width - frameWidth) / 2;
			frameTop = (height - frameHeight) / 2;
		}

		// A Paint's default color is black, so alpha 100 of 255 gives a translucent dark mask.
		maskPaint.setAlpha(100);

		// 上边的矩形
		canvas.drawRect(0, topMargin, width, frameTop, maskPaint);
		// 左边的
		canvas.drawRect(0, frameTop, frameLeft, frameTop + frameHeight,
				maskPaint);
		// 右边的
		canvas.drawRect(frameLeft + frameWidth, frameTop, width, frameTop
				+ frameHeight, maskPaint);
		// 下边的
		canvas.drawRect(0, frameTop + frameHeight, width, height, maskPaint);

		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStrokeWidth(strokeWidth);

		canvas.drawRect(frameLeft, frameTop, frameLeft + frameWidth, frameTop
				+ frameHeight, borderPaint);

		// Runs after every draw, so the frame values are already set when it is called.
		if (null != callback) {
			callback.onDrawFinished();
		}
	}
}
