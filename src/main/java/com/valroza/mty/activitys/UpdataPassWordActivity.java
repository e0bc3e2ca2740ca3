/*
 * Screen for changing the user's password in one of two modes: with a verification code requested
 * for the phone in Mty_Application.userInfo, or with the old password. The mode links toggle
 * codeMode and which inputs are visible. UpdataPassWordClick validates the input and posts to the
 * reset or update URL through a lazily created VolleyTools. Each request is tagged so onDestroy
 * can cancel it. Results go to VerifyCodeCallback, PasswordChangeResultCallback or
 * OldPasswordChangeCallback, and the countdown runnable posted on handler is removed on destroy.
 */
package com.valroza.mty.activitys;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.model.EncryptHelper;
import com.tools.CommonUtils;
import com.tools.MyToast;
import com.umeng.analytics.MobclickAgent;
import com.view.MerchantsScrollView;

import java.util.HashMap;
import java.util.Map;

public class UpdataPassWordActivity extends SwipeBackActivity {

	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	private EditText codeEdit;
	private TextView completeView;
	private TextView codeWayText;
	private TextView passwordWayText;
	private RelativeLayout codeLayout;
	TextView sendCodeText;
	MerchantsScrollView scrollView;
	private ImageView mtyIconImg;
	private TextView mtyIconText;
	private VolleyTools dataRequester;
	EncryptHelper encryptHelper;
	/**
	 * True selects the verification-code branch in UpdataPassWordClick and false the old-password
	 * branch; it starts true.
	 */
	private Boolean codeMode = true;

	// Resets the countdown to its start value
	static int resetCountdown(UpdataPassWordActivity activity) {
		activity.countdownSeconds = 60;
		return 60;
	}
	
	public void Back(View v) {
		finishWithAnimation();
	}
	
	/**
	 * Switches to code mode: shows the code row and its underline, hides the old-password field
	 * and colours the code tab green.
	 */
	public void CodeWayLogin(View view) {
		codeLayout.setVisibility(View.VISIBLE);
		oldPasswordEdit.setVisibility(View.GONE);
		codeWayText.setTextColor(getResources().getColor(R.color.maingreen));
		passwordWayText.setTextColor(getResources().getColor(R.color.context_text_color));
		View codeLine = this.findViewById(R.id.updata_password_code_line);
		codeLine.setVisibility(View.VISIBLE);
		View passwordLine = this.findViewById(R.id.updata_password_line);
		passwordLine.setVisibility(View.GONE);
		this.codeMode = true;
	}
	/**
	 * Reverse of CodeWayLogin. Both must keep codeMode in step with the visible fields, because
	 * validation reads only codeMode.
	 */
	public void PassWordWayLogin(View view) {
		codeLayout.setVisibility(View.GONE);
		oldPasswordEdit.setVisibility(View.VISIBLE);
		codeWayText.setTextColor(getResources().getColor(R.color.context_text_color));
		passwordWayText.setTextColor(getResources().getColor(R.color.maingreen));
		View codeLine = this.findViewById(R.id.updata_password_code_line);
		codeLine.setVisibility(View.GONE);
		View passwordLine = this.findViewById(R.id.updata_password_line);
		passwordLine.setVisibility(View.VISIBLE);
		this.codeMode = false;
	}
	/**
	 * Requests a code for the stored phone with codeType 2. The tag and callback are set on the
	 * requester after sendRequest, and that tag is one onDestroy cancels.
	 */
	public void SendCodeClick(View view) {
		if (dataRequester == null) {
			dataRequester = new VolleyTools(this);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", Mty_Application.userInfo.getPhone());
		params.put("codeType", "2");
		dataRequester.sendRequest(ApiUrls.getSendCodeUrl(),
				params);
		dataRequester.setRequestTag("USER_CODE_DATA");
		dataRequester.setCallback(new VerifyCodeCallback(this));

	}
	public void UpdataPassWordClick(View view) {
		
		// This length check runs before either mode, so any new password shorter than 8
		// characters, including an empty one, stops here with a toast.
		if (this.newPasswordEdit.getText().toString().length()< 8) {
			new MyToast(this, "请输入8位及以上的数字或字母的新密码", 500);
		}
		else if (this.codeMode) {
			if (this.codeEdit.getText().toString().equals("")) {
				new MyToast(this, "请输入验证码", 500);
			}
			else if (this.newPasswordEdit.getText().toString().equals("")&& this.newPasswordEdit.getText().toString().length()< 8) {
					new MyToast(this, "请输入8位以上数字或字母的新密码", 500);
			}
			else if (!this.confirmPasswordEdit.getText().toString().equals(this.newPasswordEdit.getText().toString())) {
					new MyToast(this, "请确保两次密码输入一致", 500);
			}
			else {
				// This branch passes no key listener to the loading dialog, unlike the
				// old-password branch, which passes keyListener.
				Mty_Application.showLoadingDialog(this,null, "正在修改密码...");

				if (dataRequester == null) {
					dataRequester = new VolleyTools(this);
				}
				Map<String, String> params = new HashMap<String, String>();
				params.put("username", Mty_Application.userInfo.getPhone());
				params.put("code", this.codeEdit.getText().toString());
				// encryptHelper is created in onCreate, so this branch relies on onCreate having
				// run.
				params.put("encryptCode", encryptHelper.getEncryptCode());
				params.put("requestTime", encryptHelper.getRequestTime());
				params.put("password", this.newPasswordEdit.getText().toString());
				params.put("password1", this.confirmPasswordEdit.getText().toString());
				dataRequester.sendRequest(ApiUrls.getResetPasswordUrl(),
						params);
				dataRequester.setRequestTag("USERRESET_PASSWORD_DATA");
				dataRequester.setCallback(new PasswordChangeResultCallback(this));
				
			}
		}
		else {
			if (this.oldPasswordEdit.getText().toString().equals("")) {
				new MyToast(this, "请输入旧密码", 500);
			}
			else if (this.newPasswordEdit.getText().toString().equals("")&& this.newPasswordEdit.getText().toString().length()< 8) {
					new MyToast(this, "请输入8位以上数字或字母的新密码", 500);
			}
			else if (!this.confirmPasswordEdit.getText().toString().equals(this.newPasswordEdit.getText().toString())) {
					new MyToast(this, "请确保两次密码输入一致", 500);
			}
			else {
				// Old-password mode shows the loading dialog with keyListener, a
				// ProgressKeyListener, and sends oldpass, pass1 and pass2.
				Mty_Application.showLoadingDialog(this,keyListener, "正在修改密码...");

				if (dataRequester == null) {
					dataRequester = new VolleyTools(this);
				}
				Map<String, String> params = new HashMap<String, String>();
				params.put("oldpass", this.oldPasswordEdit.getText().toString());
				params.put("pass1", this.newPasswordEdit.getText().toString());
				params.put("pass2", this.confirmPasswordEdit.getText().toString());
				dataRequester.sendRequest(ApiUrls.getUpdatePasswordUrl(),
						params);
				dataRequester.setRequestTag("USER_PASSWORD_DATA");
				dataRequester.setCallback(new OldPasswordChangeCallback(this));
				
			}
		}
		
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updata_password);
		// Registered in the app-wide activities list; onDestroy removes it again.
		Mty_Application.activities.add(this);
		
		adjustForStatusBar(findViewById(R.id.statusLayout));
		mtyIconImg = findViewById(R.id.mty_icon_img);
		mtyIconText = findViewById(R.id.tv_mty_icon);
		CommonUtils.startFadeAnimation(mtyIconImg, mtyIconText);
		this.scrollView = this.findViewById(R.id.merchants_updatepassword_scrollview);
		this.codeEdit = findViewById(R.id.updata_password_code);
		// The same touchListener instance serves every input and the complete view. It already
		// exists here because field initializers run at construction, before onCreate.
		this.codeEdit.setOnTouchListener(touchListener);
		this.oldPasswordEdit = findViewById(R.id.updata_old_password);
		this.oldPasswordEdit.setOnTouchListener(touchListener);
		this.newPasswordEdit = findViewById(R.id.updata_new_password);
		this.newPasswordEdit.setOnTouchListener(touchListener);
		this.confirmPasswordEdit = findViewById(R.id.updata_again_password);
		this.confirmPasswordEdit.setOnTouchListener(touchListener);
		this.completeView = findViewById(R.id.completeView);
		this.completeView.setOnTouchListener(touchListener);
		this.codeWayText = findViewById(R.id.updata_password_code_way);
		this.passwordWayText = findViewById(R.id.updata_password_way);
		this.codeLayout = findViewById(R.id.updata_password_codelay);
		this.sendCodeText = findViewById(R.id.updata_password_sendcode);
		this.encryptHelper = new EncryptHelper();
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (dataRequester != null) {
			// Cancels each of the three tags this screen sets, then drops the requester.
			dataRequester.cancelRequests("USER_PASSWORD_DATA");
			dataRequester.cancelRequests("USER_CODE_DATA");
			dataRequester.cancelRequests("USERRESET_PASSWORD_DATA");
			dataRequester=null;
		}
		// Removes any pending countdown post, so CountdownTask is not run from this handler after
		// destroy.
		handler.removeCallbacks(countdownRunnable);
		Mty_Application.activities.remove(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// These pause and page-end calls mirror the resume and page-start pair in onResume, using
		// the same page name.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("updata_passWord");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("updata_passWord");
	}
	View.OnTouchListener touchListener = new PasswordTouchListener(this);
	int countdownSeconds = 60;
	/**
	 * Built with the no-argument constructor during construction, so it is bound to the looper of
	 * the thread that creates the activity, and countdown posts run there.
	 */
	Handler handler = new Handler();
	Runnable countdownRunnable = new CountdownTask(this);
	
	DialogInterface.OnKeyListener keyListener = new ProgressKeyListener(this);
}
