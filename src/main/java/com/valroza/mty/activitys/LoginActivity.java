/*
 * Runs the splash screen. On create it loads local data, starts push and starts a delay thread.
 * When the splash or an update download ends, startNextPage sends 200 to UpdateCheckHandler, which
 * chooses the next page. The download path shows a progress dialog, runs ApkDownloadThread and
 * sends progress back through sendProgressMessage to DownloadHandler on the UI thread. Helper
 * classes read and write this activity's package-private fields, so those fields are the state the
 * whole flow shares.
 */
package com.valroza.mty.activitys;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.valroza.mty.AppBindHelper;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.view.ConfirmDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * 启动页：重新载入本地数据并检查版本，闪屏后按版本信息弹出强制更新，或进入引导页（首次运行）或主页面
 */
public class LoginActivity extends Activity {
	Context context;
	// 正在下载的apk文件名
	String apkFileName;
	FileOutputStream outputStream;
	Thread downloadTask;
	ProgressDialog progressDialog;
	// 闪屏结束（200）和下载结束（1000）都交给它，进入下一步
	Handler startHandler;
	private Handler updateCheckHandler;
	private Handler downloadHandler;
	/**
	 * Read from guide_pref, and true when the preference has never been written.
	 */
	boolean canShowGuide;
	SharedPreferences preferences;
	// 推送消息带来的启动参数
	String type, url, title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		context = this;
		Mty_Application.activities.add(this);
		// 应用已在运行
		Mty_Application.loggedIn = true;
		// These extras are null on a normal launch, and gotoMainActivity passes them on to the
		// main page unchanged.
		type = getIntent().getStringExtra("TYPE");
		url = getIntent().getStringExtra("URL");
		title = getIntent().getStringExtra("TITLE");
		preferences = getSharedPreferences("guide_pref", MODE_PRIVATE);
		canShowGuide = preferences.getBoolean("canShowGuide", true);
		// The handlers are created before the splash thread starts, so they already exist when
		// that thread posts back.
		startHandler = new LoginDelayHandler(this);
		updateCheckHandler = new UpdateCheckHandler(this);
		downloadHandler = new DownloadHandler(this);
		((Mty_Application) getApplication()).reloadLocalData();
		// 启动推送，绑定结果由 MyPushMessageReceiver.onBind 收到
		PushManager.startWork(getApplicationContext(), PushConstants.LOGIN_TYPE_API_KEY, AppBindHelper.getMetaData(this, "api_key"));
		new Thread(new SplashDelayRunnable(this, (ArrayList) Mty_Application.activities)).start();
	}

	/**
	 * 闪屏或下载结束后，按版本信息决定下一个页面
	 */
	void startNextPage() {
		updateCheckHandler.sendEmptyMessage(200);
	}

	void gotoMainActivity() {
		Intent intent = new Intent(context, MenuGroupFragmentActivity.class);
		intent.putExtra("TYPE", type);
		intent.putExtra("URL", url);
		intent.putExtra("TITLE", title);
		startActivity(intent);
		// The activity is removed from the shared activity list before finish, so the list does
		// not keep a finished activity.
		Mty_Application.activities.remove(this);
		finish();
	}

	void showForceUpdateDialog(String url, String explan) {
		ConfirmDialog dialog = new ConfirmDialog(context, "版本更新", explan);
		// The dialog cannot be cancelled and has its own key listener, so it can only be left
		// through its two buttons or whatever LoginBackKeyListener does.
		dialog.setCancelable(false);
		dialog.setOnSureClickListener(new ApkDownloadClickListener(this, url, dialog));
		dialog.setOnCancelClickListener(new ExitClickListener(this));
		dialog.setOnKeyListener(new LoginBackKeyListener(this));
		dialog.show();
	}

	static void downloadApk(LoginActivity activity, Context context, String url, String dir, String fileName) {
		File apkDirectory = new File(dir);
		// mkdirs also creates missing parent folders, and its result is not checked.
		if (!apkDirectory.exists()) {
			apkDirectory.mkdirs();
		}
		activity.progressDialog = new ProgressDialog(context);
		activity.progressDialog.setCanceledOnTouchOutside(false);
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setMessage("下载中...");
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		activity.progressDialog.setButton("取消下载", new CancelDownloadListener(activity, dir, fileName, context));
		activity.progressDialog.setOnKeyListener(new IgnoreKeyListener(activity));
		// The bar runs from 0 to 100, so each arg1 sent through sendProgressMessage is read as a
		// percentage.
		activity.progressDialog.setMax(100);
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.show();
		activity.downloadTask = new ApkDownloadThread(activity, url, dir, fileName);
		activity.downloadTask.start();
	}

	/**
	 * 下载线程的进度和结果交给界面线程上的DownloadHandler
	 */
	static void sendProgressMessage(LoginActivity activity, int what, int arg1) {
		// The Message is obtained from downloadHandler, so sending it from the download thread
		// delivers it on the thread that created the handler, which is the UI thread in onCreate.
		Message message = activity.downloadHandler.obtainMessage(what);
		message.arg1 = arg1;
		activity.downloadHandler.sendMessage(message);
	}

	static void resetDownloadState(LoginActivity activity) {
		// Drops the thread reference so that a finished or cancelled download is not held.
		activity.downloadTask = null;
	}
}
