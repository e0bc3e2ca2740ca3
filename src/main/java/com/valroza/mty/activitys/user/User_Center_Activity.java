/*
 * User centre screen. It shows the user's avatar, name, signature and level from
 * Mty_Application.userInfo, filling them in onCreate and again on every resume, and opens the
 * login, profile, coupon, order, message and settings screens with a slide-in animation. An empty
 * user name counts as logged out, which sends the header click to login and blocks coupons and
 * orders with a toast. MtyShareClick sends a request tagged SHAREAPP through requestHelper, and
 * showShareDialog opens the share panel. ShareSDK is started in onCreate; onDestroy stops it,
 * cancels SHAREAPP requests and drops requestHelper.
 */
package com.valroza.mty.activitys.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.android.volley.toolbox.NetworkImageView;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.share.ShareContentSetter;
import com.valroza.mty.share.ShareHelper;
import com.tools.CommonUtils;
import com.tools.MyToast;
import com.umeng.analytics.MobclickAgent;
import com.view.MerchantsScrollView;

import com.api.ApiUrls;

import java.util.HashMap;

/**
 * 个人中心
 */
public class User_Center_Activity extends SwipeBackActivity {
    private Handler handler = new UserCenterHandler(this);
    /**
     * Volley helper used for image loading and the share request. It is null before onCreate and
     * after onDestroy, and refreshUserInfo checks for that.
     */
    private VolleyTools requestHelper;
    MerchantsScrollView scrollView;
    private RelativeLayout headLayout, couponDetailLayout, shareLayout,
            normalSettingLayout;
    private ImageView levelImage, mtyIconImage, backImage;
    private NetworkImageView headImage;
    private TextView nameText, titleText, signatureText, mtyIconText;

    /**
     * 清除各平台授权后打开分享面板
     */
    static void showShareDialog(User_Center_Activity activity, String title, String content, String url) {
        // Removes each platform's stored account, sets each platform's SSO setting to false and
        // clears cookies on authorisation, so a share starts from a new authorisation.
        Platform[] platformList = ShareSDK.getPlatformList();
        for (int i = 0; i < platformList.length; i++) {
            platformList[i].removeAccount();
            platformList[i].SSOSetting(false);
        }
        ShareSDK.removeCookieOnAuthorize(true);
        // swipeBackEnabled is cleared before the task starts, so it is already false when the listener
        // receives the result.
        activity.swipeBackEnabled = false;
        // The title, content and url become the share content, and SharePlatformListener receives
        // the platform results for this activity.
        ShareHelper shareHelper = new ShareHelper();
        shareHelper.setShareContent(new ShareContentSetter(title, content, url));
        shareHelper.setShareListener(new SharePlatformListener(activity));
        shareHelper.prepare();
        shareHelper.show(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_center_layout);
        // Added to the application's activity list here; onDestroy removes it.
        Mty_Application.activities.add(this);
        adjustForStatusBar(findViewById(R.id.statusLayout));
        // Must be created before refreshUserInfo, which does nothing while requestHelper is null.
        requestHelper = new VolleyTools(this);
        scrollView = findViewById(R.id.merchants_usercenter_scrollview);
        headLayout = findViewById(R.id.user_head_layout);
        headLayout.setOnTouchListener(touchListener);
        couponDetailLayout = findViewById(R.id.coupon_detail_layout);
        couponDetailLayout.setOnTouchListener(touchListener);
        levelImage = findViewById(R.id.image_mark);
        titleText = findViewById(R.id.tv_title);
        shareLayout = findViewById(R.id.share_layout);
        shareLayout.setOnTouchListener(touchListener);
        normalSettingLayout = findViewById(R.id.normal_setting_layout);
        normalSettingLayout.setOnTouchListener(touchListener);
        mtyIconImage = findViewById(R.id.mty_icon_img);
        mtyIconText = findViewById(R.id.tv_mty_icon);
        CommonUtils.startFadeAnimation(mtyIconImage, mtyIconText);
        backImage = findViewById(R.id.image_back);
        headImage = findViewById(R.id.image_head);
        requestHelper.displayImage(backImage, "", R.drawable.bg_user_head,
                R.drawable.bg_user_head);
        nameText = findViewById(R.id.tv_name);
        signatureText = findViewById(R.id.tv_signature);
        // Paired with stopSDK in onDestroy; showShareDialog needs the SDK initialised first.
        ShareSDK.initSDK(this);
        // onResume follows onCreate and calls this again, so the header is filled twice on first
        // start and once on each later return.
        refreshUserInfo();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
         Mty_Application.activities.remove(this);
        // After this, requests tagged SHAREAPP are cancelled and requestHelper is nulled. A later
        // refreshUserInfo then does nothing, and MtyShareClick creates a new helper.
        ShareSDK.stopSDK(this);
        if (requestHelper != null) {
            requestHelper.cancelRequests("SHAREAPP");
        }
        requestHelper = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshUserInfo();
        // Opens the analytics session and the "user_center" page; onPause closes both under the
        // same page name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("user_center");
    }

    /**
     * 刷新数据
     */
    private void refreshUserInfo() {
        // Every value comes from Mty_Application.userInfo. An empty user name is treated as logged
        // out.
        if (requestHelper != null) {
            VolleyTools.loadImage(this, headImage,
                    Mty_Application.userInfo.getHeadUrl(), true,
                    R.drawable.community_user_icon,
                    R.drawable.community_user_icon);
            // Logged out: the signature is cleared, the name shows a login prompt and the level
            // row is hidden.
            if (Mty_Application.userInfo.getUserName().equals("")) {
                signatureText.setText("");
                nameText.setText("点击登录");
                findViewById(R.id.user_center_level).setVisibility(View.GONE);
            } else {
                signatureText.setText(Mty_Application.userInfo.getSignature());
                // A non-empty nickname takes priority; otherwise the user name is shown.
                if (Mty_Application.userInfo.getNickName().equals("")) {
                    nameText.setText(Mty_Application.userInfo.getUserName());
                } else {
                    nameText.setText(Mty_Application.userInfo.getNickName());
                }
                // User type "1" hides the level row; any other type shows it.
                if (Mty_Application.userInfo.getUserType().equals("1")) {
                    findViewById(R.id.user_center_level).setVisibility(
                            View.GONE);
                } else {
                    findViewById(R.id.user_center_level).setVisibility(
                            View.VISIBLE);
                }
                // 专家等级
                if (Mty_Application.userInfo.getLevel().equals("2")) {
                    // Level "2" gets the lv2 badge and the higher title. Any other value,
                    // including an empty one, falls back to lv1.
                    levelImage.setImageResource(R.drawable.user_lv2);
                    titleText.setText("旅游达人");
                } else {
                    levelImage.setImageResource(R.drawable.user_lv1);
                    titleText.setText("旅行者");
                }
            }
        }
    }

    /**
     * 编辑资料
     */
    public void UserHeadEdit(View view) {
        // Logged-out users go to the login screen instead of the profile editor; both open with
        // the same slide-in animation.
        if (Mty_Application.userInfo.getUserName().equals("")) {
            startActivity(new Intent(this, UserLoginActivity.class));
        } else {
            startActivity(new Intent(this, UserEditInfoActivity.class));
        }
        overridePendingTransition(R.anim.base_slide_right_in,
                R.anim.base_slide_remain);
    }

    /**
     * 进入优惠券详情
     */
    public void CouponDetailClick(View view) {
        // Requires a non-empty user name; otherwise only a toast asks the user to log in.
        if (!Mty_Application.userInfo.getUserName().equals("")) {
            Intent couponIntent = new Intent(this, UserCouponActivity.class);
            couponIntent.putExtra("busicid", "");
            startActivity(couponIntent);
            overridePendingTransition(R.anim.base_slide_right_in,
                    R.anim.base_slide_remain);
        } else {
            new MyToast(this, "请先登录!", 500);
        }
    }

    /**
     * 个人中心消息中心
     */
    public void MessageCenterClick(View view) {
        startActivity(new Intent(this, UserMessageActivity.class));
        overridePendingTransition(R.anim.base_slide_right_in,
                R.anim.base_slide_remain);
    }

    /**
     * 分享应用
     */
    public void MtyShareClick(View view) {
        MobclickAgent.onEvent(this, "60001");
        // Creates a new helper if onDestroy has already nulled it.
        if (requestHelper == null) {
            requestHelper = new VolleyTools(this);
        }
        HashMap<String, String> params = new HashMap<String, String>();
        // SHAREAPP is the tag that onDestroy cancels, and ShareResultCallback receives the reply
        // for this activity.
        requestHelper.sendRequest(ApiUrls.getShareAppUrl(), params);
        requestHelper.setRequestTag("SHAREAPP");
        requestHelper.setCallback(new ShareResultCallback(this));
    }

    /**
     * 返回
     */
    public void Back(View view) {
        finishWithAnimation();
    }

    /**
     * 进入订单
     */
    public void OrderDetailClick(View view) {
        // Same login check as coupons: an empty user name gives a toast instead of opening the
        // order screen.
        if (!Mty_Application.userInfo.getUserName().equals("")) {
            startActivity(new Intent(this, UserOrderActivity.class));
            overridePendingTransition(R.anim.base_slide_right_in,
                    R.anim.base_slide_remain);
        } else {
            new MyToast(this, "请先登录!", 500);
        }
    }

    /**
     * 设置
     */
    public void NormalSettingClick(View view) {
        Intent normalSetting = new Intent(this, UserSettingActivity.class);
        startActivity(normalSetting);
        overridePendingTransition(R.anim.base_slide_right_in,
                R.anim.base_slide_remain);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Field initialisers run when the activity is constructed, so this listener already exists
     * when onCreate attaches it to the four rows above.
     */
    OnTouchListener touchListener = new UserCenterTouchListener(this);

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics session and the "user_center" page that onResume opened.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("user_center");
    }
}
