/*
 * Settings screen that offers cache clearing, update checking, help, a service phone line,
 * feedback, an about page and logout. onCreate binds the rows to one touch listener, hides logout
 * when the stored user id is empty, and shows the version name, the cache size and an update badge
 * read from preferences. The click methods open another activity, start an AppUpdater, send a
 * logout request through a lazily created VolleyTools, or delete cache files and hand off to a
 * background task. The handler, key listener and touch listener fields connect this activity to
 * its helper classes.
 */
package com.valroza.mty.activitys.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.AboutUsActivity;
import com.valroza.mty.activitys.FeedBackActivity;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.activitys.WebViewActivity;
import com.tools.AppUpdater;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.view.MerchantsScrollView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserSettingActivity extends SwipeBackActivity {

    private ImageView mtyIcon;
    private TextView mtyIconText;
    private RelativeLayout cleanCacheLayout, versionUpdateLayout, useHelpLayout, publicPhoneLayout, tipsLayout,
            aboutUsLayout;
    /**
     * Read once, when the activity is constructed and before onCreate; a missing key gives "",
     * which later hides the badge.
     */
    private String updateFlag = Mty_Application.versionPrefs.getString("update", "");
    MerchantsScrollView scrollView;
    private TextView loginOutText, versionText;
    TextView cacheText;
    private VolleyTools requestHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        Mty_Application.activities.add(this);
        adjustForStatusBar(findViewById(R.id.statusLayout));
        mtyIcon = findViewById(R.id.mty_icon_img);
        mtyIconText = findViewById(R.id.tv_mty_icon);
        CommonUtils.startFadeAnimation(mtyIcon, mtyIconText);
        scrollView = findViewById(R.id.merchants_setting_scrollview);
        loginOutText = findViewById(R.id.user_setting_loginout);
        // An empty user id hides the logout row; any other id leaves it visible.
        if (Mty_Application.userInfo.getUserId().equals("")) {
            loginOutText.setVisibility(View.GONE);
        }

        cleanCacheLayout = findViewById(R.id.clean_rom_layout);
        cleanCacheLayout.setOnTouchListener(touchListener);

        versionUpdateLayout = findViewById(R.id.version_update_layout);
        versionUpdateLayout.setOnTouchListener(touchListener);

        useHelpLayout = findViewById(R.id.use_help_layout);
        useHelpLayout.setOnTouchListener(touchListener);

        publicPhoneLayout = findViewById(R.id.public_phone_layout);
        publicPhoneLayout.setOnTouchListener(touchListener);

        tipsLayout = findViewById(R.id.tips_layout);
        tipsLayout.setOnTouchListener(touchListener);

        aboutUsLayout = findViewById(R.id.aboutus_layout);
        aboutUsLayout.setOnTouchListener(touchListener);


        versionText = findViewById(R.id.user_setting_version);
        cacheText = findViewById(R.id.user_setting_cache);
        versionText.setText("V" + CommonUtils.getVersionName(this, 1));
        // Computing the cache size may throw; the exception is only printed and the cache label
        // keeps its layout text.
        try {
            cacheText.setText(CommonUtils.getCacheSizeText());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the exact string "true" shows the badge; any other value, including "", hides it.
        if (updateFlag.equals("true")) {
            findViewById(R.id.user_setting_hasupdata).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.user_setting_hasupdata).setVisibility(View.GONE);
        }
    }

    /**
     * 页面回退
     */
    public void Back(View view) {
        finish();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    /**
     * 退出登录
     */
    public void LoginOutClick(View view) {
        // The loading dialog goes up before the request and uses keyListener; LogoutCallback gets
        // the result.
        Mty_Application.showLoadingDialog(this, keyListener, "正在退出登录...");
        if (requestHelper == null) {
            requestHelper = new VolleyTools(UserSettingActivity.this);
        }
        // The logout request carries an empty parameter map.
        Map<String, String> params = new HashMap<String, String>();
        requestHelper.sendRequest(ApiUrls.getLogoutUrl(), params);
        requestHelper.setRequestTag("LONGINOUT_DATA");
        requestHelper.setCallback(new LogoutCallback(this));
    }

    /**
     * 清除缓存
     */
    public void CacheClick(View view) {
        // No key listener is passed, unlike the logout dialog.
        Mty_Application.showLoadingDialog(this, null, "正在清除中...");
        // Deletion runs here on the UI thread before the thread is started, so the delay task
        // starts only after the files under storageDir have been handled.
        CommonUtils.deleteCacheFiles(new File(Mty_Application.storageDir));
        new Thread(new UserSettingDelayTask(UserSettingActivity.this)).start();

    }

    /**
     * 意见反馈
     */
    public void FeedBackClick(View view) {
        Intent intent = new Intent(UserSettingActivity.this, FeedBackActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);

    }

    /**
     * 版本更新
     */
    public void UpdataClick(View view) {
        new AppUpdater(UserSettingActivity.this, true);
    }

    /**
     * 使用帮助
     */
    public void UsedHelpClick(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("name", "使用帮助");
        intent.putExtra("loadUrl", "http://m.travelapp.example/help.html");
        startActivity(intent);
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);

    }

    /**
     * 400电话
     */
    public void PhoneClick(View view) {
        // ACTION_CALL places the call directly instead of opening the dialer, and Android requires
        // the call-phone permission for it.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-123-4567")));
    }

    /**
     * 关于我们
     */
    public void AboutUsClick(View view) {
        Intent intent = new Intent(UserSettingActivity.this, AboutUsActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Mty_Application.activities.remove(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(UserSettingActivity.this);
        MobclickAgent.onPageEnd("user_setting");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("user_setting");

    }

    /**
     * These three fields are set during construction, so touchListener already exists when
     * onCreate attaches it to the rows.
     */
    Handler handler = new UserSettingHandler(this);
    DialogInterface.OnKeyListener keyListener = new UserSettingKeyListener(this);
    View.OnTouchListener touchListener = new UserSettingTouchListener(this);


}
