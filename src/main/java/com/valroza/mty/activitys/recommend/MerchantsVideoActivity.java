/*
 * Lists two video collections from the intent, each in its own grid: the videoinfo list with
 * RealVideoAdapter and the jincaiInfo list with GreatVideoAdapter. A section whose list is empty
 * is hidden, but its grid still gets an adapter and a click listener built with this activity.
 * onDestroy passes the activity's handler to a libvlc call before leaving the shared activity
 * list. Pause and resume report page timing under merchants_video.
 */
package com.valroza.mty.activitys.recommend;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.activitys.recommend.cache.DiskCache;
import com.valroza.mty.adapter.GreatVideoAdapter;
import com.valroza.mty.adapter.RealVideoAdapter;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.view.My_GridView;

import java.util.ArrayList;

import org.videolan.libvlc.LibVLC;

/**
 * 实况和精彩视频页面
 *
 */
public class MerchantsVideoActivity extends  SwipeBackActivity{
	
	private My_GridView greatVideoGrid,realVideoGrid;
	private GreatVideoAdapter greatVideoAdapter;
	private RealVideoAdapter realVideoAdapter;
	private ImageView iconImage;
	private TextView iconText;
	LibVLC libVlc=null;
	/**
	 * Created with this activity and passed to the libvlc call in onDestroy.
	 */
	Handler handler=new MerchantsVideoHandler(MerchantsVideoActivity.this);
	ArrayList realVideos,greatVideos;
	private LinearLayout  greatVideoLayout,realVideoLayout;
	DiskCache diskCache;
	Context context;
	ProgressDialog loadingDialog;
	
	
	/**
	 * 返回按钮
	 */
	public void Back(View view)
	{
		finishWithAnimation();
	}
	
	
	@SuppressWarnings({ "unused", "unchecked" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_merchants_video);
		context=this;
		Mty_Application.activities.add(this);
		adjustForStatusBar(findViewById(R.id.statusLayout));
		// Both extras must be present: a missing list comes back null and the size() checks below
		// throw.
		realVideos=(ArrayList)getIntent().getSerializableExtra("videoinfo");
		greatVideos=(ArrayList)getIntent().getSerializableExtra("jincaiInfo");
		
		greatVideoLayout=findViewById(R.id.greatvideo_lay);
		realVideoLayout=findViewById(R.id.realvideo_lay);
		// Hiding affects only the section layout; the adapters below still receive the empty
		// lists.
		if (realVideos.size()==0) {
			realVideoLayout.setVisibility(View.GONE);
		}
		
		if (greatVideos.size()==0) {
			greatVideoLayout.setVisibility(View.GONE);
		}
	
		//初始化精彩视频
		greatVideoGrid=findViewById(R.id.greatvideo_gridview);
		greatVideoAdapter=new GreatVideoAdapter(MerchantsVideoActivity.this, greatVideos);
		greatVideoGrid.setAdapter(greatVideoAdapter);
		greatVideoGrid.setOnItemClickListener(new MerchantsVideoPlayItemListener(MerchantsVideoActivity.this));
	
		//初始化实况视频
		realVideoGrid=findViewById(R.id.realvideo_gridview);
		realVideoAdapter=new RealVideoAdapter(MerchantsVideoActivity.this, realVideos);
		realVideoGrid.setAdapter(realVideoAdapter);
		realVideoGrid.setOnItemClickListener(new MerchantsVideoMonitorItemListener(MerchantsVideoActivity.this));
		
		iconImage=this.findViewById(R.id.mty_icon_img);
	    iconText=this.findViewById(R.id.tv_mty_icon);
	    CommonUtils.startFadeAnimation(iconImage, iconText);

	}
	
	
	@Override
	protected void onDestroy() {
		// Runs before the activity leaves the shared list and before super.onDestroy.
		org.videolan.libvlc.d.a().b(handler);
		Mty_Application.activities.remove(MerchantsVideoActivity.this);
		super.onDestroy();
	}
	
	
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("merchants_video");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("merchants_video");
	}
	

}
