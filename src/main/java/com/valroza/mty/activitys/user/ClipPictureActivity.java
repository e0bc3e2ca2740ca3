/*
 * Shows the picture named by the "path" intent extra, lets the user move it with one finger and
 * pinch-zoom it with two, and crops what lies under a ClipView frame. The bitmap comes from the
 * shared BitmapCache by path, or is decoded at screen size, rotated by its EXIF angle and cached.
 * onTouch keeps the matrix, savedMatrix and mode fields in step across one gesture. Sure snapshots
 * the window, cuts out the frame's inner rectangle and writes it to CLIP_PICTURE_PATH. Results
 * reach ClipPictureHandler as messages, either from Sure or forwarded by the ApiCallback
 * handleMessage.
 */
package com.valroza.mty.activitys.user;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.api.ApiCallback;
import com.api.WorkThread;
import com.daltarix.BitmapCache;
import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.tools.CommonUtils;
import com.umeng.analytics.MobclickAgent;
import com.view.ClipView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ClipPictureActivity extends Activity implements View.OnTouchListener, ApiCallback
{
	/** 基本功能变量 */
	public static final String CLIP_PICTURE_PATH = Environment.getExternalStorageDirectory().getPath() + "/clip.png";
	Context context;
	ImageView pictureView;
	Bitmap bitmap;
	/**
	 * Transform applied to pictureView on every touch event; savedMatrix holds its value at
	 * gesture start, so each move is applied to that snapshot rather than added onto the last
	 * move.
	 */
	Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	/**
	 * Gesture state set in onTouch: 0 idle, 1 one-finger drag, 2 two-finger zoom.
	 */
	private int mode = 0;
	private PointF startPoint = new PointF();
	private PointF midPoint = new PointF();
	/**
	 * Finger spacing when the second finger went down; the zoom factor is the current spacing
	 * divided by this.
	 */
	private float dist = 1f;
	private WorkThread workThread;
	public int screenWidth = 0;
	public int screenHeight = 0;
	private String[] extraKeys = { "head", "token", "type", "fileType" };
	/** 控件相关变量 */
	ClipView clipView;
	/** 数据相关变量 */
	private String picturePath;

	// 点到两点之间的距离
	private static float spacing(MotionEvent event)
	{
		// Reads pointers 0 and 1, so it needs two fingers down; onTouch only calls it on a
		// second-finger down or in zoom mode. Example: dx 30 and dy 40 give 50.
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
	}

	// 创建裁剪框并铺满页面
	static void addClipView(ClipPictureActivity activity, int topOffset, Bitmap bitmap)
	{
		// The frame is laid over the existing content at full size, with topOffset as its top
		// margin, and its callback gets the bitmap; Sure reads clipView, so this must run first.
		activity.clipView = new ClipView(activity);
		activity.clipView.setTopMargin(topOffset);
		activity.clipView.setCallback(new ClipImageInitializer(activity, bitmap));
		activity.addContentView(activity.clipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	// 关闭页面
	public void Back(View v)
	{
		this.finish();
		overridePendingTransition(0, R.anim.base_slide_right_out);
	}

	/** 确定 */
	public void Sure(View view)
	{
		// The decor view's drawing cache holds the screen as drawn, matrix included, so the crop
		// is exactly what the user sees inside the frame.
		View decorView = this.getWindow().getDecorView();
		decorView.setDrawingCacheEnabled(true);
		decorView.buildDrawingCache();
		Rect frame = new Rect();
		this.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		// The visible frame's top is added to the frame's inner top to find the row in the
		// whole-window cache; inner top 300 with a top of 50 starts the crop at row 350.
		int statusBarHeight = frame.top;
		Bitmap clipBitmap = Bitmap.createBitmap(decorView.getDrawingCache(),
				clipView.getInnerLeft(),
				statusBarHeight + clipView.getInnerTop(),
				clipView.getInnerWidth(), clipView.getInnerHeight());

		File picture = new File(CLIP_PICTURE_PATH);
		FileOutputStream out = null;
		try
		{
			// createNewFile returns false if the file already exists, and the stream then
			// overwrites it.
			picture.createNewFile();
			out = new FileOutputStream(picture);
		}
		catch (Exception e1)
		{
			// Without a file to write, the clip is not handed back and the screen stays open.
			e1.printStackTrace();
			decorView.destroyDrawingCache();
			return;
		}
		clipBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		try
		{
			out.flush();
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		// The snapshot is released here and on the early return alike.
		decorView.destroyDrawingCache();
		// Sent without obj; the 200 branch of handleMessage sends the same what with the response
		// object.
		Message message = new Message();
		message.what = 222;
		handler.sendMessage(message);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (workThread != null)
		{
			workThread.interrupt();
			workThread = null;
		}
		// Undoes the add made in onCreate.
		Mty_Application.activities.remove(this);
	}

	private Handler handler = new ClipPictureHandler(this);

	/** 基本功能方法 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.clip_image);
		context = this;
		Rect frame = new Rect();
		this.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = CommonUtils.getStatusBarHeight(context);
		// With a translucent status bar the content starts under it, so statusLayout is sized to
		// the bar height as a spacer.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			RelativeLayout statusLayout = findViewById(R.id.statusLayout);
			RelativeLayout.LayoutParams statusLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
			statusLayout.setLayoutParams(statusLayoutParams);
		}
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		BitmapCache cache = BitmapCache.getInstance();
		picturePath = this.getIntent().getStringExtra("path");
		// A cache hit skips decoding and rotation, because only the already rotated bitmap is put
		// in.
		bitmap = cache.getBitmap(picturePath);
		Mty_Application.activities.add(this);
		String s = "@@@@path" + picturePath;
		Mty_Application.debugLog();
		if (bitmap == null)
		{
			// Decoding is bounded by the screen size from the display metrics above.
			bitmap = CommonUtils.decodeSampledFile(picturePath, screenWidth, screenHeight);
			if (CommonUtils.getExifRotation(picturePath) > 0)
			{
				bitmap = CommonUtils.rotateBitmap(CommonUtils.getExifRotation(picturePath), bitmap);
			}
			cache.putBitmap(picturePath, bitmap);
		}
		pictureView = this.findViewById(R.id.src_pic);
		pictureView.setOnTouchListener(this);
		ViewTreeObserver viewTree = pictureView.getViewTreeObserver();
		// Views have no measured size in onCreate; the global layout listener runs once layout has
		// taken place.
		viewTree.addOnGlobalLayoutListener(new ClipPictureLayoutListener(this));
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Pairs with onPageStart in onResume under the same page name.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd("clip_picture");
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart("clip_picture");
	}

	/** 触屏事件方法 */
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		ImageView view = (ImageView) v;
		// ACTION_MASK strips the pointer index bits, so POINTER_DOWN and POINTER_UP match for any
		// finger.
		switch (event.getAction() & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN:
			// 手指压下屏幕
			savedMatrix.set(matrix);
			startPoint.set(event.getX(), event.getY());
			mode = 1;
			break;
		// 手指离开屏幕
		case MotionEvent.ACTION_UP:
		// Any finger lifting ends the gesture; MOVE does nothing until all fingers are up and a
		// new ACTION_DOWN starts a drag.
		case MotionEvent.ACTION_POINTER_UP:
			mode = 0;
			break;
		// 又有手指按下屏幕
		case MotionEvent.ACTION_POINTER_DOWN:
			dist = spacing(event);
			// Below 10 px the zoom is not started, which keeps the later divide away from a
			// near-zero spacing; mode stays as it was, so a drag goes on.
			if (dist > 10f)
			{
				savedMatrix.set(matrix);
				midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
				mode = 2;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (mode == 1)
			{
				matrix.set(savedMatrix);
				// The offset is the total movement since ACTION_DOWN: a start of (100,100) and a
				// finger at (130,90) shift the picture by (30,-10).
				matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
			}
			else if (mode == 2)
			{
				float newDist = spacing(event);
				if (newDist > 10f)
				{
					matrix.set(savedMatrix);
					// Spacing growing from 200 to 300 gives 1.5, scaled about the midpoint fixed
					// when the second finger went down.
					float scale = newDist / dist;
					matrix.postScale(scale, scale, midPoint.x, midPoint.y);
				}
			}
			break;
		}
		view.setImageMatrix(matrix);
		// Returning true consumes the event, so the view keeps getting the rest of the gesture.
		return true;
	}

	/** 网络请求回调 */
	@Override
	public final void handleMessage(Message msg)
	{
		// The loading dialog is dismissed before every outcome.
		Mty_Application.dismissLoadingDialog();
		switch (msg.what)
		{
		// Status 200 is forwarded with its obj under what 222; any other status sends 10000 with
		// no object.
		case 200:
			Message message = new Message();
			message.what = 222;
			message.obj = msg.obj;
			handler.sendMessage(message);
			break;
		default:
			Message errormessage = new Message();
			errormessage.what = 10000;
			handler.sendMessage(errormessage);
			break;
		}
	}
}
