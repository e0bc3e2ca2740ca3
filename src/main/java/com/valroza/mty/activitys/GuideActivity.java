/*
 * First-launch guide: it inflates three pages, each with a sampled image, and puts them in a
 * ViewPager through GuidePagerAdapter. The TYPE, URL and TITLE intent extras are handed to the
 * adapter. A row of dot images, one per page, shows the current page: initDots marks page 0 as
 * current, and onPageSelected moves the white dot as the user swipes. Unlike the other screens it
 * extends Activity directly, and it registers in the shared activity list like them.
 */
package com.valroza.mty.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.adapter.GuidePagerAdapter;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

//该页面为App启动引导页
public class GuideActivity extends Activity implements ViewPager.OnPageChangeListener {
    //保存当前页面
    private int currentPage;
    // 页面适配器
    private GuidePagerAdapter pagerAdapter;
    private Context context;
    private ViewPager viewPager;
    private List pageViews;
    private ImageView[] dotViews;
    private View pageTwo;
    private View pageThree;
    private View pageFour;
    private String launchUrl;
    private String launchType;
    private String launchTitle;
    // 初始化页面指示点
    private void initDots(){
        LinearLayout dotLayout = findViewById(R.id.ll);
        // The layout R.id.ll needs at least as many children as there are pages, and each one must
        // be an ImageView, or the cast or lookup fails.
        dotViews = new ImageView[pageViews.size()];
        for (int i=0; i<pageViews.size(); i++) {
            dotViews[i] = (ImageView) dotLayout.getChildAt(i);
            dotViews[i].setImageResource(R.drawable.guide_dot_black);
        }
        // Every dot is first reset to black, then dot 0 is marked white, so currentPage and the
        // dots start out in agreement.
        currentPage = 0;
        dotViews[currentPage].setImageResource(R.drawable.guide_dot_white);
    }

    //打开引导界面的初始化
    @Override
    protected void onCreate(Bundle bundle){
        super.onCreate(bundle);
        setContentView(R.layout.guide);

        context = this;
        // 将当前Activity保存到ActivityStack统一管理
        Mty_Application.activities.add(this);

        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The translucent status bar is only requested on KitKat and later.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // 获取启动参数
        launchType = getIntent().getStringExtra("TYPE");
        launchUrl = getIntent().getStringExtra("URL");
        launchTitle = getIntent().getStringExtra("TITLE");
        // 实现引导界面滑动
        LayoutInflater inflater = LayoutInflater.from(this);
        pageViews = new ArrayList();

        pageTwo = inflater.inflate(R.layout.what_new_two, null);
        ImageView actionOne = pageTwo.findViewById(R.id.image_action1);
        // Images are decoded through decodeResourceSampled and are not set straight from the
        // resource.
        actionOne.setImageBitmap(CommonUtils.decodeResourceSampled(context, R.drawable.action1));
        pageViews.add(pageTwo);

        pageThree = inflater.inflate(R.layout.what_new_three, null);
        ImageView actionTwo = pageThree.findViewById(R.id.image_action2);
        actionTwo.setImageBitmap(CommonUtils.decodeResourceSampled(context, R.drawable.action2));
        pageViews.add(pageThree);

        pageFour = inflater.inflate(R.layout.what_new_four, null);
        ImageView actionThree = pageFour.findViewById(R.id.image_action3);
        actionThree.setImageBitmap(CommonUtils.decodeResourceSampled(context, R.drawable.action3));
        pageViews.add(pageFour);

        // The adapter receives the page list and the three launch values.
        pagerAdapter = new GuidePagerAdapter(pageViews, this, launchType, launchUrl, launchTitle);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        // initDots runs after pageViews is filled, because it sizes the dot array from that list.
        initDots();
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // 释放内存
        System.gc();

        // 清除ActivityStack中的引用
        Mty_Application.activities.remove(this);

    }


    /**
     * Required by OnPageChangeListener; scroll state and scroll offsets are ignored.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    //切换页面时更新指示点
    @Override
    public void onPageSelected(int position) {
        // The dots change only for an in-range page that differs from the current one. For
        // example, moving from 0 to 2 turns dot 2 white and dot 0 black, then sets currentPage to
        // 2.
        if(position >= 0 && position <= pageViews.size()-1 && currentPage != position){
            dotViews[position].setImageResource(R.drawable.guide_dot_white);
            dotViews[currentPage].setImageResource(R.drawable.guide_dot_black);
            currentPage = position;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Analytics page end here matches the page start in onResume.
        MobclickAgent.onPageEnd("guide");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("guide");
    }
}
