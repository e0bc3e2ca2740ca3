/*
 * A WebView carrying a 3px-high horizontal ProgressBar as a child, placed at the top with
 * AbsoluteLayout parameters, and a ProgressChromeClient built with this view. On each scroll the
 * bar's x and y are set to the new scroll offsets, so it stays at the visible top-left instead of
 * moving away with the page.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.valroza.mty.R;

public class ProgressWebView extends WebView{
    ProgressBar progressBar ; //实例化一个进度条
    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //实例化进度条为水平进度条的
        progressBar=new ProgressBar(context, null,android.R.attr.progressBarStyleHorizontal);
        //给进度条一个布局，设置成顶部
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, 3, 0, 0));
        //将进度条的样式设为progressbar drawable
        progressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.progressbar)); 
        //把进度条加载到webView中
        addView(progressBar); 
        setWebChromeClient(new ProgressChromeClient(this));
    } 
    
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// The cast works because the bar was given AbsoluteLayout.LayoutParams, which is the
		// LayoutParams type a WebView inherits.
		LayoutParams lp=(LayoutParams) progressBar.getLayoutParams();
		lp.x=l;
		lp.y=t;
		progressBar.setLayoutParams(lp);
		super.onScrollChanged(l, t, oldl, oldt);
	}
}
