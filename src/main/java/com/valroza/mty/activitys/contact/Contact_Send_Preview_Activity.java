/*
 * Shows a read-only preview of a post: the title and up to nine fixed rows, each with an image, a
 * caption and divider lines, filled from the "listData" extra. Images come from BitmapCache by
 * file path, or are decoded the same way as in Contact_Picture_Revamp_Activity and then cached.
 * Send starts PreviewPayloadTask on a new thread. The static sendPayload posts requestJson with
 * tag "SEND" and SendPreviewUploadListener. onDestroy clears the list, cancels "SEND" requests and
 * interrupts the thread.
 */
package com.valroza.mty.activitys.contact;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.api.ApiUrls;
import com.daltarix.BitmapCache;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.model.ImageItem;
import com.tools.CommonUtils;
import com.tools.MyToast;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Contact_Send_Preview_Activity extends SwipeBackActivity
{
	Context context;

	// BITMAP
	BitmapCache bitmapCache;

	// 传入参数
	List<ImageItem> pictureData;
	String title;

	JSONObject requestJson;

	VolleyTools httpRequest;

	private Thread sendThread;

	// 控件定义
	private TextView titleView;
	private LinearLayout titlePoint;
	/**
	 * Nine slots per array, one per layout id below; index i in every array refers to the same
	 * row.
	 */
	private LinearLayout[] itemLayouts = new LinearLayout[9];
	private ImageView[] itemImages = new ImageView[9];
	private TextView[] itemTitles = new TextView[9];
	private TextView[] itemBottomLines1 = new TextView[9];
	private TextView[] itemBottomLines2 = new TextView[9];

	// 资源ID
	private int[] itemIds = new int[] { R.id.layout_item1, R.id.layout_item2,
			R.id.layout_item3, R.id.layout_item4, R.id.layout_item5,
			R.id.layout_item6, R.id.layout_item7, R.id.layout_item8,
			R.id.layout_item9 };

	// 企业参数
	String busiName;
	String busiId;
	private String address;

	// 提交发布内容
	static void sendPayload(Contact_Send_Preview_Activity activity)
	{
		// Reuses the current VolleyTools, creating one only when the field is null.
		if (activity.httpRequest == null)
		{
			activity.httpRequest = new VolleyTools(activity);
		}
		Map map = new HashMap();
		// requestJson must be non-null here; it is sent as the single form field "JSON_JSON".
		map.put("JSON_JSON", activity.requestJson.toString());
		activity.httpRequest.useLongTimeout();
		activity.httpRequest.sendRequest(ApiUrls.getSendUrl(), map);
		activity.httpRequest.setRequestTag("SEND");
		activity.httpRequest.setCallback(new SendPreviewUploadListener(activity));
	}

	public void Back(View v)
	{
		finishWithAnimation();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_picture_preview_activity);
		context = this;

		adjustForStatusBar(findViewById(R.id.statusLayout));

		Mty_Application.activities.add(this);

		// 接收图片与描述
		pictureData = (List) getIntent().getSerializableExtra("listData");
		title = getIntent().getStringExtra("title");

		bitmapCache = BitmapCache.getInstance();

		// 接受企业参数
		Intent intent = getIntent();
		busiName = intent.getStringExtra("busiName");
		busiId = intent.getStringExtra("busiId");
		address = intent.getStringExtra("address");

		titleView = findViewById(R.id.tv_content);

		// Each row's children are found inside that row's own layout, because all nine rows use
		// the same child ids.
		for (int i = 0; i < 9; i++)
		{
			itemLayouts[i] = findViewById(itemIds[i]);
			itemImages[i] = itemLayouts[i]
					.findViewById(R.id.image_picture);
			itemTitles[i] = itemLayouts[i]
					.findViewById(R.id.tv_title);
			itemBottomLines1[i] = itemLayouts[i]
					.findViewById(R.id.tv_bottom_line1);
			itemBottomLines2[i] = itemLayouts[i]
					.findViewById(R.id.tv_bottom_line2);
		}

		// 问题描述设置
		if (title != null && !title.equals(""))
		{
			titleView.setText("" + title);
		} else
		{
			titlePoint = findViewById(R.id.layout_title_point);
			titlePoint.setVisibility(View.GONE);
		}

		// With no list, all nine rows keep whatever visibility the layout gives them.
		if (pictureData != null)
		{
			int pictureNumber = pictureData.size();
			// For example, with 3 pictures rows 0 to 2 are shown, row 2's bottom lines are made
			// invisible as the last row, and rows 3 to 8 are removed with GONE. Pictures past the
			// ninth are not shown.
			for (int i = 0; i < 9; i++)
			{
				if (i < pictureNumber)
				{
					itemLayouts[i].setVisibility(View.VISIBLE);
					if (i == (pictureNumber - 1))
					{
						// INVISIBLE hides the divider lines but keeps their space, unlike GONE.
						itemBottomLines1[i].setVisibility(TextView.INVISIBLE);
						itemBottomLines2[i].setVisibility(TextView.INVISIBLE);
					} else
					{
						itemBottomLines1[i].setVisibility(TextView.VISIBLE);
						itemBottomLines2[i].setVisibility(TextView.VISIBLE);
					}
					itemTitles[i].setText(pictureData.get(i)
							.getContent());

					Bitmap bitmap = bitmapCache
							.getBitmap(pictureData.get(i)
									.getPath());
					// On a cache miss the image is decoded at screen size, rotated when degree is
					// positive, and scaled to screen width.
					if (bitmap == null)
					{
						if (pictureData.get(i).getDegree() > 0)
						{
							bitmap = CommonUtils
									.scaleBitmap(
											CommonUtils
													.rotateBitmap(
															pictureData
																	.get(i)
																	.getDegree(),
															CommonUtils
																	.decodeSampledFile(
																			pictureData
																					.get(i)
																					.getPath(),
																			Mty_Application.screenWidth,
																			Mty_Application.screenHeight)),
											Mty_Application.screenWidth);
						} else
						{
							bitmap = CommonUtils.scaleBitmap(CommonUtils
									.decodeSampledFile(
											pictureData
													.get(i)
													.getPath(),
											Mty_Application.screenWidth,Mty_Application.screenHeight),
											Mty_Application.screenWidth);
						}
						// Cached under the picture's path, so a later visit with the same path
						// skips decoding.
						bitmapCache.putBitmap(
								pictureData.get(i).getPath(),
								bitmap);
					}
					itemImages[i].setImageBitmap(bitmap);

				} else
				{
					itemLayouts[i].setVisibility(View.GONE);
				}
			}
		}
	}

	public void Send(View v)
	{
		// Only the picture count is checked here before the upload starts.
		if (pictureData == null || pictureData.size() == 0)
		{
			new MyToast(context, "请至少选择一张图片", 500);
		} else
		{
			// 显示“加载中”“按钮控制”
			Mty_Application.showLoadingDialog(context,
					keyListener, "正在上传图片...");
			// 发送请求
			sendThread = new Thread(new PreviewPayloadTask(this));
			// The field keeps the thread so onDestroy can interrupt it.
			sendThread.start();
		}
	}

	DialogInterface.OnKeyListener keyListener = new SendPreviewKeyListener(this);

	Handler handler = new PreviewActivityHandler(this); // 处理请求的回调指令

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Mty_Application.activities.remove(this);
		CommonUtils.clearList(pictureData);

		if (httpRequest != null)
		{
			// Cancels pending "SEND" requests and drops the reference so a later sendPayload call
			// would build a new VolleyTools.
			httpRequest.cancelRequests("SEND");
			httpRequest = null;
		}
		if (sendThread != null)
		{
			sendThread.interrupt();
			sendThread = null;
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
		// Page name "send_preview" is ended here and started in onResume.
		MobclickAgent.onPageEnd("send_preview");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("send_preview");
	}
}
