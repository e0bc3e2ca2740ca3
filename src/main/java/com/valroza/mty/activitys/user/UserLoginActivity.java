/*
 * Login screen that takes a phone number and either an SMS code or a password, checks them
 * locally, and posts a login request through VolleyTools. onCreate binds the views and gives them
 * one shared touch listener. The two mode methods swap the visible input block and set
 * usePasswordLogin, which UserLongin reads to choose the fields and the logintype. ApplyCode and
 * UserLongin share one lazily created VolleyTools and tag each request, so onDestroy can cancel
 * both kinds. The countdown state, loading dialog key listener and handlers live in
 * package-private fields that helper classes built with this activity can reach.
 */
package com.valroza.mty.activitys.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.ForgetPassWordActivity;
import com.valroza.mty.activitys.Mty_Text_Activity;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.model.EncryptHelper;
import com.tools.CommonUtils;
import com.tools.MyToast;
import com.umeng.analytics.MobclickAgent;
import com.view.MerchantsScrollView;

import java.util.HashMap;
import java.util.Map;

public class UserLoginActivity extends SwipeBackActivity {
	private RelativeLayout codeLoginLayout;
	private RelativeLayout passwordLoginLayout;
	private TextView codeWayText, passwordWayText;
	private VolleyTools requestHelper;
	private EditText phoneEdit, codeEdit, passwordEdit;
	private ImageView mtyIcon;
	private TextView mtyIconText;
	TextView sendCodeText;
	private TextView loginButton, forgetPasswordText, serverText;
	MerchantsScrollView scrollView;
	private CheckBox agreeCheckBox;
	/**
	 * Starts false, so the screen opens in code mode; only CodeWayLogin and PassWordWayLogin
	 * change it.
	 */
	private boolean usePasswordLogin = false;
	EncryptHelper signHelper;
	/**
	 * Countdown value in seconds, starting at 60; resetCountdown puts it back to 60, and being
	 * package-private it can be read and changed by classes in this package such as the runnable
	 * below.
	 */
	int countdownSeconds = 60;
	Handler handler = new Handler();
	/**
	 * Posted on handler; onDestroy removes it so it is not run on this handler after the screen is
	 * gone.
	 */
	Runnable countdownRunnable = new CountdownRunnable(this);

	// 重新发送验证码前把倒计时复位
	static void resetCountdown(UserLoginActivity activity) {
		activity.countdownSeconds = 60;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_login);
		Mty_Application.activities.add(this);
		adjustForStatusBar(findViewById(R.id.statusLayout));
		signHelper = new EncryptHelper();
		codeLoginLayout = findViewById(R.id.user_codelogin_editly);
		passwordLoginLayout = findViewById(R.id.user_pwlogin_editly);
		codeWayText = findViewById(R.id.user_login_code_way);
		passwordWayText = findViewById(R.id.user_login_password_way);
		agreeCheckBox = findViewById(R.id.user_login_checkbox);
		mtyIcon = findViewById(R.id.mty_icon_img);
		mtyIconText = findViewById(R.id.tv_mty_icon);
		CommonUtils.startFadeAnimation(mtyIcon, mtyIconText);
		scrollView = findViewById(R.id.merchants_userlogin_scrollview);
		sendCodeText = findViewById(R.id.user_login_sendcode);
		// touchListener is a field initialised when the instance is constructed, so it is already
		// set here even though it is declared at the end of the class.
		sendCodeText.setOnTouchListener(touchListener);
		phoneEdit = findViewById(R.id.edit_phone);
		phoneEdit.setOnTouchListener(touchListener);
		codeEdit = findViewById(R.id.edit_code);
		codeEdit.setOnTouchListener(touchListener);
		forgetPasswordText = findViewById(R.id.user_login_forgetpw);
		forgetPasswordText.setOnTouchListener(touchListener);
		passwordEdit = findViewById(R.id.edit_pw);
		passwordEdit.setOnTouchListener(touchListener);
		loginButton = findViewById(R.id.user_login_bt);
		loginButton.setOnTouchListener(touchListener);
		serverText = findViewById(R.id.user_login_server);
		// Builds the terms line from two font runs with different colours.
		serverText.setText(Html
				.fromHtml("<font size=\"10\" color=\"#606060\">我已阅读并同意</font>" + "<font size=\"12\" color=\"#404040\">乐途旅行服务条款</font>"));
	}

	/**
	 * Created at construction with this activity, so like the other listener fields it exists
	 * before onCreate runs.
	 */
	Handler loginHandler = new LoginHandler(this);

	/**
	 * 发送验证码
	 */
	public void ApplyCode(View view) {
		// Both checks must pass: a number CommonUtils accepts but with 10 or 12 digits is still
		// rejected, and no request is sent.
		if (!CommonUtils.isPhoneNumber(phoneEdit.getText().toString()) || phoneEdit.getText().toString().length() != 11) {
			new MyToast(UserLoginActivity.this, "请输入正确的手机号码", 500);
			return;
		}
		// Created on first use and shared with UserLongin, so both requests go through one helper
		// whose tags onDestroy can cancel.
		if (requestHelper == null) {
			requestHelper = new VolleyTools(UserLoginActivity.this);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phoneEdit.getText().toString());
		params.put("codeType", "1");
		requestHelper.sendRequest(ApiUrls.getSendCodeUrl(), params);
		// This tag is the one onDestroy cancels for the send-code request.
		requestHelper.setRequestTag("LONGINCODE_DATA");
		requestHelper.setCallback(new SendCodeResultCallback(this));
	}

	/**
	 * 返回
	 *
	 * @param view 返回按钮
	 */
	public void Back(View view) {
		finishWithAnimation();

	}

	/**
	 * 使用验证码的方式登陆
	 */
	public void CodeWayLogin(View view) {
		codeLoginLayout.setVisibility(View.VISIBLE);
		passwordLoginLayout.setVisibility(View.GONE);
		codeWayText.setTextColor(getResources().getColor(R.color.maingreen));
		passwordWayText.setTextColor(getResources().getColor(R.color.context_text_color));
		findViewById(R.id.user_login_code_line).setVisibility(View.VISIBLE);
		findViewById(R.id.user_login_password_line).setVisibility(View.GONE);
		// UserLongin reads this flag twice, once to choose which field to check and once to choose
		// the request parameters.
		usePasswordLogin = false;
	}

	public void ForgetPassWord(View view) {
		Intent intent = new Intent(UserLoginActivity.this, ForgetPassWordActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
	}

	/**
	 * 使用密码的方式登陆
	 */
	public void PassWordWayLogin(View view) {
		codeLoginLayout.setVisibility(View.GONE);
		passwordLoginLayout.setVisibility(View.VISIBLE);
		codeWayText.setTextColor(getResources().getColor(R.color.context_text_color));
		passwordWayText.setTextColor(getResources().getColor(R.color.maingreen));
		findViewById(R.id.user_login_code_line).setVisibility(View.GONE);
		findViewById(R.id.user_login_password_line).setVisibility(View.VISIBLE);
		usePasswordLogin = true;
	}

	public void ServerClick(View view) {
		Intent intent = new Intent(this, Mty_Text_Activity.class);
		intent.putExtra("flag", 1);
		startActivity(intent);
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	/**
	 * 登陆
	 */
	public void UserLongin(View view) {
		// Checks run in order: terms, phone, then the credential for the current mode; the first
		// failure shows a toast and returns before any loading dialog appears.
		if (!agreeCheckBox.isChecked()) {
			new MyToast(UserLoginActivity.this, "请先阅读乐途服务条款并同意", 500);
			return;
		}
		if (!CommonUtils.isPhoneNumber(phoneEdit.getText().toString()) || phoneEdit.getText().toString().length() != 11) {
			new MyToast(UserLoginActivity.this, "请输入正确的手机号码", 500);
			return;
		}
		if (usePasswordLogin) {
			// A password needs at least 6 characters while a code must be exactly 6: "12345" fails
			// both, "1234567" passes only as a password.
			if (passwordEdit.getText().toString().length() < 6) {
				new MyToast(UserLoginActivity.this, "请输入有效的密码", 500);
				return;
			}
		} else {
			if (codeEdit.getText().toString().length() != 6) {
				new MyToast(UserLoginActivity.this, "请输入有效验证码", 500);
				return;
			}
		}
		// Shown only after every check has passed; keyListener is attached so the dialog's key
		// events go to LoginKeyListener.
		Mty_Application.showLoadingDialog(this, keyListener, "正在登录中...");
		if (requestHelper == null) {
			requestHelper = new VolleyTools(UserLoginActivity.this);
		}
		Map<String, String> params = new HashMap<String, String>();
		// Both modes send the device id as secret and the phone number as username.
		params.put("secret", Mty_Application.deviceId);
		if (usePasswordLogin) {
			params.put("username", phoneEdit.getText().toString());
			params.put("password", passwordEdit.getText().toString());
			params.put("logintype", "2");
		} else {
			params.put("username", phoneEdit.getText().toString());
			params.put("code", codeEdit.getText().toString());
			params.put("logintype", "1");
			// Only code login adds encryptCode and requestTime, both taken from the EncryptHelper
			// created in onCreate.
			params.put("encryptCode", signHelper.getEncryptCode());
			params.put("requestTime", signHelper.getRequestTime());
		}
		requestHelper.sendRequest(ApiUrls.getLoginUrl(), params);
		requestHelper.setRequestTag("LONGIN_DATA");
		requestHelper.setCallback(new LoginResultCallback(this));
	}

	/**
	 * 页面销毁
	 */
	@Override
	protected void onDestroy() {
		Mty_Application.activities.remove(this);
		// Cancels any pending login and send-code requests by tag and drops the helper; the
		// countdown runnable is then removed from the handler.
		if (requestHelper != null) {
			requestHelper.cancelRequests("LONGIN_DATA");
			requestHelper.cancelRequests("LONGINCODE_DATA");
			requestHelper = null;
		}
		handler.removeCallbacks(countdownRunnable);
		super.onDestroy();
	}

	DialogInterface.OnKeyListener keyListener = new LoginKeyListener(this);

	@Override
	public void onPause() {
		super.onPause();
		// Ends the "user_login" page tracking that onResume started.
		MobclickAgent.onPause(UserLoginActivity.this);
		MobclickAgent.onPageEnd("user_login");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("user_login");

	}

	View.OnTouchListener touchListener = new LoginTouchListener(UserLoginActivity.this);

}
