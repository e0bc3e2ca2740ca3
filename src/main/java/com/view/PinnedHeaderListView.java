/*
 * A ListView that draws the header of the section at the top of the visible list over the rows and
 * pushes it upward as the next section header arrives. The view registers itself as its own scroll
 * listener. onScroll picks the section for the first visible row from the SectionListAdapter, gets
 * or reuses a header view, measures it with the modes saved in onMeasure and computes
 * headerOffset. dispatchDraw then paints that header after the rows. Scroll events are forwarded
 * to a listener set through setOnScrollListener, and real section header rows under the pinned one
 * are hidden.
 */
package com.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**重写ListView，使其具备悬浮头功能
 */
public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener {
	private SectionListAdapter adapter;
	private View currentHeader;		      //当前悬浮头
	private OnScrollListener listener;    //滚动监听器
	/**
	 * Zero or negative: how far the pinned header is shifted up while the next section header
	 * pushes it out.
	 */
	private float headerOffset;	          //悬浮头偏移量
	/**
	 * Compared with the adapter's header type, so the current header view is reused only while
	 * that type is unchanged.
	 */
	private int currentHeaderViewType = 0; //当前悬浮头的视图类型
	private boolean headerEnabled = true; //悬浮头开关
	/**
	 * These hold only the MeasureSpec modes from the last onMeasure; measureAndLayout pairs the
	 * width mode with the list's measured width.
	 */
	private int headerWidthSpec;
    private int headerHeightSpec;
    private int currentSection = 0;       //当前区域号

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Registering with super directly means the overridden setOnScrollListener cannot replace
        // this view as the scroll listener, so onScroll runs on every scroll.
        super.setOnScrollListener(this);
    }
	
	public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

	/**
	 * 注册滚动监听器
	 * @param l 滚动监听器
	 */
	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Stores the listener so onScroll and onScrollStateChanged can forward events to it while
		// the list stays the registered listener.
		this.listener = l; // Don't call super.setOnScrollListener
	}
	
	/**
	 *为普通项设置点击监听器
	 * @param listener 点击监听器
	 */
	public final void setItemClickListener(SectionItemClickListener listener) {
		super.setOnItemClickListener(listener);
	}
    
	/**
	 * 设置适配器并清除当前悬浮头
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		// Clearing the header means the next onScroll builds a header from the new adapter instead
		// of reusing a view from the old one.
		currentHeader = null;
		// The adapter must be a SectionListAdapter or this cast throws ClassCastException. A null
		// adapter passes.
		this.adapter = (SectionListAdapter) adapter;
		super.setAdapter(adapter);
	}

	/**
	* 绘制分组视图
	*/
	@Override
    protected void dispatchDraw(Canvas canvas) {
    	super.dispatchDraw(canvas);
    	// 没有适配器、悬浮头关闭或悬浮头为空时不绘制
        if (adapter == null || !headerEnabled || currentHeader == null) {
            return;
        }
        // Saving and restoring keeps the translate and clip from affecting later drawing; the clip
        // covers the header's own height at its shifted position, so nothing of it spills below.
        int saveCount = canvas.save();
        // y方向的偏移是为了滚动效果
        canvas.translate(0, headerOffset);
        canvas.clipRect(0, 0, getWidth(), currentHeader.getMeasuredHeight());
        currentHeader.draw(canvas);
        canvas.restoreToCount(saveCount);
    }
	
	/**
	 * 记录传递进来的测量模式，用于后面调用measure方法生成测量值
	 */
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        headerWidthSpec = MeasureSpec.getMode(widthMeasureSpec);
        headerHeightSpec = MeasureSpec.getMode(heightMeasureSpec);
    }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The outside listener is told first, before any pinned-header handling.
		if (listener != null)
			listener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);

        // 如果关闭了悬浮头或未初始化，则不启动该功能 或以下情况时
        if (adapter == null 
        		|| adapter.getCount() == 0
        		|| ! headerEnabled
        		|| firstVisibleItem < getHeaderViewsCount()) {
        	
        	// With no adapter, an empty adapter, pinning off, or a list header view still at the
        	// top, nothing is pinned and every visible row is made visible again, undoing earlier
        	// hiding.
        	this.currentHeader = null;
        	headerOffset = 0;

        	for(int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
        		View child = getChildAt(i - firstVisibleItem);
        		if(child != null) child.setVisibility(View.VISIBLE);
        	}
            
            return;
        }
        
        // adjust position for customized header views
        firstVisibleItem = firstVisibleItem - getHeaderViewsCount();
        
        // start creating / recycling of section header views
        int section = adapter.getSectionForPosition(firstVisibleItem);
        int headerViewType = adapter.getHeaderViewType();
        //如果第一个头部标识没有消失或改变时,将第一个头部的视图作为回收视图 
        View recycleView = (currentHeaderViewType == headerViewType && currentHeader != null) ? currentHeader : null;

        // 第一个头部区域号与当前区域号相同并可回收视图不为空则不重新测量
        boolean getNewHeaderView = ! (section == currentSection && recycleView != null);
        
        // The adapter gets the old header to refill; it is measured only when the section changed
        // or nothing could be reused, so scrolling within one section reuses the view without
        // measuring.
        View newHeaderView = adapter.getSectionView(section, recycleView, this);
        if(getNewHeaderView){
        	measureAndLayout(newHeaderView);
        	currentSection = section;
        }
        // The second measureAndLayout does work only if the view requested a layout, so an
        // unchanged header is not measured again.
        this.currentHeader = newHeaderView;
        // 对头部视图进行布局计算
        measureAndLayout(currentHeader);
        
        currentHeaderViewType = headerViewType;
        // The offset starts at zero on each scroll and changes only if a section header row
        // overlaps the pinned area.
        headerOffset = 0;
        
        // 根据每个头部标识的位置，设置视图的y轴偏移量并根据悬浮头的显隐控制其下view的显隐
        for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
            // i is an adapter position after the list headers are removed, and i -
            // firstVisibleItem gives its child index.
            if (adapter.isSectionHeader(i)) {
                View header = getChildAt(i - firstVisibleItem);
                float headerTop = header.getTop();
                float pinnedHeaderHeight = currentHeader.getMeasuredHeight();
                //控制悬浮头下不需要显示的view的显隐
                header.setVisibility(View.VISIBLE);
                //当头部标识进入悬浮头的有效区域时,调整悬浮头
                if (pinnedHeaderHeight >= headerTop && headerTop > 0) {
                    // A header row whose top is 30 and height 50, under a pinned header 50 tall,
                    // gives 30 - 50 = -20, so the pinned header is drawn 20px higher.
                    headerOffset = headerTop - header.getHeight();
                }
                //头部标识已移到悬浮头下方时,将其隐藏
                else if (headerTop <= 0) {
                	// A header row at or above the top is hidden so it does not show twice under
                	// the pinned copy.
                	header.setVisibility(View.INVISIBLE);
                }
            }
        }
        
        // Redraw so dispatchDraw paints the new header at the new offset.
        invalidate();
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if(listener != null)
		listener.onScrollStateChanged(view, scrollState);
	}
	
	/**
     * Measures and lays out the given view if it has requested a layout.
     * @param view the section header view
     */
    private void measureAndLayout(View view) {
    	// Views that have not requested a layout keep their current size and position.
    	if (view.isLayoutRequested()) {
	    	int widthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), headerWidthSpec);
	        int heightSpec;
	        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
	        // A positive layout height is used exactly; MATCH_PARENT, WRAP_CONTENT (negative
	        // constants) or zero measure unconstrained, so the header takes its own height.
	        if(layoutParams != null && layoutParams.height > 0) {
	        	heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
	        } else {
	        	heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
	        }
	    	view.measure(widthSpec, heightSpec);
	        // Laid out at the origin; dispatchDraw places it by translating the canvas.
	        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    	}
    }
}
