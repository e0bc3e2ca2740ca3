/*
 * Draws a filled dot near the top-right corner on top of a NetworkImageView image when showDot is
 * set, optionally in a larger form. onSizeChanged records the width and creates the dot paint, and
 * onDraw then centres the dot dotInset pixels in from the right and top edges.
 */
package com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;
import com.tools.CommonUtils;

/**
 * 带消息红点的网络图片控件
 *
 */
public class MessageImageView extends NetworkImageView {
	private int viewWidth;   //控件宽度
	private int viewHeight;  //控件高度
	private Paint dotPaint;  //红点画笔
	private int dotRadius = (int)CommonUtils.dpToPx(getContext(),4); // 红点半径
	private int dotInset = (int)CommonUtils.dpToPx(getContext(), 5);// 红点距右上角的偏移
	private boolean showDot = false; //是否显示消息红点
	private boolean largeDot = false;  //是否放大消息红点
	
	public MessageImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(showDot){
			if(largeDot){
				// These assignments replace the field values, so every later draw uses the larger
				// size as well.
				dotRadius = (int)CommonUtils.dpToPx(getContext(),4.5f);
				dotInset = (int)CommonUtils.dpToPx(getContext(), 16);
			}
			// The centre x is the width minus the inset: a 200px view with a 16px inset puts the
			// centre at (184, 16).
			canvas.drawCircle(viewWidth - dotInset, dotInset + 0, dotRadius, dotPaint);
		}
	}
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		//获取宽高
		viewWidth = w;
		viewHeight = h;
		//设置画笔
		dotPaint = new Paint();
		dotPaint.setColor(Color.parseColor("#F40D0D"));
		dotPaint.setAntiAlias(true); //抗锯齿
		dotPaint.setStyle(Paint.Style.FILL); //画笔样式为填充
	}
}
