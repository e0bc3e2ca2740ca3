package com.tools;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.valroza.mty.Mty_Application;
import com.valroza.mty.R;
import com.valroza.mty.model.ImageItem;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

public final class CommonUtils {

	static int[] highLimit = { 150 };
	static int[] midLimit = { 40 };

	static int[] lowLimit = { -150 };

	public static float dpToPx(Context context, float paramFloat) {
		// Adding 0.5 makes a later int cast round to nearest: 3dp at density 1.5 is 4.5 + 0.5,
		// which casts to 5.
		return 0.5F + paramFloat
				* context.getResources().getDisplayMetrics().density;
	}

	// 标出选中的页签
	public static void setTabState(TextView textView, ImageView imageView) {
		textView.setTextColor(textView.getResources().getColor(R.color.maingreen));
		imageView.setSelected(true);
	}

	public static int parseIntSafe(String paramString, int paramInt) {
		try {
			// Parsed as a float and truncated, so "3.9" gives 3. Unparsable text gives the
			// default.
			int i = (int) Float.parseFloat(paramString);
			paramInt = i;
		} catch (Exception localException) {
		}
		return paramInt;
	}

	public static Bitmap rotateBitmap(int paramInt, Bitmap paramBitmap) {
		Matrix localMatrix = new Matrix();
		localMatrix.postRotate(paramInt);
		return Bitmap.createBitmap(paramBitmap, 0, 0, paramBitmap.getWidth(),
				paramBitmap.getHeight(), localMatrix, true);
	}

	public static Bitmap loadShareIcon(Context paramContext) {
		Bitmap localBitmap = null;
		InputStream localInputStream = null;
		try {
			BitmapFactory.Options localOptions = new BitmapFactory.Options();
			localOptions.inDither = false;
			// ARGB_8888 keeps the alpha channel. The RGB_565 decoders in this class use half the
			// memory but drop transparency.
			localOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			localOptions.inInputShareable = true;
			localOptions.inPurgeable = true;
			localInputStream = paramContext.getResources()
					.openRawResource(R.drawable.share_icon);
			localBitmap = BitmapFactory.decodeStream(
					localInputStream, null, localOptions);
		} catch (OutOfMemoryError localOutOfMemoryError) {
			// out of memory: give back what was decoded so far (null)
		} finally {
			try {
				localInputStream.close();
			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
		// Null when decoding ran out of memory.
		return localBitmap;
	}

	public static Bitmap decodeRawResource(Context paramContext, int paramInt) {
		Bitmap localBitmap = null;
		InputStream localInputStream = null;
		try {
			BitmapFactory.Options localOptions = new BitmapFactory.Options();
			localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			localOptions.inInputShareable = true;
			localOptions.inPurgeable = true;
			localInputStream = paramContext.getResources()
					.openRawResource(paramInt);
			localBitmap = BitmapFactory.decodeStream(
					localInputStream, null, localOptions);
		} catch (OutOfMemoryError localOutOfMemoryError) {
			// out of memory: give back what was decoded so far (null)
		} finally {
			try {
				localInputStream.close();
			} catch (Exception localException) {
				localException.printStackTrace();
			}
		}
		return localBitmap;
	}

	public static Bitmap cropToSquare(Bitmap paramBitmap) {
		Bitmap localObject;
		if (paramBitmap == null) {
			localObject = null;
		} else {
			int i;
			if (paramBitmap.getHeight() > paramBitmap.getWidth()) {
				i = paramBitmap.getWidth();
			} else {
				i = paramBitmap.getHeight();
			}
			// Half the difference between the sides. The first try offsets x, which centres a
			// landscape image. For 400x300: i=300, j=50, so x runs 50..350. In a portrait image
			// x+i passes the width, createBitmap throws, and the fallback offsets y instead. A
			// square image gives j=0 and never reaches the fallback.
			int j = Math.abs(paramBitmap.getHeight()
					- paramBitmap.getWidth()) / 2;
			try {
				Bitmap localBitmap2 = Bitmap.createBitmap(paramBitmap, j,
						0, i, i);
				localObject = localBitmap2;
			} catch (Exception localException2) {
				String str3 = "@@@圆形图片截取正方形eeeeee===="
						+ localException2.toString();
				Mty_Application.debugLog();
				try {
					Bitmap localBitmap1 = Bitmap.createBitmap(paramBitmap,
							0, j, i, i);
					localObject = localBitmap1;
				} catch (Exception localException1) {
					String str1 = "@@@圆形图片截取正方形eeeeee===="
							+ localException2.toString();
					Mty_Application.debugLog();
					localObject = null;
				}
			}
		}
		return localObject;
	}

	public synchronized static Bitmap scaleBitmap(Bitmap paramBitmap,
			float paramFloat) {
		if (paramBitmap == null)
			return null;
		try {
			int i = paramBitmap.getWidth();
			int j = paramBitmap.getHeight();
			Matrix localMatrix = new Matrix();
			// Uniform scale that makes the width equal paramFloat. For a 400-wide bitmap and 200
			// the factor is 0.5, so the height halves too.
			float f = paramFloat / i;
			localMatrix.postScale(f, f);
			if ((i > 0) && (j > 0))
				paramBitmap = Bitmap.createBitmap(paramBitmap, 0, 0, i, j,
						localMatrix, true);
			return paramBitmap;
		} catch (Exception localException) {
			return null;
		}
	}

	public static Bitmap decodeSampledFile(String paramString, int paramInt1,
			int paramInt2) {
		Bitmap localObject = null;
		BufferedInputStream localBufferedInputStream = null;
		FileInputStream localFileInputStream = null;
		// Any requested width over 640 replaces both targets with 640x960, whatever height was
		// asked for.
		if (paramInt1 > 640) {
			paramInt2 = 960;
			paramInt1 = 640;
		}
		try {
			localFileInputStream = new FileInputStream(paramString);
			localBufferedInputStream = new BufferedInputStream(
					localFileInputStream);
			BitmapFactory.Options localOptions = new BitmapFactory.Options();
			localOptions.inJustDecodeBounds = true;
			// Bounds come from a separate decodeFile call, so the buffered stream opened above is
			// still unread when decodeStream uses it.
			BitmapFactory.decodeFile(paramString, localOptions);
			int outWidth = localOptions.outWidth;
			int outHeight = localOptions.outHeight;
			localOptions.inDither = false;
			localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			localOptions.inInputShareable = true;
			localOptions.inPurgeable = true;
			// Stays at 2 when the file's bounds or either target are zero.
			localOptions.inSampleSize = 2;
			if ((outWidth != 0) && (outHeight != 0) && (paramInt1 != 0)
					&& (paramInt2 != 0)) {
				float f = (outWidth / paramInt1 + outHeight / paramInt2) / 2;
				if (f < 1.0F)
					localOptions.inSampleSize = 1;
				else if (f < 2.0F)
					localOptions.inSampleSize = 2;
				else if (f < 3.0F)
					localOptions.inSampleSize = 3;
				else if (f < 4.0F)
					localOptions.inSampleSize = 4;
				else if (f < 5.0F)
					localOptions.inSampleSize = 5;
				else
					localOptions.inSampleSize = (int) f;
			}
			localOptions.inJustDecodeBounds = false;
			localObject = BitmapFactory.decodeStream(localBufferedInputStream,
					null, localOptions);
		} catch (Exception localException1) {
			localException1.printStackTrace();
		} finally {
			try {
				localBufferedInputStream.close();
				localFileInputStream.close();
			} catch (Exception localException4) {
				localException4.printStackTrace();
			}
		}
		return localObject;
	}

	public static Double parseDoubleOr(String paramString, double paramDouble) {
		try {
			double d = Double.parseDouble(paramString);
			paramDouble = d;
		} catch (Exception localException) {
		}
		return Double.valueOf(paramDouble);
	}

	public static String currentTimestamp() {
		// A 14-digit local time in the same format convertDateFormat parses.
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System
				.currentTimeMillis()));
	}

	public static String formatTimeAgo(int paramInt, String paramString) {
		String str;
		// paramInt is taken as minutes. i is whole hours, j whole days and k the hours left over.
		// 200 gives i=3, j=0, k=3, which yields "3小时20分钟前". A whole day or more, or more than 12
		// leftover hours, shows the date from paramString instead.
		int i = paramInt / 60;
		int j = i / 24;
		int k = i - 24 * j;
		if (j > 0)
			str = convertDateFormat(paramString, "yyyy-MM-dd");
		else if (k > 12)
			str = convertDateFormat(paramString, "yyyy-MM-dd");
		else if (k > 0)
			str = k + "小时" + (paramInt - 60 * i) + "分钟前";
		else
			str = paramInt + "分钟前";
		return str;
	}

	public static String formatDate(long paramLong, String paramString) {
		return new SimpleDateFormat(paramString).format(new Date(paramLong));
	}

	public static String getWeekdayName(String birthdateString) {
		String weekday = "";
		if ((birthdateString == null) || (birthdateString.length() < 8)) {
			weekday = "";
			return weekday;
		}
		String dateString = birthdateString;
		if (dateString.length() > 8)
			dateString = dateString.substring(0, 8);
		weekday = "周";
		String desc = "星期";
		// Only the first 8 characters (yyyyMMdd) are compared, so any time part in the input is
		// ignored.
		if (dateString.equals(currentTimestamp().substring(0, 8))) {
			weekday = "今天";
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			Calendar calendar = Calendar.getInstance();
			try {
				Date date = formatter.parse(dateString);
				calendar.setTime(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Calendar.DAY_OF_WEEK counts from 1 for Sunday through 7 for Saturday.
			if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
				weekday = "周" + "日";
				desc = "星期" + "天";
			}
			if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
				weekday = weekday + "一";
				desc += "一";
			}
			if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY) {
				weekday = weekday + "二";
				desc += "二";
			}
			if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.WEDNESDAY) {
				weekday = weekday + "三";
				desc += "三";
			}
			if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.THURSDAY) {
				weekday = weekday + "四";
				desc += "四";
			}
			if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.FRIDAY) {
				weekday = weekday + "五";
				desc += "五";
			}
			if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
				weekday = weekday + "六";
				desc += "六";
			}
		}
		return weekday;
	}

	public static String convertDateFormat(String paramString1,
			String paramString2) {
		String str = "";
		try {
			long l = new SimpleDateFormat("yyyyMMddHHmmss")
					.parse(paramString1).getTime();
			return new SimpleDateFormat(paramString2).format(new Date(l));
		} catch (Exception localException) {
			// "" when paramString1 is not yyyyMMddHHmmss.
			return str;
		}

	}

	public static String convertDateFormatWith(String paramString1,
			String paramString2, String toString) {
		String str = "";
		try {
			long l = new SimpleDateFormat(paramString2).parse(paramString1)
					.getTime();
			return new SimpleDateFormat(toString).format(new Date(l));
		} catch (Exception localException) {
			return str;
		}

	}

	public static String getJsonString(JSONObject paramJSONObject,
			String paramString) {
		String str = "";
		try {
			// getString turns non-string values into text. A missing key gives "".
			if (paramJSONObject.has(paramString))
				str = paramJSONObject.getString(paramString);
		} catch (Exception localException) {
		}
		return str;
	}

	public static void copyDatabaseFromRaw(Context paramContext,
			String paramString) {
		try {

			String str = paramContext.getDatabasePath(paramString).getParent();
			File localFile1 = new File(str);
			if (!localFile1.exists())
				localFile1.mkdir();
			str = str + "/" + paramString;
			File localFile2 = new File(str);
			// Copies only when the file is absent, so an existing database is never overwritten.
			// mkdir creates just the last folder level.
			if (!localFile2.exists()) {
				InputStream localInputStream = paramContext.getResources()
						.openRawResource(com.valroza.mty.R.raw.database);
				FileOutputStream localFileOutputStream = new FileOutputStream(
						str);
				byte[] arrayOfByte = new byte[1024];
				int i = localInputStream.read(arrayOfByte);
				while (i > 0) {
					localFileOutputStream.write(arrayOfByte, 0, i);
					i = localInputStream.read(arrayOfByte);
				}
				localFileOutputStream.close();
				localInputStream.close();
			}
		} catch (Exception localException) {
			String str1 = "T Exception------------->" + localException.toString();
			Mty_Application.debugLog();
		}

	}

	public static void saveBitmap(Bitmap paramBitmap, String paramString1,
			String paramString2) {
		File localFile = new File(paramString1);
		if (!localFile.exists())
			localFile.mkdirs();
		FileOutputStream localObject;
		try {
			localObject = new FileOutputStream(
					paramString1 + "/" + paramString2);
		} catch (Exception localException) {
			localException.printStackTrace();
			String str1 = "@tools.SaveBitmap异常eeee="
					+ localException.toString();
			localObject = null;
			Mty_Application.debugLog();
		}
		if ((localObject != null) && (paramBitmap != null)) {
			try {
				// PNG is lossless, so the quality value 80 has no effect.
				paramBitmap.compress(Bitmap.CompressFormat.PNG, 80, localObject);
				localObject.flush();
				localObject.close();
			} catch (IOException localIOException) {
				String str3 = "@tools.SaveBitmap异常eeee1="
						+ localIOException.toString();
				Mty_Application.debugLog();
			}
		}
		// The bitmap is recycled even when saving failed, so the caller must not draw it
		// afterwards.
		if (paramBitmap != null)
			paramBitmap.recycle();
	}

	// Deletes the contents of a directory, sparing the HDIMG and SHARE folders
	public static void deleteCacheFiles(File paramFile) {
		File localFile1 = new File(Mty_Application.storageDir + "HDIMG");
		File localFile2 = new File(Mty_Application.storageDir + "SHARE");
		if (paramFile.isDirectory()) {
			// Children are removed before their directory, because File.delete fails on a
			// non-empty folder. The HDIMG and SHARE folders are matched by exact path string, so
			// storageDir must produce the same path form that listFiles returns. The directory
			// passed in is emptied but not deleted itself.
			for (File localFile : paramFile.listFiles())
				if ((!localFile1.getPath().equals(localFile.getPath()))
						&& (!localFile2.getPath().equals(localFile.getPath()))) {
					deleteCacheFiles(localFile);
					localFile.delete();
				}
		} else {
			paramFile.delete();
		}
	}

	public static void clearList(List paramList) {
		if (paramList != null)
			paramList.clear();
	}

	public static void startFadeAnimation(View... paramVarArgs) {
		AlphaAnimation localAlphaAnimation = new AlphaAnimation(0.3F, 1.0F);
		localAlphaAnimation.setDuration(1000L);
		// It repeats forever, fading back and forth. One animation instance is shared by all given
		// views.
		localAlphaAnimation.setRepeatCount(Animation.INFINITE);
		localAlphaAnimation.setRepeatMode(Animation.REVERSE);
		for (int i = 0; i < paramVarArgs.length; i++)
			paramVarArgs[i].setAnimation(localAlphaAnimation);
		localAlphaAnimation.start();
	}

	public static float getAvailableSpaceMb() {
		DecimalFormat df = new DecimalFormat("#.00");
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// The long division truncates to whole megabytes before formatting.
		return Float.parseFloat(df.format(availableBlocks * blockSize / 1024
				/ 1024));
	}

	public static float getScreenHeight(Context paramContext) {
		return paramContext.getResources().getDisplayMetrics().heightPixels;
	}

	public static float parseFloatSafe(String paramString) {
		float f1 = 0.0F;
		try {
			f1 = Float.parseFloat(paramString);
		} catch (Exception localException) {
		}
		return f1;
	}

	public static int daysBetween(String paramString1, String paramString2,
			String paramString3) {
		SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(
				paramString3);
		Date localDate1 = null;
		Date localDate2 = null;
		try {
			localDate1 = localSimpleDateFormat.parse(paramString1);
			localDate2 = localSimpleDateFormat.parse(paramString2);
		} catch (ParseException localParseException) {
			localParseException.printStackTrace();
		}
		Calendar localCalendar1 = Calendar.getInstance();
		localCalendar1.setTime(localDate1);
		// Zeroing the time of day makes only the calendar dates count. The result is negative when
		// the second date is earlier.
		localCalendar1.set(Calendar.HOUR_OF_DAY, 0);
		localCalendar1.set(Calendar.MINUTE, 0);
		localCalendar1.set(Calendar.SECOND, 0);
		localCalendar1.set(Calendar.MILLISECOND, 0);
		Calendar localCalendar2 = Calendar.getInstance();
		localCalendar2.setTime(localDate2);
		localCalendar2.set(Calendar.HOUR_OF_DAY, 0);
		localCalendar2.set(Calendar.MINUTE, 0);
		localCalendar2.set(Calendar.SECOND, 0);
		localCalendar2.set(Calendar.MILLISECOND, 0);
		long l = (localCalendar2.getTime().getTime() - localCalendar1
				.getTime().getTime())
				/ 86400000L;
		return (int) l;
	}

	private static long getDirectorySize(File paramFile) {
		long l = 0L;
		try {
			File[] arrayOfFile = paramFile.listFiles();
			for (int i = 0; i < arrayOfFile.length; i++) {
				if (arrayOfFile[i].isDirectory())
					l += getDirectorySize(arrayOfFile[i]);
				else
					l += arrayOfFile[i].length();
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return l;
	}

	public static Bitmap toRoundedBitmap(Bitmap paramBitmap) {
		Bitmap localObject2 = null;
		if (paramBitmap != null) {
			try {
				int i;
				if (paramBitmap.getHeight() > paramBitmap.getWidth())
					i = paramBitmap.getWidth();
				else
					i = paramBitmap.getHeight();
				boolean bool;
				if (paramBitmap.getHeight() > paramBitmap.getWidth())
					bool = false;
				else
					bool = true;
				int j = Math.abs(paramBitmap.getHeight() - paramBitmap.getWidth()) / 2;
				// The output has the input's full size. Only the centred square keeps pixels;
				// everything else stays transparent from drawARGB(0,0,0,0).
				Bitmap localBitmap1 = Bitmap.createBitmap(paramBitmap.getWidth(),
						paramBitmap.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas localCanvas = new Canvas(localBitmap1);
				Paint localPaint = new Paint();
				String str3 = "@@@@@####==" + i + "****" + j;
				Mty_Application.debugLog();
				Rect localRect;
				if (bool) {
					localRect = new Rect(j, 0, j + i, i);
				} else {
					localRect = new Rect(0, j, i, i + j);
				}
				RectF localRectF = new RectF(localRect);
				localPaint.setAntiAlias(true);
				localCanvas.drawARGB(0, 0, 0, 0);
				localPaint.setColor(-12434878);
				// A rounded rect whose corner radius equals the side i is drawn as a circle. It
				// must be painted before the SRC_IN mode is set, because SRC_IN keeps the source
				// pixels only where this circle already has coverage.
				localCanvas.drawRoundRect(localRectF, i, i, localPaint);
				PorterDuffXfermode localPorterDuffXfermode = new PorterDuffXfermode(
						PorterDuff.Mode.SRC_IN);
				localPaint.setXfermode(localPorterDuffXfermode);
				localCanvas.drawBitmap(paramBitmap, localRect, localRect,
						localPaint);
				localObject2 = localBitmap1;
			} catch (Exception localException) {
				String str = "@@@eeee转换圆角错误 ==" + localException.toString();
				Mty_Application.debugLog();
			}
		}
		return localObject2;
	}

	public static String readRawResourceAsString(Context paramContext,
			int paramInt) {
		String str = "";
		try {
			InputStream localInputStream = paramContext.getResources()
					.openRawResource(paramInt);
			byte[] arrayOfByte = new byte[localInputStream.available()];
			localInputStream.read(arrayOfByte);
			str = EncodingUtils.getString(arrayOfByte, "UTF-8");
			localInputStream.close();
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return str;
	}

	public static void installApk(Context paramContext, String paramString) {
		File localFile = new File(paramString);
		if (localFile.exists()) {
			Intent localIntent = new Intent();
			localIntent.setAction(Intent.ACTION_VIEW);
			String str = "application/vnd.android.package-archive";
			localIntent.setDataAndType(Uri.fromFile(localFile), str);
			// FLAG_ACTIVITY_NEW_TASK is needed when paramContext is not an Activity.
			localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			paramContext.startActivity(localIntent);
		}
	}

	public static void shakeViews(View... paramVarArgs) {
		TranslateAnimation localTranslateAnimation = new TranslateAnimation(-10.0F,
				10.0F, 0.0F, 0.0F);
		localTranslateAnimation.setDuration(200L);
		// One reversed repeat moves the view out and back once, 400 ms in total.
		localTranslateAnimation.setRepeatCount(1);
		localTranslateAnimation.setRepeatMode(Animation.REVERSE);
		for (int i = 0; i < paramVarArgs.length; i++)
			paramVarArgs[i].setAnimation(localTranslateAnimation);
		localTranslateAnimation.start();
	}

	public static float getScreenWidth(Context paramContext) {
		return paramContext.getResources().getDisplayMetrics().widthPixels;
	}

	public static int monthsBetween(String paramString1, String paramString2,
			String paramString3) {
		int i = 1;
		int j;
		try {
			SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat(
					paramString3);
			Calendar localCalendar1 = Calendar.getInstance();
			Calendar localCalendar2 = Calendar.getInstance();
			localCalendar1.setTime(localSimpleDateFormat.parse(paramString1));
			localCalendar2.setTime(localSimpleDateFormat.parse(paramString2));
			// Only year and month count; the day of the month is ignored.
			j = (localCalendar2.get(Calendar.YEAR) - localCalendar1.get(Calendar.YEAR)) * 12
					+ localCalendar2.get(Calendar.MONTH) - localCalendar1.get(Calendar.MONTH);
		} catch (Exception localException) {
			j = 0;
		}
		// The result is the absolute month difference, but never below 1. Equal months and
		// unparsable input both return 1.
		if (j != 0)
			i = Math.abs(j);
		return i;
	}

	public static Bitmap decodeResourceSampled(Context paramContext,
			int paramInt) {
		Bitmap localObject = null;
		InputStream localInputStream = null;
		try {
			BitmapFactory.Options localOptions = new BitmapFactory.Options();
			localOptions.inJustDecodeBounds = true;
			BitmapFactory.decodeResource(paramContext.getResources(),
					paramInt, localOptions);
			int i = localOptions.outWidth;
			int j = localOptions.outHeight;
			localOptions.inDither = false;
			localOptions.inInputShareable = true;
			localOptions.inPurgeable = true;
			localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
			// Stays 2 when the resource's bounds or the screen size are zero.
			localOptions.inSampleSize = 2;
			if ((i != 0) && (j != 0)
					&& (getScreenWidth(paramContext) != 0.0F)
					&& (getScreenHeight(paramContext) != 0.0F)) {
				// Average of the width and height ratios to the screen. A 2160x3840 resource on a
				// 1080x1920 screen gives 2+2=4, so k=2. Ratios under 2 truncate k to 0, which is
				// raised to 1.
				float f = i / getScreenWidth(paramContext) + j
						/ getScreenHeight(paramContext);
				int k = (int) (f / 2.0F);
				if (k != 0)
					localOptions.inSampleSize = k;
				else
					localOptions.inSampleSize = 1;
			}
			localOptions.inJustDecodeBounds = false;
			localInputStream = paramContext.getResources()
					.openRawResource(paramInt);
			localObject = BitmapFactory.decodeStream(
					localInputStream, null, localOptions);
		} catch (Exception localException3) {
			String str2 = "@@@head3:" + localException3.toString();
			Mty_Application.debugLog();
		} finally {
			try {
				localInputStream.close();
			} catch (Exception localException5) {
				localException5.printStackTrace();
			}
		}
		return localObject;
	}

	// Size of the storage directory without the SHARE folder
	public static String getCacheSizeText() {
		File localFile1 = new File(Mty_Application.storageDir);
		File localFile2 = new File(Mty_Application.storageDir + "SHARE");
		// Bytes under the storage directory minus the SHARE folder, in KB. Each unit step divides
		// by 1024, and setScale rounds half up: 1536 bytes gives "1.50KB". Below 1 KB the
		// text is "0K".
		double d = (getDirectorySize(localFile1) - getDirectorySize(localFile2)) / 1024.0D;
		if (d < 1.0D)
			return "0K";

		double d1 = d / 1024.0D;
		if (d1 < 1.0D) {
			return new BigDecimal(Double.toString(d)).setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "KB";
		}
		double d2 = d1 / 1024.0D;
		if (d2 < 1.0D) {
			return new BigDecimal(Double.toString(d1)).setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "MB";
		}
		double d3 = d2 / 1024.0D;
		if (d3 < 1.0D) {
			return new BigDecimal(Double.toString(d2)).setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "GB";
		}
		return new BigDecimal(d3).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
	}

	public synchronized static String bitmapToBase64(Bitmap paramBitmap) {
		if (paramBitmap == null) {
			return null;
		}
		String str = "";
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// JPEG quality 30 trades detail for a short string.
			paramBitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
			byte[] arrayOfByte = baos.toByteArray();
			// Base64.DEFAULT inserts line breaks in the output. Null input gives
			// null; a compression failure gives "".
			str = new String(Base64.encode(arrayOfByte, Base64.DEFAULT), "UTF-8");
		} catch (Exception localException) {
		}
		return str;
	}

	public static String getTomorrowDate(String paramString) {
		SimpleDateFormat sdf = new SimpleDateFormat(paramString);
		Calendar c = Calendar.getInstance();
		// Tomorrow by the device clock, formatted with the given pattern.
		c.add(Calendar.DAY_OF_YEAR, 1);// 日期加1
		System.out.println("明天： " + sdf.format(c.getTime()));
		return sdf.format(c.getTime());
	}

	public static boolean isPackageInstalled(Context context,
			String filter_pkgname) {
		PackageManager pManager = context.getPackageManager();
		List<PackageInfo> packlist = pManager.getInstalledPackages(0);
		List<String> myList = new ArrayList<String>();
		if (packlist != null) {
			for (int i = 0; i < packlist.size(); i++) {
				PackageInfo pak = (PackageInfo) packlist.get(i);
				myList.add(pak.packageName);
			}
		}
		return myList.contains(filter_pkgname);
	}

	public static int getVersionCode(Context context) {
		int code = 0;
		PackageManager manager = context.getPackageManager();
		try {
			PackageInfo info = manager.getPackageInfo(context.getPackageName(),
					0);
			code = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return code;
	}

	public static Bitmap decodeFileScaled(String paramString) {
		Bitmap localObject = null;
		InputStream in = null;
		FileInputStream localFileInputStream = null;
		try {
			localFileInputStream = new FileInputStream(paramString);
			in = new BufferedInputStream(localFileInputStream);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(paramString, opts);
			opts.inDither = false;
			opts.inPreferredConfig = Bitmap.Config.RGB_565;
			opts.inPurgeable = true;
			opts.inInputShareable = true;
			// Estimated decode size at 2 bytes per pixel (RGB_565). A 1000x800 image gives
			// 1,600,000, which lies between 614400 and 2457600, so it decodes at sample size 4.
			int i = opts.outWidth * opts.outHeight * 2;
			String str = "@@@picture.Size = " + i;
			Mty_Application.debugLog();
			if (i < 153750) {
				opts.inSampleSize = 1;
			} else if (i < 614400) {
				opts.inSampleSize = 2;
			} else if (i < 2457600) {
				opts.inSampleSize = 4;
			} else if (i < 5529600) {
				opts.inSampleSize = 6;
			} else if (i < 9830400) {
				opts.inSampleSize = 8;
			} else {
				opts.inSampleSize = 10;
			}
			opts.inJustDecodeBounds = false;
			localObject = BitmapFactory.decodeStream(in, null, opts);
		} catch (Exception localException) {
			localException.printStackTrace();
		} finally {
			try {
				in.close();
				localFileInputStream.close();
			} catch (Exception localException2) {
				localException2.printStackTrace();
			}
		}
		return localObject;
	}

	public static String getVersionName(Context context, int paramInt) {
		String str = "";
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			str = packageInfo.versionName;
			// Types 1 and 2 return versionName; any other value returns versionCode as text. A
			// missing package gives "".
			if ((paramInt == 1) || (paramInt == 2))
				return str;
			str = "" + packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException localNameNotFoundException) {
			localNameNotFoundException.printStackTrace();
			str = "";
		}
		return str;
	}

	public static int getStatusBarHeight(Context context) {
		int i = context.getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		int j = 0;
		// Zero when the system dimension is not defined.
		if (i > 0) {
			j = context.getResources().getDimensionPixelSize(i);
		}
		return j;
	}

	public static boolean isPhoneNumber(String paramString) {
		// Exactly 11 digits starting with 1.
		return Pattern.compile("^(1[0-9])\\d{9}$").matcher(paramString)
				.matches();
	}

	public static List queryGalleryImages(Context paramContext) {
		ContentResolver cr = paramContext.getContentResolver();
		List galleryList = new ArrayList();

		String[] proj = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.PICASA_ID,
				MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.DISPLAY_NAME,
				MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		Cursor localObject = cr.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, null, null,
				"_id DESC");
		if (localObject.moveToFirst()) {

			int idColumn = localObject
					.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
			int dataColumn = localObject
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			int displayNameColumn = localObject
					.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
			int titleColumn = localObject
					.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
			int sizeColumn = localObject
					.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
			int album_nameColumn = localObject
					.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
			int album_idColumn = localObject
					.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
			int album_serverIDColumn = localObject
					.getColumnIndexOrThrow(MediaStore.Images.Media.PICASA_ID);

			do {
				ImageItem item = new ImageItem();
				String id = localObject.getString(idColumn);
				String title = localObject.getString(displayNameColumn);
				String path = localObject.getString(dataColumn);
				String description = localObject.getString(titleColumn);
				String size = localObject.getString(sizeColumn);
				String bucket_name = localObject.getString(album_nameColumn);
				String bucket_id = localObject.getString(album_idColumn);
				String picasa_id = localObject.getString(album_serverIDColumn);

				item.setImagePath(path);
				item.setSelected(false);
				item.setThumbnailPath(path);
				item.setRotation(getExifRotation(path));

				galleryList.add(item);
			} while (localObject.moveToNext());
		}
		localObject.close();
		return galleryList;
	}

	public static boolean isLetters(String paramString) {
		// The pattern uses * and so matches an empty string; the check above makes empty input
		// return false.
		if ((paramString == null) || (paramString.equals("")))
			return false;
		return Pattern.compile("[a-zA-Z]*").matcher(paramString).matches();
	}

	public static int getExifRotation(String file) {
		int rotate = 0;
		try {
			ExifInterface exif = new ExifInterface(file);

			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

			// Flipped or unknown orientations, and files that cannot be read, all give 0.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;

			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return rotate;
	}

	public static boolean isWeChatReady(Context paramContext) {
		IWXAPI localObject = WXAPIFactory.createWXAPI(paramContext, null);
		((IWXAPI) localObject).registerApp("YOUR_WECHAT_APP_ID");
		// True only when WeChat is installed and its supported API level is recent enough.
		return (((IWXAPI) localObject).isWXAppInstalled())
				&& (((IWXAPI) localObject).isWXAppSupportAPI());
	}

	public synchronized static String fileToBase64(String paramString) {
		String str = "";
		try {
			File localFile = new File(paramString);
			FileInputStream localFileInputStream = new FileInputStream(
					localFile);
			ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream(
					1024);
			byte[] arrayOfByte = new byte[1024];
			int i = localFileInputStream.read(arrayOfByte);
			while (i != -1) {
				localByteArrayOutputStream.write(arrayOfByte, 0, i);
				i = localFileInputStream.read(arrayOfByte);
			}
			localFileInputStream.close();
			localByteArrayOutputStream.close();
			byte[] arrayOfByte1 = localByteArrayOutputStream.toByteArray();
			// The whole file is held in memory twice, raw and encoded. Any failure gives "".
			return new String(Base64.encode(arrayOfByte1, Base64.DEFAULT), "UTF-8");
		} catch (Exception localException) {
			return str;
		}

	}

	public static int airQualityIcon(String paramString) {
		int i = 0;
		try {
			if (paramString.equals("优"))
				i = R.drawable.icon_air_02;
			else if (paramString.equals("良"))
				i = R.drawable.icon_air_03;
			else if (paramString.equals("轻度污染"))
				i = R.drawable.icon_air_04;
			else if (paramString.equals("中度污染"))
				i = R.drawable.icon_air_05;
			else if (paramString.equals("重度污染"))
				i = R.drawable.icon_air_06;
			else if (paramString.equals("严重污染"))
				i = R.drawable.icon_air_07;
			else
				i = R.drawable.icon_air_01;
		} catch (Exception localException) {
		}
		return i;
	}

	public static String extractDigits(String numberString) {

		String result = "";
		Pattern patter = Pattern.compile("\\d+");
		Matcher matcher = patter.matcher(numberString);
		// All digit runs are joined: "a1b23" gives "123".
		while (matcher.find()) {
			result += matcher.group(0);
		}

		return result;

	}
}
