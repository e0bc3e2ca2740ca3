/*
 * Presents a grid of device pictures to pick from, and can take a new photo with the camera.
 * onCreate builds a timestamped file path in the static photoUri, builds the send button label
 * from the caller's count, and calls loadPictures. loadPictures empties pictures and refills it on
 * a background thread through PictureLoadTask. When the camera returns under request code 600, the
 * new file is sent to the media scanner and the pictures are reloaded with isAddNewPicture true.
 */
package com.valroza.mty.activitys.contact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.adapter.OnPictureSelectListener;
import com.valroza.mty.adapter.PictureGridAdapter;
import com.valroza.mty.model.ImageItem;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Contact_Picture_Activity extends SwipeBackActivity {
	// 相机照片目录
	public final static String cameraDir = Environment
			.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
	/**
	 * Static, so all instances share one value; each onCreate overwrites it, and onActivityResult
	 * reads it to find the new photo.
	 */
	public static Uri photoUri;

	private GridView gridView;
	PictureGridAdapter picAdapter;
	Context context;
	TextView sendButton;

	// 按钮计数
	int existingCount, selectedCount;
	String buttonText;

	// Bitmap
	List<ImageItem> pictures = new ArrayList<ImageItem>();
	List tempPictures = new ArrayList();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

		// 获取照片路径
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"yyyyMMddHHmmss");
		Date date = new Date();
		// The pattern yields 14 digits, giving "osc_" plus 14 digits plus ".jpg"; two screens
		// created within the same second get the same name.
		String filename = "osc_" + dateFormat.format(date) + ".jpg";
		photoUri = Uri.fromFile(new File(cameraDir, filename));

		Mty_Application.activities.add(this);

		// 关联xml
		setContentView(R.layout.contact_picture_activity);
		adjustForStatusBar(findViewById(R.id.statusLayout));

		// 封装button文本
		existingCount = getIntent().getIntExtra("imageDataSize", 0);
		sendButton = findViewById(R.id.tv_send);

		// 传入字符串，判断是从哪里过来的
		if (getIntent().getStringExtra("from") != null
				&& getIntent().getStringExtra("from").equals("fragment")) {
			buttonText = "下一步";
		} else {
			buttonText = "完成";
		}
		sendButton.setOnClickListener(new PictureDoneClickListener(this));

		// 初始化gridview
		gridView = findViewById(R.id.gv_show_picture);
		picAdapter = new PictureGridAdapter(context, pictures,
				picAdapterListener);
		gridView.setAdapter(picAdapter);

		// For example, with existingCount 3 and selectedCount still at its default 0, the label
		// reads "完成(0/6)".
		sendButton.setText(buttonText + "(" + selectedCount + "/"
				+ (9 - existingCount) + ")");

		// 绑定adapter
		gridView.setAdapter(picAdapter);

		// 扫描本机图片
		loadPictures(false);
	}

	Handler handler = new PictureActivityHandler(this);

	/**
	 * pictures is cleared on the calling thread, so the grid's list stays empty until
	 * PictureLoadTask refills it.
	 */
	private void loadPictures(boolean isAddNewPicture) {
		// 清除图片列表
		pictures.clear();

		// 图片读取线程
		Thread pictureThread = new Thread(new PictureLoadTask(this,
				isAddNewPicture));
		pictureThread.start();
	}

	public void Back(View v) {
		finishWithAnimation();
	}

	// 拍照点击响应
	OnPictureSelectListener picAdapterListener = new PictureSelectListener(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Mty_Application.activities.remove(this);
		// Both picture lists are emptied through CommonUtils.clearList when the screen is
		// destroyed.
		CommonUtils.clearList(pictures);
		CommonUtils.clearList(tempPictures);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 拍摄并同步
		if (requestCode == 600 && resultCode == RESULT_OK) {
			// 扫描文件
			sendBroadcast(new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
							.parse("file://"
									+ photoUri
											.getPath())));
			// 重新加载数据
			loadPictures(true);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Page name "photo_wall" is ended here and started in onResume.
		MobclickAgent.onPageEnd("photo_wall");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("photo_wall");
	}
}
