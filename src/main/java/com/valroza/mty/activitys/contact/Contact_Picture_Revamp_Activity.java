/*
 * Shows one picture at screen width with an editable caption and returns the edited caption. The
 * bitmap is looked up in BitmapCache by file path. On a miss it is decoded at screen size, rotated
 * when degree is positive, scaled to screen width and cached under that path. The preview screen
 * uses the same cache key. Tapping tv_finish returns the original position and the caption text as
 * RESULT_OK, the extras Contact_Send_Activity reads under request code 600.
 */
package com.valroza.mty.activitys.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.daltarix.BitmapCache;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;

public class Contact_Picture_Revamp_Activity extends SwipeBackActivity
{
	private Context context;

	private EditText contentEdit;
	private ImageView imageView;

	// 传入参数变量
	private String path;
	private String content;
	private int position;
	private int degree;

	private BitmapCache bitmapCache;
	private Bitmap bitmap;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.contact_picture_revamp_activity);
		Mty_Application.activities.add(this);

		// 上下文
		context = this;

		// 接受参数
		Intent intent = getIntent();
		// Defaults to 0 when absent and is sent back unchanged, so the caller can find which item
		// the caption belongs to.
		position = intent.getIntExtra("position", 0);
		path = intent.getStringExtra("path");
		content = intent.getStringExtra("content");
		// Rotation in degrees; only values above 0 trigger the rotate step below.
		degree = intent.getIntExtra("degree", 0);

		// 图片缓存
		bitmapCache = BitmapCache.getInstance();

		String logText = "@@@path = " + path;
		Mty_Application.debugLog();

		adjustForStatusBar(findViewById(R.id.statusLayout));

		contentEdit = findViewById(R.id.edit_content);
		contentEdit.setText(content);

		imageView = findViewById(R.id.image_show_picture);

		// A cached bitmap is used as is, skipping decoding and rotation.
		bitmap = bitmapCache.getBitmap(path);

		if (bitmap == null)
		{
			if (degree > 0)
			{
				// Decoding is sampled to the screen size first, then rotated, then scaled to the
				// screen width, in that order.
				bitmap=CommonUtils.decodeSampledFile(path, Mty_Application.screenWidth,Mty_Application.screenHeight);
				bitmap = CommonUtils.rotateBitmap(degree, bitmap);
				bitmap = CommonUtils.scaleBitmap(bitmap,
						Mty_Application.screenWidth);
			} else
			{
				// With no positive degree the rotate step is skipped, but decoding and scaling are
				// the same as above.
				bitmap = CommonUtils.scaleBitmap(CommonUtils.decodeSampledFile(path, Mty_Application.screenWidth,Mty_Application.screenHeight),
						Mty_Application.screenWidth);
			}
			// Cached under the file path, the same key Contact_Send_Preview_Activity looks up.
			bitmapCache.putBitmap(path, bitmap);
		}

		imageView.setImageBitmap(bitmap);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Mty_Application.activities.remove(this);
	}

	public void Back(View v)
	{
		finishWithAnimation();
	}

	public void onClick(View v)
	{
		// Only tv_finish is handled; clicks from other views fall through and do nothing.
		switch (v.getId())
		{
		case R.id.tv_finish:
			Intent intent = new Intent();
			intent.putExtra("position", position);
			intent.putExtra("content", contentEdit.getText().toString());
			setResult(RESULT_OK, intent);
			finishWithAnimation();
			break;
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
		// Page name "picture_revamp" is ended here and started in onResume.
		MobclickAgent.onPageEnd("picture_revamp");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("picture_revamp");
	}
}
