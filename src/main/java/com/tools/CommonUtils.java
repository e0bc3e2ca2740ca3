/*
 * Static Android helpers: bitmap decoding with downsampling, square cropping, circular masking,
 * scaling and Base64 encoding; conversion of yyyyMMddHHmmss strings into display text; cache
 * sizing and deletion under Mty_Application.storageDir; package, version and gallery queries; and
 * small lenient parsers. Some helpers build on others: formatTimeAgo calls convertDateFormat,
 * getWeekdayName compares against currentTimestamp, getCacheSizeText sums with getDirectorySize,
 * decodeResourceSampled reads the screen size getters, and queryGalleryImages calls
 * getExifRotation per row. The class keeps no state of its own, but scaleBitmap, bitmapToBase64
 * and fileToBase64 are static synchronized, so they share the CommonUtils.class lock and never run
 * at the same time.
 */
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

/**
 * Every member is static, so callers use the class directly and nothing is kept per instance.
 */
public final class CommonUtils {

	static int[] highLimit = { 150 };
	static int[] midLimit = { 40 };

	static int[] lowLimit = { -150 };

	public static float dpToPx(Context context, float dp) {
		// The added 0.5 lets a caller that casts to int round to nearest: 10dp at density 2.75
		// gives 27.5 + 0.5 = 28.0, cast to 28.
		return 0.5F + dp
				* context.getResources().getDisplayMetrics().density;
	}

	// 标出选中的页签
	public static void setTabState(TextView textView, ImageView imageView) {
		// The colour is read from the TextView's own resources; nothing here resets other tabs, so
		// the caller must clear the previously selected one.
		textView.setTextColor(textView.getResources().getColor(R.color.maingreen));
		imageView.setSelected(true);
	}

	/**
	 * Parses through float and truncates toward zero, so "3.7" gives 3 and "-2.5" gives -2; null
	 * or unparseable text leaves defaultValue unchanged.
	 */
	public static int parseIntSafe(String text, int defaultValue) {
		try {
			defaultValue = (int) Float.parseFloat(text);
		} catch (Exception e) {
		}
		return defaultValue;
	}

	public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// Filtering is on, and the new bitmap takes the rotated bounds, so 90 or 270 degrees swaps
		// width and height.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
	}

	/**
	 * Decodes the share icon as ARGB_8888, keeping its alpha channel; an OutOfMemoryError yields
	 * null instead of propagating.
	 */
	public static Bitmap loadShareIcon(Context context) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			options.inInputShareable = true;
			options.inPurgeable = true;
			in = context.getResources()
					.openRawResource(R.drawable.share_icon);
			bitmap = BitmapFactory.decodeStream(
					in, null, options);
		} catch (OutOfMemoryError e) {
			// out of memory: give back what was decoded so far (null)
		} finally {
			try {
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * Same as loadShareIcon but for any raw resource and in RGB_565, which uses two bytes per
	 * pixel and has no alpha, so transparency is lost.
	 */
	public static Bitmap decodeRawResource(Context context, int resId) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inInputShareable = true;
			options.inPurgeable = true;
			in = context.getResources()
					.openRawResource(resId);
			bitmap = BitmapFactory.decodeStream(
					in, null, options);
		} catch (OutOfMemoryError e) {
			// out of memory: give back what was decoded so far (null)
		} finally {
			try {
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	public static Bitmap cropToSquare(Bitmap bitmap) {
		Bitmap result;
		// A null bitmap gives null without logging.
		if (bitmap == null) {
			result = null;
		} else {
			int side;
			// side is the shorter dimension, so the square always fits inside the bitmap in one
			// direction.
			if (bitmap.getHeight() > bitmap.getWidth()) {
				side = bitmap.getWidth();
			} else {
				side = bitmap.getHeight();
			}
			// Half the difference between the sides. The first try offsets x, which centres a
			// landscape image. For 400x300: side=300, offset=50, so x runs 50..350. In a portrait image
			// x+side passes the width, createBitmap throws, and the fallback offsets y instead. A
			// square image gives offset=0 and never reaches the fallback.
			int offset = Math.abs(bitmap.getHeight()
					- bitmap.getWidth()) / 2;
			try {
				result = Bitmap.createBitmap(bitmap, offset,
						0, side, side);
			} catch (Exception e) {
				String errorLog = "@@@圆形图片截取正方形eeeeee===="
						+ e.toString();
				Mty_Application.debugLog();
				try {
					result = Bitmap.createBitmap(bitmap,
							0, offset, side, side);
				} catch (Exception e2) {
					String retryLog = "@@@圆形图片截取正方形eeeeee===="
							+ e.toString();
					Mty_Application.debugLog();
					result = null;
				}
			}
		}
		return result;
	}

	/**
	 * Synchronized on the class, sharing its lock with the Base64 helpers; null input or any
	 * exception gives null.
	 */
	public synchronized static Bitmap scaleBitmap(Bitmap bitmap,
			float targetWidth) {
		if (bitmap == null)
			return null;
		try {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			Matrix matrix = new Matrix();
			// Uniform scale that makes the width equal targetWidth. For a 400-wide bitmap and 200
			// the factor is 0.5, so the height halves too.
			float scale = targetWidth / width;
			matrix.postScale(scale, scale);
			// A zero width or height skips createBitmap and returns the original bitmap unchanged.
			if ((width > 0) && (height > 0))
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
						matrix, true);
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Returns null when the file can't be opened or decoded; exceptions are printed, not thrown.
	 */
	public static Bitmap decodeSampledFile(String path, int reqWidth,
			int reqHeight) {
		Bitmap bitmap = null;
		BufferedInputStream bufferedIn = null;
		FileInputStream fileIn = null;
		// Requests wider than 640 are replaced by 640x960, whatever height was asked for.
		if (reqWidth > 640) {
			reqHeight = 960;
			reqWidth = 640;
		}
		try {
			fileIn = new FileInputStream(path);
			bufferedIn = new BufferedInputStream(
					fileIn);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// The first pass reads only the dimensions via decodeFile on the path; the real decode
			// later reads the separate buffered stream.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, options);
			int outWidth = options.outWidth;
			int outHeight = options.outHeight;
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inInputShareable = true;
			options.inPurgeable = true;
			// Sample size 2 is the fallback when the image or requested size has a zero dimension.
			options.inSampleSize = 2;
			if ((outWidth != 0) && (outHeight != 0) && (reqWidth != 0)
					&& (reqHeight != 0)) {
				// Both divisions are integer divisions before the float conversion. For 3000x4000
				// and 640x960: 4 + 4 = 8, halved to 4.0, which selects sample size 5; 1000x1500
				// gives 1 + 1 = 2, ratio 1.0, sample size 2.
				float ratio = (outWidth / reqWidth + outHeight / reqHeight) / 2;
				if (ratio < 1.0F)
					options.inSampleSize = 1;
				else if (ratio < 2.0F)
					options.inSampleSize = 2;
				else if (ratio < 3.0F)
					options.inSampleSize = 3;
				else if (ratio < 4.0F)
					options.inSampleSize = 4;
				else if (ratio < 5.0F)
					options.inSampleSize = 5;
				else
					options.inSampleSize = (int) ratio;
			}
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeStream(bufferedIn,
					null, options);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				bufferedIn.close();
				fileIn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * Returns a boxed Double that is never null: null or unparseable text gives defaultValue.
	 */
	public static Double parseDoubleOr(String text, double defaultValue) {
		try {
			defaultValue = Double.parseDouble(text);
		} catch (Exception e) {
		}
		return Double.valueOf(defaultValue);
	}

	/**
	 * Fourteen digits in the device's default time zone; other helpers here expect exactly this
	 * layout.
	 */
	public static String currentTimestamp() {
		return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System
				.currentTimeMillis()));
	}

	public static String formatTimeAgo(int minutes, String dateTime) {
		String text;
		// hours is whole hours, days whole days and leftHours the hours left over. 200 minutes give
		// hours=3, days=0, leftHours=3, which yields "3小时20分钟前". A whole day or more, or more
		// than 12 leftover hours, shows the date from dateTime instead.
		int hours = minutes / 60;
		int days = hours / 24;
		int leftHours = hours - 24 * days;
		// 45 minutes falls through to "45分钟前". The date branches need dateTime in yyyyMMddHHmmss,
		// otherwise convertDateFormat returns "".
		if (days > 0)
			text = convertDateFormat(dateTime, "yyyy-MM-dd");
		else if (leftHours > 12)
			text = convertDateFormat(dateTime, "yyyy-MM-dd");
		else if (leftHours > 0)
			text = leftHours + "小时" + (minutes - 60 * hours) + "分钟前";
		else
			text = minutes + "分钟前";
		return text;
	}

	/**
	 * millis is formatted in the default time zone with a fresh formatter on each call.
	 */
	public static String formatDate(long millis, String pattern) {
		return new SimpleDateFormat(pattern).format(new Date(millis));
	}

	/**
	 * Takes a yyyyMMdd string, or a longer one whose first eight characters are that, and returns
	 * "今天" for today, otherwise "周" plus the weekday character; null or fewer than eight
	 * characters give "".
	 */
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
		// Comparing just the first eight characters of both sides makes the time part of either
		// string irrelevant.
		if (dateString.equals(currentTimestamp().substring(0, 8))) {
			weekday = "今天";
		} else {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			Calendar calendar = Calendar.getInstance();
			try {
				// If parsing fails, calendar keeps the current time, so the result is the current
				// weekday name rather than "今天".
				Date date = formatter.parse(dateString);
				calendar.setTime(date);
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Sunday replaces the whole prefix with "周日"; the other days append one character to
			// "周". Exactly one of the seven checks matches.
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

	/**
	 * dateTime must follow yyyyMMddHHmmss; pattern is the output layout.
	 */
	public static String convertDateFormat(String dateTime,
			String pattern) {
		String str = "";
		try {
			// New formatters on every call avoid sharing SimpleDateFormat, which keeps mutable
			// parse state, between threads.
			long millis = new SimpleDateFormat("yyyyMMddHHmmss")
					.parse(dateTime).getTime();
			return new SimpleDateFormat(pattern).format(new Date(millis));
		} catch (Exception e) {
			// "" when dateTime is not yyyyMMddHHmmss.
			return str;
		}

	}

	/**
	 * General form of convertDateFormat with a caller-chosen input pattern; any parse or pattern
	 * error, including null arguments, gives "".
	 */
	public static String convertDateFormatWith(String text,
			String fromPattern, String toPattern) {
		String str = "";
		try {
			long millis = new SimpleDateFormat(fromPattern).parse(text)
					.getTime();
			return new SimpleDateFormat(toPattern).format(new Date(millis));
		} catch (Exception e) {
			return str;
		}

	}

	/**
	 * Returns "" when the key is absent, when json is null, or when getString throws.
	 */
	public static String getJsonString(JSONObject json,
			String key) {
		String str = "";
		try {
			if (json.has(key))
				str = json.getString(key);
		} catch (Exception e) {
		}
		return str;
	}

	/**
	 * Copies R.raw.database to the database path only if no file of that name exists, so an
	 * existing file is never overwritten; name chooses the destination only, never the source.
	 */
	public static void copyDatabaseFromRaw(Context context,
			String name) {
		try {

			String path = context.getDatabasePath(name).getParent();
			File dir = new File(path);
			// mkdir creates just the last directory level, so the parent of the database directory
			// must already exist.
			if (!dir.exists())
				dir.mkdir();
			path = path + "/" + name;
			File file = new File(path);
			if (!file.exists()) {
				InputStream in = context.getResources()
						.openRawResource(com.valroza.mty.R.raw.database);
				FileOutputStream out = new FileOutputStream(
						path);
				byte[] buffer = new byte[1024];
				int count = in.read(buffer);
				// Copies in 1024-byte chunks until read reports no more bytes.
				while (count > 0) {
					out.write(buffer, 0, count);
					count = in.read(buffer);
				}
				out.close();
				in.close();
			}
		} catch (Exception e) {
			String errorLog = "T Exception------------->" + e.toString();
			Mty_Application.debugLog();
		}

	}

	/**
	 * Writes the bitmap as dirPath/fileName, creating missing parent directories with mkdirs.
	 */
	public static void saveBitmap(Bitmap bitmap, String dirPath,
			String fileName) {
		File dir = new File(dirPath);
		if (!dir.exists())
			dir.mkdirs();
		FileOutputStream out;
		try {
			out = new FileOutputStream(
					dirPath + "/" + fileName);
		} catch (Exception e) {
			e.printStackTrace();
			String errorLog = "@tools.SaveBitmap异常eeee="
					+ e.toString();
			out = null;
			Mty_Application.debugLog();
		}
		if ((out != null) && (bitmap != null)) {
			try {
				// PNG is lossless, so the quality argument of 80 does not change the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
				out.flush();
				out.close();
			} catch (IOException e) {
				String errorLog = "@tools.SaveBitmap异常eeee1="
						+ e.toString();
				Mty_Application.debugLog();
			}
		}
		// The bitmap is recycled even when the write failed, so the caller must not use it after
		// this call.
		if (bitmap != null)
			bitmap.recycle();
	}

	// Deletes the contents of a directory, sparing the HDIMG and SHARE folders
	public static void deleteCacheFiles(File file) {
		File hdImgDir = new File(Mty_Application.storageDir + "HDIMG");
		File shareDir = new File(Mty_Application.storageDir + "SHARE");
		if (file.isDirectory()) {
			for (File child : file.listFiles())
				if ((!hdImgDir.getPath().equals(child.getPath()))
						&& (!shareDir.getPath().equals(child.getPath()))) {
					deleteCacheFiles(child);
					child.delete();
				}
		} else {
			file.delete();
		}
	}

	/**
	 * Null-tolerant clear; an empty list is also a no-op.
	 */
	public static void clearList(List list) {
		if (list != null)
			list.clear();
	}

	public static void startFadeAnimation(View... views) {
		// Alpha runs from 0.3 to fully opaque over one second.
		AlphaAnimation animation = new AlphaAnimation(0.3F, 1.0F);
		animation.setDuration(1000L);
		// It repeats forever, fading back and forth. One animation instance is shared by all given
		// views.
		animation.setRepeatCount(Animation.INFINITE);
		// REVERSE makes each repeat run backwards, so the views pulse rather than jump back to
		// 0.3; the caller must clear the animation to stop it.
		animation.setRepeatMode(Animation.REVERSE);
		for (int i = 0; i < views.length; i++)
			views[i].setAnimation(animation);
		animation.start();
	}

	/**
	 * Free space on external storage in whole megabytes.
	 */
	public static float getAvailableSpaceMb() {
		DecimalFormat df = new DecimalFormat("#.00");
		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();
		// The long division truncates before formatting: 1,000,000 blocks of 4096 bytes is 3906.25
		// MB, truncated to 3906, formatted "3906.00", parsed to 3906.0.
		return Float.parseFloat(df.format(availableBlocks * blockSize / 1024
				/ 1024));
	}

	public static float getScreenHeight(Context context) {
		// Pixels in the current orientation, returned as a float.
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/**
	 * Null or unparseable text gives 0.0.
	 */
	public static float parseFloatSafe(String text) {
		float value = 0.0F;
		try {
			value = Float.parseFloat(text);
		} catch (Exception e) {
		}
		return value;
	}

	/**
	 * Both strings are parsed with the same pattern; the result is end minus start in calendar
	 * days.
	 */
	public static int daysBetween(String startDate, String endDate,
			String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(
				pattern);
		Date start = null;
		Date end = null;
		try {
			start = format.parse(startDate);
			end = format.parse(endDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar startCalendar = Calendar.getInstance();
		startCalendar.setTime(start);
		// Zeroing the time of day makes only the calendar dates count. The result is negative when
		// the second date is earlier.
		startCalendar.set(Calendar.HOUR_OF_DAY, 0);
		startCalendar.set(Calendar.MINUTE, 0);
		startCalendar.set(Calendar.SECOND, 0);
		startCalendar.set(Calendar.MILLISECOND, 0);
		Calendar endCalendar = Calendar.getInstance();
		endCalendar.setTime(end);
		endCalendar.set(Calendar.HOUR_OF_DAY, 0);
		endCalendar.set(Calendar.MINUTE, 0);
		endCalendar.set(Calendar.SECOND, 0);
		endCalendar.set(Calendar.MILLISECOND, 0);
		// Integer division by the milliseconds in a day truncates toward zero: 23:59 on one day to
		// 00:01 the next counts as 1 once both times are zeroed.
		long days = (endCalendar.getTime().getTime() - startCalendar
				.getTime().getTime())
				/ 86400000L;
		return (int) days;
	}

	/**
	 * Recursive sum of file lengths. A missing or unreadable directory makes listFiles return
	 * null, the resulting exception is caught, and the sum so far, 0 at the top, is returned;
	 * getCacheSizeText relies on this when the SHARE folder is absent.
	 */
	private static long getDirectorySize(File dir) {
		long size = 0L;
		try {
			File[] files = dir.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory())
					size += getDirectorySize(files[i]);
				else
					size += files[i].length();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return size;
	}

	/**
	 * Returns a bitmap the size of the input in which only the centred inscribed circle keeps
	 * pixels and the rest is transparent; null input or any exception gives null.
	 */
	public static Bitmap toRoundedBitmap(Bitmap bitmap) {
		Bitmap result = null;
		if (bitmap != null) {
			try {
				int side;
				if (bitmap.getHeight() > bitmap.getWidth())
					side = bitmap.getWidth();
				else
					side = bitmap.getHeight();
				boolean landscape;
				// Square images count as landscape; offset is 0 for them, so both branches would
				// give the same rect.
				if (bitmap.getHeight() > bitmap.getWidth())
					landscape = false;
				else
					landscape = true;
				int offset = Math.abs(bitmap.getHeight() - bitmap.getWidth()) / 2;
				Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
						bitmap.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(output);
				Paint paint = new Paint();
				String sizeLog = "@@@@@####==" + side + "****" + offset;
				Mty_Application.debugLog();
				Rect rect;
				if (landscape) {
					// For 400x300: side 300, offset 50, rect (50,0,350,300); in portrait the
					// square moves down instead.
					rect = new Rect(offset, 0, offset + side, side);
				} else {
					rect = new Rect(0, offset, side, side + offset);
				}
				RectF rectF = new RectF(rect);
				paint.setAntiAlias(true);
				// Clears the new ARGB_8888 canvas to fully transparent so that areas outside the
				// circle stay clear.
				canvas.drawARGB(0, 0, 0, 0);
				paint.setColor(-12434878);
				// A rounded rect whose corner radius equals the side is drawn as a circle. It
				// must be painted before the SRC_IN mode is set, because SRC_IN keeps the source
				// pixels only where this circle already has coverage.
				canvas.drawRoundRect(rectF, side, side, paint);
				PorterDuffXfermode xfermode = new PorterDuffXfermode(
						PorterDuff.Mode.SRC_IN);
				paint.setXfermode(xfermode);
				// Source and destination rects are identical, so the pixels are copied in place
				// without scaling.
				canvas.drawBitmap(bitmap, rect, rect,
						paint);
				result = output;
			} catch (Exception e) {
				String errorLog = "@@@eeee转换圆角错误 ==" + e.toString();
				Mty_Application.debugLog();
			}
		}
		return result;
	}

	/**
	 * Reads the whole raw resource as UTF-8 text, or "" on failure.
	 */
	public static String readRawResourceAsString(Context context,
			int resId) {
		String text = "";
		try {
			InputStream in = context.getResources()
					.openRawResource(resId);
			// available() is taken as the full length and a single read fills the buffer.
			byte[] buffer = new byte[in.available()];
			in.read(buffer);
			text = EncodingUtils.getString(buffer, "UTF-8");
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return text;
	}

	public static void installApk(Context context, String apkPath) {
		File apkFile = new File(apkPath);
		if (apkFile.exists()) {
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			String mimeType = "application/vnd.android.package-archive";
			intent.setDataAndType(Uri.fromFile(apkFile), mimeType);
			// FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * Shakes the views horizontally from -10 to +10 pixels in 200 ms; one REVERSE repeat brings
	 * them back, 400 ms in total. One animation instance is shared by all views.
	 */
	public static void shakeViews(View... views) {
		TranslateAnimation animation = new TranslateAnimation(-10.0F,
				10.0F, 0.0F, 0.0F);
		animation.setDuration(200L);
		animation.setRepeatCount(1);
		animation.setRepeatMode(Animation.REVERSE);
		for (int i = 0; i < views.length; i++)
			views[i].setAnimation(animation);
		animation.start();
	}

	public static float getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/**
	 * Returns the absolute month difference but never less than 1: January to March and March to
	 * January both give 2, the same month gives 1, and a parse failure also gives 1.
	 */
	public static int monthsBetween(String startDate, String endDate,
			String pattern) {
		int months = 1;
		int diff;
		try {
			SimpleDateFormat format = new SimpleDateFormat(
					pattern);
			Calendar startCalendar = Calendar.getInstance();
			Calendar endCalendar = Calendar.getInstance();
			startCalendar.setTime(format.parse(startDate));
			endCalendar.setTime(format.parse(endDate));
			// Only year and month count; the day of the month is ignored.
			diff = (endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)) * 12
					+ endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH);
		} catch (Exception e) {
			diff = 0;
		}
		if (diff != 0)
			months = Math.abs(diff);
		return months;
	}

	/**
	 * Downsamples a resource relative to the screen size; returns null on failure.
	 */
	public static Bitmap decodeResourceSampled(Context context,
			int resId) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			// Bounds are read through decodeResource while the pixels come from the raw stream
			// below, with the inSampleSize computed in between.
			BitmapFactory.decodeResource(context.getResources(),
					resId, options);
			int width = options.outWidth;
			int height = options.outHeight;
			options.inDither = false;
			options.inInputShareable = true;
			options.inPurgeable = true;
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			// Sample size 2 is kept when the image or screen has a zero dimension.
			options.inSampleSize = 2;
			if ((width != 0) && (height != 0)
					&& (getScreenWidth(context) != 0.0F)
					&& (getScreenHeight(context) != 0.0F)) {
				// Average of the width and height ratios to the screen. A 2160x3840 resource on a
				// 1080x1920 screen gives 2+2=4, so sampleSize=2. Ratios under 2 truncate sampleSize to 0, which is
				// raised to 1.
				float ratioSum = width / getScreenWidth(context) + height
						/ getScreenHeight(context);
				int sampleSize = (int) (ratioSum / 2.0F);
				if (sampleSize != 0)
					options.inSampleSize = sampleSize;
				else
					options.inSampleSize = 1;
			}
			options.inJustDecodeBounds = false;
			in = context.getResources()
					.openRawResource(resId);
			bitmap = BitmapFactory.decodeStream(
					in, null, options);
		} catch (Exception e) {
			String errorLog = "@@@head3:" + e.toString();
			Mty_Application.debugLog();
		} finally {
			try {
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	// Size of the storage directory without the SHARE folder
	public static String getCacheSizeText() {
		File storageDir = new File(Mty_Application.storageDir);
		File shareDir = new File(Mty_Application.storageDir + "SHARE");
		// Bytes under the storage directory minus the SHARE folder, in KB. Each unit step divides
		// by 1024, and setScale rounds half up: 1536 bytes gives "1.50KB". Below 1 KB the
		// text is "0K".
		double kb = (getDirectorySize(storageDir) - getDirectorySize(shareDir)) / 1024.0D;
		if (kb < 1.0D)
			return "0K";

		double mb = kb / 1024.0D;
		if (mb < 1.0D) {
			return new BigDecimal(Double.toString(kb)).setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "KB";
		}
		double gb = mb / 1024.0D;
		if (gb < 1.0D) {
			return new BigDecimal(Double.toString(mb)).setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "MB";
		}
		double tb = gb / 1024.0D;
		if (tb < 1.0D) {
			return new BigDecimal(Double.toString(gb)).setScale(2, BigDecimal.ROUND_HALF_UP)
					.toPlainString() + "GB";
		}
		return new BigDecimal(tb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
	}

	/**
	 * Encodes the bitmap as JPEG at quality 30, so alpha is dropped and detail is lost; shares the
	 * class lock with scaleBitmap and fileToBase64.
	 */
	public synchronized static String bitmapToBase64(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		String text = "";
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
			byte[] bytes = baos.toByteArray();
			// Base64.DEFAULT inserts line breaks in the output. Null input gives
			// null; a compression failure gives "".
			text = new String(Base64.encode(bytes, Base64.DEFAULT), "UTF-8");
		} catch (Exception e) {
		}
		return text;
	}

	/**
	 * Adding to DAY_OF_YEAR rolls over month and year ends; the same date is also printed to
	 * standard output.
	 */
	public static String getTomorrowDate(String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_YEAR, 1);// 日期加1
		System.out.println("明天： " + sdf.format(c.getTime()));
		return sdf.format(c.getTime());
	}

	/**
	 * Exact, case-sensitive match against the names of every installed package; a null package
	 * list leaves the list empty and gives false.
	 */
	public static boolean isPackageInstalled(Context context,
			String packageName) {
		PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> packages = packageManager.getInstalledPackages(0);
		List<String> names = new ArrayList<String>();
		if (packages != null) {
			for (int i = 0; i < packages.size(); i++) {
				PackageInfo info = packages.get(i);
				names.add(info.packageName);
			}
		}
		return names.contains(packageName);
	}

	/**
	 * Returns 0 when the package lookup fails.
	 */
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

	/**
	 * Picks a sample size from the RGB_565 byte count of the full image; returns null on failure.
	 */
	public static Bitmap decodeFileScaled(String path) {
		Bitmap bitmap = null;
		InputStream in = null;
		FileInputStream fileIn = null;
		try {
			fileIn = new FileInputStream(path);
			in = new BufferedInputStream(fileIn);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, opts);
			opts.inDither = false;
			opts.inPreferredConfig = Bitmap.Config.RGB_565;
			opts.inPurgeable = true;
			opts.inInputShareable = true;
			// Two bytes per pixel at RGB_565. 1000x800 gives 1,600,000 bytes, below 2457600, so
			// the sample size is 4.
			int byteCount = opts.outWidth * opts.outHeight * 2;
			String sizeLog = "@@@picture.Size = " + byteCount;
			Mty_Application.debugLog();
			if (byteCount < 153750) {
				opts.inSampleSize = 1;
			} else if (byteCount < 614400) {
				opts.inSampleSize = 2;
			} else if (byteCount < 2457600) {
				opts.inSampleSize = 4;
			} else if (byteCount < 5529600) {
				opts.inSampleSize = 6;
			} else if (byteCount < 9830400) {
				opts.inSampleSize = 8;
			} else {
				opts.inSampleSize = 10;
			}
			opts.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeStream(in, null, opts);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
				fileIn.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	/**
	 * type 1 or 2 returns versionName; any other value returns versionCode as a string; a lookup
	 * failure gives "".
	 */
	public static String getVersionName(Context context, int type) {
		String version = "";
		PackageManager packageManager = context.getPackageManager();
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(
					context.getPackageName(), 0);
			version = packageInfo.versionName;
			if ((type == 1) || (type == 2))
				return version;
			version = "" + packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			version = "";
		}
		return version;
	}

	public static int getStatusBarHeight(Context context) {
		// Looks up the platform dimen by name; 0 is returned when the identifier isn't found.
		int resourceId = context.getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		int height = 0;
		if (resourceId > 0) {
			height = context.getResources().getDimensionPixelSize(resourceId);
		}
		return height;
	}

	/**
	 * Eleven digits starting with 1, with no separators or country prefix; phone must be non-null,
	 * since Pattern.matcher throws on null.
	 */
	public static boolean isPhoneNumber(String phone) {
		return Pattern.compile("^(1[0-9])\\d{9}$").matcher(phone)
				.matches();
	}

	/**
	 * Each image becomes an ImageItem with its file path as both image and thumbnail path,
	 * unselected, with its EXIF rotation. Rows come newest _id first.
	 */
	public static List queryGalleryImages(Context context) {
		ContentResolver cr = context.getContentResolver();
		List galleryList = new ArrayList();

		String[] proj = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.PICASA_ID,
				MediaStore.Images.Media.DATA,
				MediaStore.Images.Media.DISPLAY_NAME,
				MediaStore.Images.Media.TITLE, MediaStore.Images.Media.SIZE,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		Cursor cursor = cr.query(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, proj, null, null,
				"_id DESC");
		if (cursor.moveToFirst()) {

			int idColumn = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
			int dataColumn = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			int displayNameColumn = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME);
			int titleColumn = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE);
			int sizeColumn = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE);
			int album_nameColumn = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
			int album_idColumn = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID);
			int album_serverIDColumn = cursor
					.getColumnIndexOrThrow(MediaStore.Images.Media.PICASA_ID);

			do {
				ImageItem item = new ImageItem();
				String id = cursor.getString(idColumn);
				String title = cursor.getString(displayNameColumn);
				String path = cursor.getString(dataColumn);
				String description = cursor.getString(titleColumn);
				String size = cursor.getString(sizeColumn);
				String bucket_name = cursor.getString(album_nameColumn);
				String bucket_id = cursor.getString(album_idColumn);
				String picasa_id = cursor.getString(album_serverIDColumn);

				item.setImagePath(path);
				item.setSelected(false);
				item.setThumbnailPath(path);
				// Opens each file to read EXIF, so the cost grows with the number of images.
				item.setRotation(getExifRotation(path));

				galleryList.add(item);
			} while (cursor.moveToNext());
		}
		// Closed after the loop whether or not any row was found.
		cursor.close();
		return galleryList;
	}

	/**
	 * Only ASCII letters count: "abc" is true, "ab1" and accented letters are false, and null or
	 * "" are false.
	 */
	public static boolean isLetters(String text) {
		if ((text == null) || (text.equals("")))
			return false;
		return Pattern.compile("[a-zA-Z]*").matcher(text).matches();
	}

	/**
	 * Maps only the three pure rotation orientations to degrees; flipped orientations, a missing
	 * tag, or an IOException give 0.
	 */
	public static int getExifRotation(String file) {
		int rotate = 0;
		try {
			ExifInterface exif = new ExifInterface(file);

			int orientation = exif.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);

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

	/**
	 * Registers with the WeChat SDK, then requires both that the app is installed and that it
	 * supports the SDK API.
	 */
	public static boolean isWeChatReady(Context context) {
		IWXAPI api = WXAPIFactory.createWXAPI(context, null);
		api.registerApp("YOUR_WECHAT_APP_ID");
		return (api.isWXAppInstalled())
				&& (api.isWXAppSupportAPI());
	}

	/**
	 * Reads the whole file into memory and Base64-encodes it with line breaks; a missing or
	 * unreadable file gives "".
	 */
	public synchronized static String fileToBase64(String path) {
		String text = "";
		try {
			File file = new File(path);
			FileInputStream in = new FileInputStream(
					file);
			ByteArrayOutputStream out = new ByteArrayOutputStream(
					1024);
			byte[] buffer = new byte[1024];
			int count = in.read(buffer);
			while (count != -1) {
				out.write(buffer, 0, count);
				count = in.read(buffer);
			}
			in.close();
			out.close();
			byte[] bytes = out.toByteArray();
			return new String(Base64.encode(bytes, Base64.DEFAULT), "UTF-8");
		} catch (Exception e) {
			return text;
		}

	}

	/**
	 * Maps air-quality labels to drawables, with icon_air_01 for any other text; null input throws
	 * inside the try and returns 0.
	 */
	public static int airQualityIcon(String quality) {
		int icon = 0;
		try {
			if (quality.equals("优"))
				icon = R.drawable.icon_air_02;
			else if (quality.equals("良"))
				icon = R.drawable.icon_air_03;
			else if (quality.equals("轻度污染"))
				icon = R.drawable.icon_air_04;
			else if (quality.equals("中度污染"))
				icon = R.drawable.icon_air_05;
			else if (quality.equals("重度污染"))
				icon = R.drawable.icon_air_06;
			else if (quality.equals("严重污染"))
				icon = R.drawable.icon_air_07;
			else
				icon = R.drawable.icon_air_01;
		} catch (Exception e) {
		}
		return icon;
	}

	/**
	 * Concatenates every run of ASCII digits: "a1b23" gives "123", text with no digits gives "",
	 * and null makes Pattern.matcher throw.
	 */
	public static String extractDigits(String numberString) {

		String result = "";
		Pattern pattern = Pattern.compile("\\d+");
		Matcher matcher = pattern.matcher(numberString);
		while (matcher.find()) {
			result += matcher.group(0);
		}

		return result;

	}
}
