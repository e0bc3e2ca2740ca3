/*
 * Adds an elastic overscroll to a ScrollView. When the content is already at its top or bottom and
 * the finger keeps pulling past that edge, the first child is shifted by half the finger distance,
 * and on release it animates back. onFinishInflate picks the child, and onInterceptTouchEvent and
 * onTouchEvent share downY and the two first-move flags. normalRect holds the child's layout
 * bounds while a pull is in progress. A pull goes through three moves: the first records
 * normalRect, the second restarts downY at the finger, and later moves set the child's Y. Each
 * scroll offset change is passed to an IntValueListener.
 */
package com.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

import com.valroza.mty.Mty_Application;

/*
 * 名称：scrollview快速滚动 自动回弹的实现
 */

public class MerchantsScrollView extends ScrollView {
	     /**
	      * Null until onFinishInflate finds a child; while it is null, onTouchEvent leaves every
	      * touch to ScrollView.
	      */
	     View innerView;//ScrollView的孩子，也就是ScrollView中的view
	     private float downY;// 用于记录按下时的y坐标
	     /**
	      * Empty means no pull is in progress; it is filled on the first move at an edge and
	      * emptied on ACTION_UP once the return animation has started.
	      */
	     Rect normalRect = new Rect();// 用于记录初始位置
	     private IntValueListener scrollListener;
	     /**
	      * Each flag stays true until the first pull move at its edge restarts downY; the opposite
	      * edge sets it back to true, so switching edges restarts the offset from the new finger
	      * position.
	      */
	     private boolean isUpFirstMove = true;
	     private boolean isDownFirstMove = true;
	     public MerchantsScrollView(Context context, AttributeSet attrs) {
	        this(context, attrs, 0);
	     }
	     public MerchantsScrollView(Context context, AttributeSet attrs, int defStyle) {
	        super(context, attrs, defStyle);
	     }

	     /**
	     * 设置滑动监听接口
	     *
	     * @param scrollListener 滑动监听接口
	     */
	    public final void setScrollListener(IntValueListener scrollListener) {
	        this.scrollListener = scrollListener;
	     }
	    
	     /** 
	      * 在xml文件解析完成后执行，获得在xml中配置的子View
	      */
	     @Override
	     protected void onFinishInflate() {
	         // Only the first child becomes innerView; with no children it stays null.
	         if (getChildCount() > 0) {
	             innerView = getChildAt(0);
	         }
	     }

	     @Override
	     public boolean onInterceptTouchEvent(MotionEvent ev) {
	    	Mty_Application.debugLog();
	         // Resetting downY and both flags on ACTION_DOWN here covers presses that a child
	         // consumes, so later moves in onTouchEvent measure from the real press point; the
	         // intercept decision itself is left to ScrollView.
	         switch (ev.getAction()) {
	         case MotionEvent.ACTION_DOWN:
	        	 this.downY = ev.getY();
	        	 isUpFirstMove = true;
	        	 isDownFirstMove = true;
	        	 break;
	         case MotionEvent.ACTION_MOVE:
	        	 break;
	         default:
	             break;
	          }
	         return super.onInterceptTouchEvent(ev);
	     }
	     @Override
	     protected void onScrollChanged(final int scrollX, final int t, int oldScrollX, int oldScrollY) {
	         // 调用ScrollViewListener接口的反法
	    	 super.onScrollChanged(scrollX, t, oldScrollX, oldScrollY);
	    	 String scrollLog = "onScrollChanged:getscrollY:" + getScrollY();
	     	 Mty_Application.debugLog();
	         // t is the new vertical scroll offset, passed on unchanged, so the listener receives
	         // 120 once the content has scrolled 120px down.
	         if (scrollListener != null) {
	        	 scrollListener.onValueChanged(t);
	         }
	     } 
	     @Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
		}

	    @Override
	    public boolean onTouchEvent(MotionEvent ev) {
	    	Mty_Application.debugLog();
	        if (innerView == null) {//没有子视图
	            return super.onTouchEvent(ev);
	        } else {
	            switch (ev.getAction()) {
	            case MotionEvent.ACTION_DOWN:
	                downY = ev.getY();// 按下时的y坐标
	                isUpFirstMove = true;// 相对Y轴0点，第一次进入
	                isDownFirstMove = true;// 相对Y轴trueTop点，第一次进入
	                break;
	            case MotionEvent.ACTION_MOVE:
	                float moveY = ev.getY();// 滑动的时候y坐标
	                // trueTop is the largest possible scrollY: a child 1500px tall in a 1000px
	                // view gives 500, and the bottom branch runs only when getScrollY() equals
	                // exactly that value.
	                int trueTop = innerView.getMeasuredHeight() - getHeight();// 可滚动的最大距离
	                String moveLog = "ACTION_MOVE=" + getScrollY() + ",offset=" + trueTop;
	                Mty_Application.debugLog();
	                // At the bottom edge with the finger moving up (moveY below downY) the pull is
	                // handled here; otherwise the top check runs, and failing that ScrollView
	                // scrolls normally.
	                if (getScrollY() == trueTop && moveY - downY< 0) {// 滑动与触摸y坐标方向 一致(高度上最底部)
	                	// The first edge move only records the child's layout bounds and falls
	                	// through to ScrollView, so normalRect.top is the rest position for every
	                	// later offset.
	                	if(normalRect.isEmpty()){
	                		normalRect.set(innerView.getLeft(), innerView.getTop(),
	                                innerView.getRight(), innerView.getBottom());
	                	}else if(isDownFirstMove){
	                		Mty_Application.debugLog();
	                		isDownFirstMove = false;// 滚动时判断后更改相应标志
	                		downY = ev.getY();
	                		isUpFirstMove = true;// 相对Y轴0点，第一次进入
	                	}else{
	                		// The child follows at half the finger distance. For example, downY
	                		// 500 and moveY 380 give offset 60, so the child moves up 60px.
	                		// Returning true stops ScrollView from scrolling.
	                		float offset = (downY - moveY) / 2;
	                		String deltaLog = "ACTION_MOVE--deltaY=" + offset;
	                		Mty_Application.debugLog();
	                		innerView.setY(normalRect.top - offset);
	                		return true;
	                	 }
	                } else if (getScrollY() == 0 && moveY - downY > 0) {
	                	if(normalRect.isEmpty()){
	                		normalRect.set(innerView.getLeft(), innerView.getTop(), innerView.getRight(), innerView.getBottom());
	                	}else if(isUpFirstMove){
	                		Mty_Application.debugLog();
	                		isUpFirstMove = false;
	                		downY = ev.getY();
	                		isDownFirstMove = true;// 相对Y轴trueTop点，第一次进入
	                	}else{
	                		// For example, downY 200 and moveY 320 give offset -60, so the child
	                		// sits 60px below its rest position.
	                		float offset = (downY - moveY) / 2;
	                		String deltaLog = "ACTION_MOVE--deltaY=" + offset;
	                		Mty_Application.debugLog();
	                		innerView.setY(normalRect.top - offset);
	                		return true;
	                	 }
	                } else {
	                	// Neither edge pull applies, so ScrollView handles the move; normalRect
	                	// keeps whatever it held.
	                	return super.onTouchEvent(ev);
	                }
	                break;
	            case MotionEvent.ACTION_UP:
	            	boolean isNeedAnimation = false;
	            	// Any move at an edge fills normalRect, so release animates back even if the
	            	// finger returned close to where it started.
	            	if (!normalRect.isEmpty()) {// 不是初始位置，即移动后
	                    isNeedAnimation = true;
	                }
	            	// 开启移动动画移动到初始位置
	                if (isNeedAnimation) {
	                	String enterLog = "动画进入：innerY："+innerView.getY();
	                	Mty_Application.debugLog();
	                	String positionLog = "inner.getY():" + innerView.getY() +",normal.top:" + normalRect.top;
	                	Mty_Application.debugLog();
	                	// This animates the drawn position from its current offset back to its
	                	// layout top over 200 ms. The Y property itself is not changed here.
	                	TranslateAnimation animation = new TranslateAnimation(0, 0, 0,-innerView.getTranslationY());
	                    animation.setDuration(200);
	                    innerView.startAnimation(animation);
	                    animation.setAnimationListener(new MerchantsAnimationListener(this));
	                    
	                    // 设置回到正常的布局位置
	                    normalRect.setEmpty();
	                }
	                break;
	             }
	             // ACTION_DOWN, the first two edge moves and ACTION_UP also reach ScrollView's own
	             // handling, so its drag state stays in step with the gesture.
	             return super.onTouchEvent(ev);
	         }
	     }
}
