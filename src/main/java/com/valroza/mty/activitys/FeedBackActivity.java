/*
 * Collects feedback text and posts it to the feedback URL under the FEEDBACK_DATA tag, with a
 * loading dialog shown while it is sent. The response is handled by FeedBackCallback. The single
 * VolleyTools instance is created lazily on the first submit and reused, and onDestroy cancels its
 * pending request.
 */
package com.valroza.mty.activitys;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.tools.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

// 意见反馈界面
public class FeedBackActivity extends SwipeBackActivity {

    Context context;
    // 意见反馈输入框
    private EditText feedbackEdit;
    // HTTP请求类
    private VolleyTools httpRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        Mty_Application.activities.add(this);
        adjustForStatusBar(findViewById(R.id.statusLayout));

        context = this;
        feedbackEdit = findViewById(R.id.feedback_edit);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 取消请求
        if (httpRequest != null) {
            // Cancelling only happens if a submit ever created the client.
            httpRequest.cancelRequests("FEEDBACK_DATA");
            httpRequest = null;
        }

        Mty_Application.activities.remove(this);
    }

    /**
     * 返回
     */
    public void Back(View v){
        finish();
        overridePendingTransition(0, R.anim.base_slide_right_out);
    }

    /**
     * 提交反馈
     */
    public void FeedbackClick(View v){

        // 对反馈内容进行非法判断
        if(feedbackEdit.getText().toString().equals("")){
            // Only a completely empty box is rejected; text made only of spaces is still sent.
            new MyToast(context,"请输入反馈信息", 500);
        }else{

            // A null key listener is passed, unlike CityManagerActivity, which passes its own.
            Mty_Application.showLoadingDialog(context, null, "正在提交中...");

            // HTTP
            if (httpRequest == null) {
                // The client is created once and reused for later submits.
                httpRequest = new VolleyTools(context);
            }
            Map parameters = new HashMap();
            parameters.put("content", feedbackEdit.getText().toString());
            httpRequest.sendRequest(ApiUrls.getFeedbackUrl(), parameters);
            httpRequest.setRequestTag("FEEDBACK_DATA");
            // The tag and callback are set after sendRequest, on the same client.
            httpRequest.setCallback(new FeedBackCallback(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("feedback");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("feedback");
    }

}
