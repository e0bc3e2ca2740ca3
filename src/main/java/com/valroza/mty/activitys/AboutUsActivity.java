/*
 * Shows the about screen: it fades in the logo image and its label, shows the app version, and
 * links to the user agreement, the privacy terms and the official website. The activity registers
 * itself in the shared Mty_Application.activities list on create and removes itself on destroy.
 * Touches on the logo view go to a LongPressTouchListener built with this activity, and analytics
 * page timing is bracketed by onResume and onPause.
 */
package com.valroza.mty.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;

// 关于我们界面
public class AboutUsActivity extends SwipeBackActivity {

    Context context;
    // 图片图标透明动画
    private ImageView iconImage;
    private TextView iconText;
    /**
     * Touch coordinates, compared by isTouchMoved.
     */
    int startX, startY, endX, endY;
    long touchTime;
    LongPressRunnable longPressTask;
    final int delayMillis = 5000;
    Handler mainHandler = new Handler();

    // 延迟未执行响应
    Handler timeoutHandler = new AboutUsMessageHandler(this);

    ///////////////////////////////////////////////////////////////////////////
    // 实现接口
    ///////////////////////////////////////////////////////////////////////////
    // 关于我们图标触摸响应
    View.OnTouchListener logoTouchListener = new LongPressTouchListener(this);

    // 触摸位移是否超过45像素
    boolean isTouchMoved() {
        // Each axis is checked on its own, and a move of exactly 45 does not count. For example, a
        // start of (100,100) and an end of (130,150) give dy = 50, so it returns true.
        return Math.abs(endX - startX) > 45 || Math.abs(endY - startY) > 45;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aboutus);
        // Pairs with the remove in onDestroy; both calls must stay, or the shared list keeps a
        // finished activity.
        Mty_Application.activities.add(this);
        context = this;
        adjustForStatusBar(findViewById(R.id.statusLayout));

        // 初始化页面信息
        iconImage = findViewById(R.id.mty_icon_img);
        iconText = findViewById(R.id.tv_mty_icon);
        // 响应触摸事件
        findViewById(R.id.mtyLogoView).setOnTouchListener(logoTouchListener);

        // 图片图标透明动画
        CommonUtils.startFadeAnimation(iconImage, iconText);

        ((TextView)findViewById(R.id.tv_banben)).setText("V" + CommonUtils.getVersionName(context, 1));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        Mty_Application.activities.remove(this);
    }

    /**
     * 用户条款跳转
     */
    public void UserAgreementClick(View v){
        // Only the flag extra differs from the intent in ystkClick: 1 here, 0 there.
        startActivity(new Intent(this,Mty_Text_Activity.class).putExtra("flag", 1));
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);

    }
    @Override
    public void onPause() {
        super.onPause();
        // The analytics pause and page-end calls mirror the resume and page-start calls in
        // onResume.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("about_us");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("about_us");
    }

    /**
     * 隐私条款跳转
     */
    public void ystkClick(View view) {
        startActivity(new Intent(this,Mty_Text_Activity.class).putExtra("flag", 0));
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
    /**
     * 关于界面返回
     */
    public void Back(View v){
        finish();
        // An enter animation of 0 leaves the screen below unanimated, while this screen slides out
        // to the right.
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    // 官方网站
    public void websiteClick(View v){
        Uri uri = Uri.parse("https://m.company.example");
        // ACTION_VIEW lets the system choose the app that opens the web address.
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(intent);
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }
}
