/*
 * Resets a forgotten password in two steps. SendCodeClick checks the phone number and requests a
 * verification code under the USER_CODE_DATA tag. UpdataPassWordClick validates the code and both
 * password fields, then posts them to the forget-password URL with an encrypt code and request
 * time from requestSigner, under the USER_FORGET_PASSWORD tag. The requests share one lazily
 * created VolleyTools, and onDestroy cancels both tags. The countdown field, the handler and
 * countdownTask are shared with the CountdownRunnable built from this activity, and resetCountdown
 * puts the count back to 60.
 */
package com.valroza.mty.activitys;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

// 重置密码界面
public class ForgetPassWordActivity extends SwipeBackActivity {
    // 图片图标透明动画
    private ImageView iconImage;
    private TextView iconText;
    // UI视图
    private EditText phoneEdit;
    private EditText codeEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private TextView completeText;
    TextView sendCodeText;
    // HTTP请求类
    private VolleyTools httpRequest;
    // 请求加密参数
    EncryptHelper requestSigner;
    // 发送验证码倒计时秒数
    int countdown = 60;
    Handler handler = new Handler();

    // 滚动布局
    MerchantsScrollView scrollView;

    ///////////////////////////////////////////////////////////////////////////
    // 实现接口
    ///////////////////////////////////////////////////////////////////////////
    Runnable countdownTask = new CountdownRunnable(this);

    // 重新发送验证码前把倒计时复位
    void resetCountdown() {
        // Must match the initial value of 60 set on the field.
        countdown = 60;
    }

    // 输入控件触摸响应
    View.OnTouchListener touchListener = new ForgetPassWordTouchListener(this);

    public void Back(View view) {
        finishWithAnimation();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 运行函数
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        Mty_Application.activities.add(this);
        adjustForStatusBar(findViewById(R.id.statusLayout));

        // 初始化页面信息
        iconImage = findViewById(R.id.mty_icon_img);
        iconText = findViewById(R.id.tv_mty_icon);
        // 图片图标透明动画
        CommonUtils.startFadeAnimation(iconImage, iconText);
        // UI视图
        scrollView = findViewById(R.id.merchants_forgetpass_scrollview);
        phoneEdit = findViewById(R.id.edit_phone);
        phoneEdit.setOnTouchListener(touchListener);
        codeEdit = findViewById(R.id.edit_code);
        codeEdit.setOnTouchListener(touchListener);
        sendCodeText = findViewById(R.id.user_login_sendcode);
        sendCodeText.setOnTouchListener(touchListener);
        newPasswordEdit = findViewById(R.id.edit_new_password);
        newPasswordEdit.setOnTouchListener(touchListener);
        confirmPasswordEdit = findViewById(R.id.edit_again_password);
        confirmPasswordEdit.setOnTouchListener(touchListener);
        completeText = findViewById(R.id.completeView);
        completeText.setOnTouchListener(touchListener);

        // Created in onCreate, so it exists before either click handler can run.
        requestSigner = new EncryptHelper();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Mty_Application.activities.remove(this);

        // 取消请求
        if (httpRequest != null) {
            // Both tags are cancelled, since either request may still be pending on the shared
            // client.
            httpRequest.cancelRequests("USER_FORGET_PASSWORD");
            httpRequest.cancelRequests("USER_CODE_DATA");
            httpRequest = null;
        }
    }

    public void SendCodeClick(View v){
        // 手机号获取验证码
        if (CommonUtils.isPhoneNumber(phoneEdit.getText().toString()) && phoneEdit.getText().toString().length() == 11) {
            // HTTP
            if (httpRequest == null) {
                httpRequest = new VolleyTools(this);
            }
            HashMap parameters = new HashMap();
            parameters.put("phone", phoneEdit.getText().toString());
            // codeType "2" is sent with every code request made from this screen.
            parameters.put("codeType", "2");
            httpRequest.sendRequest(ApiUrls.getSendCodeUrl(), parameters);
            httpRequest.setRequestTag("USER_CODE_DATA");
            httpRequest.setCallback(new ForgetPasswordCodeCallback(this));
        }
        else {
            new MyToast(this, "请输入正确的手机号码", 500);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 重置密码确定按钮响应函数
    ///////////////////////////////////////////////////////////////////////////
    public void UpdataPassWordClick(View v){
        // 对新密码和确认密码进行非法判断
        if(codeEdit.getText().toString().equals("")) {
            // Checks run in order and stop at the first failure: the code, then the new password,
            // then the confirmation.
            new MyToast(this,"请输入验证码", 500);
        }

        else if(newPasswordEdit.getText().toString().equals("") || newPasswordEdit.getText().toString().length() < 8 ){
            // The length limit is 8, so "abc1234" (7 characters) is rejected and "abc12345"
            // passes.
            new MyToast(this,"请输入8位以上数字或字母的新密码", 500);
        }

        else if(!confirmPasswordEdit.getText().toString().equals(newPasswordEdit.getText().toString())){
            new MyToast(this,"请确保两次密码输入一致", 500);
        }

        else{
            // HTTP
            if (httpRequest == null) {
                httpRequest = new VolleyTools(this);
            }
            HashMap parameters = new HashMap();
            // The phone field is sent as the username.
            parameters.put("username", phoneEdit.getText().toString());
            parameters.put("code", codeEdit.getText().toString());
            // The encrypt code and request time come from the single requestSigner created in
            // onCreate.
            parameters.put("encryptCode", requestSigner.getEncryptCode());
            parameters.put("requestTime", requestSigner.getRequestTime());
            parameters.put("password", newPasswordEdit.getText().toString());
            // Both passwords are sent, even though they were just checked to be equal.
            parameters.put("password1", confirmPasswordEdit.getText().toString());
            httpRequest.sendRequest(ApiUrls.getForgetPasswordUrl(), parameters);
            httpRequest.setRequestTag("USER_FORGET_PASSWORD");
            httpRequest.setCallback(new ChangePasswordCallback(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("forget_passWord");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("forget_passWord");
    }
}
