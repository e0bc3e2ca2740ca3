/*
 * Composes a post from pictures passed in through "imageData" and text typed by the user. The user
 * can pick a place through Contact_Address_Activity (request code 1111), open a preview, or send.
 * Send checks for user type "2", non-empty text and at least one picture, then shows the loading
 * dialog and runs SendPayloadTask on a new thread. The static sendPayload posts requestJson as one
 * form field with tag "SEND". onDestroy cancels "SEND" requests and interrupts the thread.
 */
package com.valroza.mty.activitys.contact;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.api.ApiUrls;
import com.daltarix.BitmapCache;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.adapter.ContactPictureAdapter;
import com.valroza.mty.model.ImageItem;
import com.tools.CommonUtils;
import com.tools.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Contact_Send_Activity extends SwipeBackActivity
{
	// Context
	Context context;

	// 网络工具类
	VolleyTools httpRequest;

	// UI界面
	private LinearLayout addressLayout;
	private GridView pictureGrid;
	EditText contentEdit;
	private TextView addressView;

	// 传入参数
	List<ImageItem> pictureData = new ArrayList<ImageItem>();

	JSONObject requestJson;

	// 图片缓存
	BitmapCache bitmapCache;

	// 发送线程
	private Thread sendThread;

	// 地址栏目返回值
	String busiName;
	String busiId;
	private String address;

	// 图片适配器
	private ContactPictureAdapter pictureAdapter;

	// 提交发布内容
	static void sendPayload(Contact_Send_Activity activity)
	{
		// Reuses the current VolleyTools and creates one only when the field is null, for example
		// after releaseHttpRequest.
		if (activity.httpRequest == null)
		{
			activity.httpRequest = new VolleyTools(activity);
		}
		Map map = new HashMap();
		// requestJson must be non-null here; the whole body goes out as a single form field named
		// "JSON_JSON".
		map.put("JSON_JSON", activity.requestJson.toString());
		// The longer timeout is switched on just before this request is sent.
		activity.httpRequest.useLongTimeout();
		activity.httpRequest.sendRequest(ApiUrls.getSendUrl(), map);
		activity.httpRequest.setRequestTag("SEND");
		activity.httpRequest.setCallback(new SendUploadCallback(activity));
	}

	static VolleyTools releaseHttpRequest(Contact_Send_Activity activity)
	{
		// Clears the field so the next sendPayload builds a new VolleyTools; the method returns
		// null.
		activity.httpRequest = null;
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		context = this;
		bitmapCache = BitmapCache.getInstance();
		setContentView(R.layout.contact_send_activity);
		adjustForStatusBar(findViewById(R.id.statusLayout));
		Mty_Application.activities.add(this);

		// 接收数据
		pictureData.addAll((List) getIntent().getSerializableExtra("imageData"));

		// 内容输入框
		contentEdit = findViewById(R.id.edit_content);

		// 图片列表
		pictureGrid = findViewById(R.id.gv_add_picture);

		// 地址栏
		addressLayout = findViewById(R.id.layout_address);

		// 图片适配器
		pictureAdapter = new ContactPictureAdapter(context, pictureData);

		pictureGrid.setAdapter(pictureAdapter);
		// itemClickListener is a field initializer, so it is already built when it is attached
		// here.
		pictureGrid.setOnItemClickListener(itemClickListener);

		// 地址文本框
		addressView = findViewById(R.id.tv_address);
		addressView.setText(Mty_Application.locationInfo.getAddress());
	}

	// 图片列表点击响应
	AdapterView.OnItemClickListener itemClickListener = new SendItemClickListener(
			this);

	// 地址栏与预览点击事件
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.layout_address:// 触发地址栏
			Intent locationIntent = new Intent(this,
					Contact_Address_Activity.class);
			// Request code 1111 must match the address branch in onActivityResult.
			startActivityForResult(locationIntent, 1111);
			overridePendingTransition(R.anim.base_slide_right_in,
					R.anim.base_slide_remain);
			break;
		case R.id.tv_preview:// 预览
			// Only a completely empty box blocks the preview; whitespace-only text passes.
			if (contentEdit.getText().toString().equals(""))
			{
				new MyToast(context, "还是写点什么吧", 500);
			} else
			{
				Intent intent = new Intent(context,
						Contact_Send_Preview_Activity.class);
				intent.putExtra("title", contentEdit.getText().toString());
				// pictureData is an ArrayList, which is Serializable, so it can travel as an
				// extra.
				intent.putExtra("listData", (Serializable) pictureData);
				intent.putExtra("busiName", busiName);
				intent.putExtra("busiId", busiId);
				intent.putExtra("address", address);
				startActivity(intent);
				overridePendingTransition(R.anim.base_slide_right_in,
						R.anim.base_slide_remain);
			}
			break;
		}
	}

	public void Back(View v)
	{
		finishWithAnimation();
	}

	DialogInterface.OnKeyListener keyListener = new SendDialogKeyListener(this);

	public void Send(View v)
	{
		// 用户类型为2时才能发布
		if (Mty_Application.userInfo.getUserType().equals("2"))
		{
			// 判断是否输入内容
			if (contentEdit.getText().toString().equals(""))
			{
				new MyToast(context, "还是写点什么吧", 500);
			} else
			{
				// 判断是否选择图片
				if (pictureData == null || pictureData.size() == 0)
				{
					new MyToast(context, "请至少选择一张图片", 500);
				} else
				{
					// 显示“加载中”“按钮控制”
					Mty_Application.showLoadingDialog(context,
							keyListener, "正在上传图片...");
					// 发送请求
					sendThread = new Thread(new SendPayloadTask(this));
					sendThread.start();
				}
			}
		}
		else
		{
			new MyToast(context, "请升级为旅游达人", 500);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// 添加图片返回值
		if (requestCode == 200 && resultCode == RESULT_OK && data != null)
		{
			// Pictures returned under code 200 are appended after the existing ones, not used to
			// replace them.
			pictureData.addAll((List) data.getSerializableExtra("imageData"));
			pictureAdapter.notifyDataSetChanged();
		}

		// 跳转预览，修改图片
		if (requestCode == 600 && resultCode == RESULT_OK && data != null)
		{
			// position falls back to 0 and must be a valid index into pictureData, or get throws.
			int position = data.getIntExtra("position", 0);
			pictureData.get(position).setContent(data
					.getStringExtra("content"));
		}

		// ---------------
		// 地址栏返回值
		// ---------------
		if (requestCode == 1111 && resultCode == RESULT_OK && data != null)
		{
			busiName = data.getStringExtra("busiName");
			busiId = data.getStringExtra("busiId");
			address = data.getStringExtra("address");
			// A non-empty busiName shows the returned address; an empty or missing one (as from
			// the "use current position" choice) falls back to the current location address.
			if (busiName != null && !busiName.equals(""))
			{
				addressView.setText("" + address);
			}
			// 点击取消！
			else
			{
				addressView.setText(Mty_Application.locationInfo.getAddress());
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Mty_Application.activities.remove(this);

		CommonUtils.clearList(pictureData);

		if (httpRequest != null)
		{
			// Cancels pending "SEND" requests and drops the reference before the thread is
			// interrupted.
			httpRequest.cancelRequests("SEND");
			httpRequest = null;
		}
		if (sendThread != null)
		{
			sendThread.interrupt();
			sendThread = null;
		}
	}

	/**
	 * Field initializers, so both exist before onCreate runs.
	 */
	Handler handler = new SendActivityHandler(this);

	DialogInterface.OnKeyListener requestKeyListener = new SendBackKeyListener(this);

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
		// Page name "community_send" is ended here and started in onResume.
		MobclickAgent.onPageEnd("community_send");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("community_send");
	}
}
