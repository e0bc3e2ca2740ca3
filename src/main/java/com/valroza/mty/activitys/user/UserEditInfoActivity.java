/*
 * Profile editing screen whose fields start from Mty_Application.userInfo. Name, nickname and
 * signature are edited in dialogs, the birthday through DateTimePicker, and the head picture
 * through a photo popup. A result under 17 carries a uri and one under 23 points at the imageUri
 * temp file; both open ClipPictureActivity, whose crop comes back under 7 as headPath and is shown
 * rounded. Edits stay in the views until Save sends every field at once, with the head picture as
 * base64, in a request tagged "UPDATE_USER" that onDestroy cancels.
 */
package com.valroza.mty.activitys.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.CustomNetworkImageView;
import com.api.ApiUrls;
import com.daltarix.VolleyTools;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.activitys.SwipeBackActivity;
import com.valroza.mty.activitys.UpdataPassWordActivity;
import com.tools.CommonUtils;
import com.tools.DateTimePicker;
import com.umeng.analytics.MobclickAgent;
import com.view.MerchantsScrollView;
import com.view.PhotoPickerPopup;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UserEditInfoActivity extends SwipeBackActivity
{
	/** 网络变量 */
	private VolleyTools userInfoRequest;
	/** 控件变量 */
	private TextView nameView;
	private TextView nickView;
	private CustomNetworkImageView headImage;
	private ImageView iconImage;
	private TextView iconText;
	/**
	 * Shown as yyyy-MM-dd; Save turns it into the form the request uses.
	 */
	TextView birthdayView;
	private TextView phoneView;
	private RadioButton manButton;
	private RadioButton womanButton;
	private TextView signatureView;
	MerchantsScrollView scrollView;
	private LinearLayout topLayout;
	private RelativeLayout phoneLayout;
	private RelativeLayout nameLayout;
	private RelativeLayout nickLayout;
	private RelativeLayout birthLayout;
	private RelativeLayout passwordLayout;
	Handler handler = new EditInfoHandler(this);

	/** 选择上传图片 */
	private static final String CAMERA_DIR = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
	/**
	 * Set only when a crop comes back under 7, so it is null until then; Save passes it on either
	 * way.
	 */
	private String headPath;
	/**
	 * The file name is fixed in onCreate, so it is already known when a result under 23 arrives.
	 */
	Uri imageUri;// 拍照后图片的临时文件
	PhotoPickerPopup headPopup;
	RelativeLayout popupStatusLayout;
	View.OnClickListener popupClickListener = new PhotoPickClickListener(this);
	DialogInterface.OnKeyListener keyListener = new EditInfoKeyListener(this);

	/** 选择日期 */
	public void UpdataBirthday(View view)
	{
		// The picker starts from the date now shown, read in the same yyyy-MM-dd pattern.
		DateTimePicker picker = new DateTimePicker(this, birthdayView.getText().toString(), "yyyy-MM-dd");
		picker.setDateCallback(new EditInfoTextCallback(this));
	}

	/** 选择头像 */
	public void UpdataHead(View view)
	{
		// Created once and reused; the dismiss listener is set again on every show.
		if (headPopup == null)
		{
			headPopup = new PhotoPickerPopup(this, popupClickListener);
		}
		headPopup.showAt(view);
		if (popupStatusLayout != null)
		{
			// Tints the popup's status strip while the popup is shown.
			ColorDrawable dw = new ColorDrawable(0xB0000000);
			popupStatusLayout.setBackgroundDrawable(dw);
		}
		headPopup.setOnDismissListener(new PopupDismissListener(this));
	}

	/** 输入框对话框 */
	private void showEditDialog(String title, String hint, final TextView view)
	{
		// A fresh layout on every call; Cancel has no listener and only closes the dialog.
		View layout = LayoutInflater.from(this).inflate(R.layout.layout_edittext, null);
		final TextView editText = layout.findViewById(R.id.edittext);
		editText.setHint(hint);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title).setView(layout).setNegativeButton("取消", null);
		// The positive listener gets both the input field and the target view; nothing reaches the
		// server until Save.
		builder.setPositiveButton("确定", new CopyTextClickListener(this, editText, view));
		builder.show();
	}

	/** 修改姓名 */
	public void UpdataName(View view)
	{
		showEditDialog("修改姓名", "请输入您的姓名", nameView);
	}

	/** 修改昵称 */
	public void UpdataNick(View view)
	{
		showEditDialog("修改昵称", "请输入您的昵称", nickView);
	}

	/** 修改密码 */
	public void UpdataPassWord(View view)
	{
		Intent intent = new Intent(this, UpdataPassWordActivity.class);
		startActivity(intent);
		overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
	}

	/** 修改签名 */
	public void UpdataSignature(View view)
	{
		showEditDialog("修改个性签名", "请输入您的个性签名", signatureView);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);
		// A null intent is ignored, so nothing happens.
		if (requestCode == 17 && resultCode == RESULT_OK)
		{
			if (intent != null)
			{
				Uri uri = intent.getData();
				String path;
				// A uri with an authority is looked up in the media store for a file path; one
				// without an authority, such as a file uri, gives its path directly.
				if (!TextUtils.isEmpty(uri.getAuthority()))
				{
					// 查询选择图片
					Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
					// 返回 没找到选择图片
					if (null == cursor)
					{
						Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
						return;
					}
					// 光标移动至开头 获取图片路径; an empty cursor or one without the DATA column has none
					if (!cursor.moveToFirst() || cursor.getColumnIndex(MediaStore.Images.Media.DATA) < 0)
					{
						cursor.close();
						Toast.makeText(this, "图片没找到", Toast.LENGTH_SHORT).show();
						return;
					}
					path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
					cursor.close();
					String s = "@@@path=" + path;
					Mty_Application.debugLog();
					Intent clipIntent = new Intent(UserEditInfoActivity.this, ClipPictureActivity.class);
					clipIntent.putExtra("path", path);
					// The crop returns under request 7, handled below.
					startActivityForResult(clipIntent, 7);
					overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
				}
				else
				{
					path = uri.getPath();
					String s = "@@@path=" + path;
					Mty_Application.debugLog();
					Intent clipIntent = new Intent(UserEditInfoActivity.this, ClipPictureActivity.class);
					clipIntent.putExtra("path", path);
					startActivityForResult(clipIntent, 7);
					overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
				}
			}
		}
		else if (requestCode == 23 && resultCode == RESULT_OK)
		{
			Intent clipIntent = new Intent(UserEditInfoActivity.this, ClipPictureActivity.class);
			// The path comes from imageUri, not from the result intent.
			clipIntent.putExtra("path", imageUri.getPath());
			startActivityForResult(clipIntent, 7);
			overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
		}
		else if (requestCode == 7 && resultCode == RESULT_OK)
		{
			if (intent != null)
			{
				headPath = intent.getStringExtra("path");
				String s = "截取到的图片路径是 = " + headPath;
				Mty_Application.debugLog();
				// The crop file is decoded and rounded only for display; Save reads the file again
				// through headPath.
				Bitmap bitmap = CommonUtils.toRoundedBitmap(BitmapFactory.decodeFile(headPath));
				headImage.a(bitmap);
			}
		}
	}

	/** 关闭 */
	public void Back(View v)
	{
		finishWithAnimation();
	}

	/** 保存 */
	public void Save(View view)
	{
		// keyListener is passed to the loading dialog; the request object is reused when onCreate
		// already made it.
		Mty_Application.showLoadingDialog(this, keyListener, "正在保存中...");
		if (userInfoRequest == null)
		{
			userInfoRequest = new VolleyTools(this);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("uName", nameView.getText().toString());
		params.put("nickName", nickView.getText().toString());
		// Dashes are dropped and a zero time is added: "1990-05-12" becomes "19900512000000".
		params.put("birthday", birthdayView.getText().toString().replace("-", "") + "000000");
		params.put("head", CommonUtils.fileToBase64(headPath));
		// Anything other than the man button being checked sends "女".
		String sex = manButton.isChecked() ? "男" : "女";
		params.put("sex", sex);
		params.put("signature", signatureView.getText().toString());
		userInfoRequest.sendRequest(ApiUrls.getUpdateUserUrl(), params);
		// The tag lets onDestroy cancel this request.
		userInfoRequest.setRequestTag("UPDATE_USER");
		userInfoRequest.setCallback(new EditInfoResultCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_user_editinfo);
		Mty_Application.activities.add(this);
		/** 相机图片的临时文件 */
		String filename = "osc_" + (new SimpleDateFormat("yyyyMMddHHmmss")).format(new Date()) + ".jpg";
		imageUri = Uri.fromFile(new File(CAMERA_DIR, filename));
		// 初始化popup的statuslayout和status
		popupStatusLayout = findViewById(R.id.popwindow_statusLayout);
		View statusView = findViewById(R.id.statusLayout);
		this.adjustForStatusBar(statusView, popupStatusLayout);
		birthdayView = findViewById(R.id.user_birthday);
		signatureView = findViewById(R.id.user_info_signature);
		phoneView = findViewById(R.id.user_info_phone);
		nameView = findViewById(R.id.user_info_name);
		nickView = findViewById(R.id.user_info_nick);
		headImage = findViewById(R.id.user_info__head);
		// Made here so Save can reuse it; the head placeholder drawable is passed for both the
		// loading and the failed cases.
		userInfoRequest = new VolleyTools(this);
		userInfoRequest.loadImage(this, headImage, Mty_Application.userInfo.getHeadUrl(), true, R.drawable.community_user_icon, R.drawable.community_user_icon);
		signatureView.setText(Mty_Application.userInfo.getSignature());
		phoneView.setText(Mty_Application.userInfo.getPhone());
		nameView.setText(Mty_Application.userInfo.getName());
		nickView.setText(Mty_Application.userInfo.getNickName());
		// The stored birthday is converted to the yyyy-MM-dd form the picker and Save expect.
		birthdayView.setText(CommonUtils.convertDateFormat(Mty_Application.userInfo.getBirthday(), "yyyy-MM-dd"));
		iconImage = findViewById(R.id.mty_icon_img);
		iconText = findViewById(R.id.tv_mty_icon);
		CommonUtils.startFadeAnimation(iconImage, iconText);
		scrollView = findViewById(R.id.merchants_usereditinfo_scrollview);
		topLayout = findViewById(R.id.user_info_toplay);
		// The same touch listener is shared by the top area and every edit row.
		topLayout.setOnTouchListener(touchListener);
		phoneLayout = findViewById(R.id.update_phone_layout);
		phoneLayout.setOnTouchListener(touchListener);
		nameLayout = findViewById(R.id.update_name_layout);
		nameLayout.setOnTouchListener(touchListener);
		nickLayout = findViewById(R.id.update_nick_layout);
		nickLayout.setOnTouchListener(touchListener);
		birthLayout = findViewById(R.id.update_birth_layout);
		birthLayout.setOnTouchListener(touchListener);
		passwordLayout = findViewById(R.id.update_password_layout);
		passwordLayout.setOnTouchListener(touchListener);
		manButton = findViewById(R.id.man_button);
		womanButton = findViewById(R.id.wamen_button);
		// Only "男" checks the man button; any other value checks the woman button.
		if (Mty_Application.userInfo.getSex().equals("男"))
		{
			manButton.setChecked(true);
		}
		else
		{
			womanButton.setChecked(true);
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Mty_Application.activities.remove(this);
		if (userInfoRequest != null)
		{
			// Only requests tagged "UPDATE_USER" are cancelled.
			userInfoRequest.cancelRequests("UPDATE_USER");
			userInfoRequest = null;
		}
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("data_modification");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("data_modification");
	}

	View.OnTouchListener touchListener = new EditInfoTouchListener(this);
}
