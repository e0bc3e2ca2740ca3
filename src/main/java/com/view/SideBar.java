/*
 * A vertical index bar that draws one label per entry, spaced evenly over the view height less
 * 10dp, and turns a touch into the index under the finger. setItems fills the labels from City
 * names. dispatchTouchEvent maps each touch's y to an index and, when it changes, tells the
 * IndexSelectedListener, shows the label in the hint view and redraws; ACTION_UP hides the hint
 * again. setSelectedIndex changes the selection from code without calling the listener.
 */
package com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valroza.mty.model.City;
import com.tools.CommonUtils;

import java.util.List;

/**
 *  自定义右侧拼音快捷栏
 *
 */
public class SideBar extends View {

	/**
	 * Holds one empty label until setItems runs, so the bar has a single slot before data arrives.
	 */
	public String[] letters = {""}; //定义字母数组
	public List items;
	/**
	 * The index last reported or set; touches notify only when the new index differs, so dragging
	 * within one slot calls the listener once.
	 */
	private int selectedIndex = 0; //被选中的下标
	private int touchIndex;//手指按下的索引
	private Paint textPaint = new Paint(); //绘制字母用的画笔
	private float touchY = -1; //获取当前手指按下的Y坐标
	private boolean touching = true; //界面触摸状态
	
	private TextView hintView; //关联悬浮提示
	
	private IndexSelectedListener letterChangeListener; //字母索引改变监听器

	public SideBar(Context context,AttributeSet attributeSet) {
		super(context,attributeSet);
	}
	
	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * 设置手动选择
	 * 
	 * @param index
	 *            当前手动选择的索引
	 */
	public final void setSelectedIndex(int index) {
		touchIndex = index;
		// 索引超出范围时不处理
		if(touchIndex < 0 || touchIndex >= letters.length) return;
		selectedIndex = touchIndex;
		touchY = -1;
		invalidate();
	}
	
	/**
	 * 设置索引改变监听器
	 * 
	 * @param letterChangeListener
	 */
	public final void setOnLetterChangeListener(
			IndexSelectedListener letterChangeListener) {
		this.letterChangeListener = letterChangeListener;
	}
	
	/**
	 * 设置触摸时显示当前字母的悬浮提示
	 */
	public final void setHintView(TextView hintView) {
		this.hintView = hintView;
	}

    public final void setItems(List items){
    	this.items = items;
    	// Every element must be a City or the cast throws ClassCastException; an empty list leaves
    	// no labels, so touches select nothing and nothing is drawn.
    	int length = items.size();
		letters = new String[length];
		for(int i=0;i<length;i++){
			City item = (City) items.get(i);
			letters[i] = item.getName();
		}
    }
	
	/**
	 * 重写了触摸事件
	 * @param event
	 * @return 
	 */
   @Override
   public boolean dispatchTouchEvent(MotionEvent event) {
	   // Action代表触摸点类型 ，Y代表触摸点的Y轴坐标 上一次的索引
	   int action = event.getAction();
	   float y = event.getY();
	   int oldIndex = selectedIndex;
	   final IndexSelectedListener listener = letterChangeListener;
	   // 按触摸点在可用高度中的比例计算字母索引
	   touchIndex = (int) (y / (this.getHeight() - (int) CommonUtils.dpToPx(getContext(), 10)) * letters.length);
	   touching = false;
	   switch(action){
	       // Every action other than ACTION_UP, including DOWN and MOVE, goes through the index
	       // check.
	       default:
	    	   // 滑块索引改变时调用改变监听
	    	   if (oldIndex != touchIndex 
	        		&& touchIndex >=0
	        		&& touchIndex < letters.length) {
	        	   if(listener != null) {
	        		   listener.onIndexSelected(touchIndex);
	        	   }
	        	   if(hintView != null){
		        	   hintView.setText(letters[touchIndex]);
		        	   hintView.setVisibility(View.VISIBLE);
	        	   }
	           	   selectedIndex = touchIndex;
	           	   touchY = event.getY();
	           	   invalidate();
	           }
		   break;
           case MotionEvent.ACTION_UP: 
        	   touching = true;
        	   touchY = -1; //当触摸松开后进行相关重置
               invalidate();
               if(hintView != null) hintView.setVisibility(View.INVISIBLE);
		   break;
	   }
	   // Returning true consumes every event, so the bar receives the rest of the gesture.
	   return true;
   }
   
   /**
    * 绘制字母侧边栏
    * @param canvas
    */
   @Override
   protected void onDraw(Canvas canvas) {
	   super.onDraw(canvas);
       int height = this.getHeight(); // 获取对应高度
       int width = this.getWidth(); // 获取对应宽度
       // This is integer division before widening. For example, 480 / 20 gives 24px per letter,
       // with baselines at 24 * (i + 1). With no letters nothing is drawn.
       float unitHeight = letters.length == 0 ? 0 : (height - (int) CommonUtils.dpToPx(getContext(), 10)) / letters.length; // 获取每个字母区域的高度
       
       for (int i = 0; i < letters.length; i++) {
    	   // The paint is reset after each label, so colour, stroke width and text size are set
    	   // again on every pass.
    	   textPaint.setColor(Color.parseColor("#22A773"));
           textPaint.setAntiAlias(true); //设置抗锯齿
           textPaint.setStrokeWidth(CommonUtils.dpToPx(getContext(), 1)); //设置字笔触的宽度
           if (letters.length >= 20) {
        	   textPaint.setTextSize(CommonUtils.dpToPx(getContext(), 12));
           } else {
        	   textPaint.setTextSize(CommonUtils.dpToPx(getContext(), 13.5f));//设置字体大小
           }
           // width / 2 is integer division before half the text width is subtracted: width 41 and
           // text 10px wide give 20 - 5 = 15.
           float xPos = width / 2 - textPaint.measureText(letters[i]) / 2; // 计算字母起始x坐标
           int endColor = selectedIndex;
           canvas.drawText(letters[i], xPos, unitHeight * i + unitHeight, textPaint); //绘制字母
           textPaint.reset();
       }
    }
}
