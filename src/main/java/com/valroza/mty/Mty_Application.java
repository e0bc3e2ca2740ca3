/*
 * Holds process-wide state in static fields and fills it in onCreate: a signing-certificate check,
 * preferences, the map SDK and its error receiver, location tracking, the SQLCipher database with
 * six tables, device id, model and version, and a saved locale. Statics such as appContext,
 * databaseHelper and the TableSchema fields stay null until onCreate runs, so other code depends
 * on it having run first. Static helpers manage one shared loading dialog, a login prompt and the
 * user-info request. reloadLocalData is a separate instance step that resets cached version info,
 * restores user and location rows, and sends version and user requests.
 */
package com.valroza.mty;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;

import com.api.ApiUrls;
import com.baidu.mapapi.SDKInitializer;
import com.data.db.DatabaseCopier;
import com.data.db.DatabaseHelper;
import com.data.db.LocationStore;
import com.data.db.TableSchema;
import com.valroza.mty.activitys.MenuGroupFragmentActivity;
import com.valroza.mty.config.AppConfig;
import com.valroza.mty.model.LocationInfo;
import com.valroza.mty.model.UserInfo;
import com.daltarix.VolleyTools;
import com.tools.BDSDKReceiver;
import com.tools.CommonUtils;
import com.tools.LocationHelper;
import com.tools.Md5Util;
import com.tools.MyToast;
import com.view.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.sqlcipher.database.SQLiteDatabase;

public class Mty_Application extends Application {

	// 获取设备号
	public static String deviceId;
	// 输出设备型号
	public static String deviceModel = "";
	// 输出软件版本号
	public static String appVersion = "3000";
	// 获取屏幕信息
	public static int screenWidth, screenHeight;
	/**
	 * Set first thing in onCreate and null before that, so requestUserInfo, MyToast calls and
	 * database setup depend on onCreate having started.
	 */
	public static Context appContext;
	/**
	 * Created and started in onCreate; LocationCallback stops it once locationInfo has an address,
	 * and onTerminate stops it and sets it back to null.
	 */
	public static LocationHelper mLocService = null;
	/**
	 * Keys update, url, action and explan: VersionCheckCallback fills them from the server reply,
	 * and reloadLocalData blanks them before asking.
	 */
	public static SharedPreferences versionPrefs;
	public static SharedPreferences videoVersionPrefs;
	// 存储路径
	public static String storageDir = Environment.getExternalStorageDirectory() + "/MTY1_0/";
	// 是否已登录标志
	public static boolean loggedIn = false;

	public static boolean initialized = true;

	private BDSDKReceiver receiver;

	public static String database_name = "database";
	/**
	 * onCreate checks whether database1 exists; if it does not, it copies database from raw
	 * resources, builds the tables in database1 and imports the city rows from the copy.
	 */
	public static String database_name_encrypted = "database1";

	public static DatabaseHelper databaseHelper = null;

	public static TableSchema cityTable = null;

	/**
	 * cityColumns and cityColumnTypes are parallel arrays: entry i of one names a column and entry
	 * i of the other gives its SQL type, so both must keep 12 entries in the same order. The
	 * first-run import uses select *, which also relies on this order matching the copied table.
	 */
	public static final String[] cityColumns = new String[] { "countryCode",
			"countryName", "countryPY", "cityCode", "cityName", "cityPY",
			"provinceCode", "provinceName", "provincePY", "latitude",
			"longitude", "isCity" };
	public static final String[] cityColumnTypes = new String[] {
			"varchar(8)", "varchar(16)", "varchar(16)", "varchar(8)",
			"varchar(16)", "varchar(16)", "varchar(8)", "varchar(4)",
			"varchar(4)", "varchar(50)", "varchar(50)", "varchar(4)" };

	public static TableSchema weatherTable = null;
	public static final String[] weatherColumns = new String[] { "cityKey",
			"cityName", "latitude", "longitude", "sk", "sk_zd", "warninginfo",
			"updateTimer", "isLocation", "aqi", "smallDaysReport",
			"largeDaysReport", "monthReport", "isUser", "isDevice",
			"hoursReport", "skmapReport", "weatherBgID", "shzsReport",
			"ljybReport" };
	public static final String[] weatherColumnTypes = new String[] {
			"varchar(8)", "varchar(16)", "varchar(50)", "varchar(50)",
			"varchar(100)", "varchar(100)", "varchar(100)", "varchar(20)",
			"varchar(4)", "varchar(100)", "varchar(100)", "varchar(100)",
			"varchar(100)", "varchar(4)", "varchar(4)", "varchar(100)",
			"varchar(100)", "varchar(4)", "varchar(100)", "varchar(100)" };

	public static TableSchema historyTable = null;
	public static final String[] historyColumns = new String[] { "name", "id",
			"upName", "upId", "longitude", "latitude", "level", "haveVideo",
			"scenicLevel" };

	public static final String[] historyColumnTypes = new String[] {
			"varchar(15)", "varchar(10)", "varchar(15)", "varchar(10)",
			"varchar(20)", "varchar(20)", "varchar(2)", "varchar(2)",
			"varchar(10)" };

	public static TableSchema recentVisitTable = null;
	public static final String[] recentVisitColumns = new String[] { "time",
			"name", "id", "num", "longitude", "latitude" };

	public static final String[] recentVisitColumnTypes = new String[] {
			"varchar(10)", "varchar(10)", "varchar(10)", "varchar(2)",
			"varchar(10)", "varchar(10)" };

	public static TableSchema userTable = null;
	/**
	 * Parallel to userColumnTypes, with 11 entries. updateUserInfo reads a row by these positions,
	 * so index 4 (userHead) feeds setUserHead and index 10 feeds setRenzheng. Reordering these
	 * entries would send values to the wrong setters.
	 */
	public static final String[] userColumns = new String[] { "userId", "phone",
			"name", "nickName", "userHead", "sex", "birthday", "userType",
			"role", "signature", "renzheng" };

	public static final String[] userColumnTypes = new String[] {
			"varchar(10)", "varchar(11)", "varchar(10)", "varchar(10)",
			"varchar(100)", "varchar(10)", "varchar(16)", "varchar(1)",
			"varchar(1)", "varchar(100)", "varchar(1)" };
	public static UserInfo userInfo = new UserInfo();

	public static TableSchema locationTable = null;
	/**
	 * Parallel to locationColumnTypes, with 17 entries. reloadLocalData reads indices 0 to 16 in
	 * this order, parsing 8 and 9 as latitude and longitude and 10 and 11 as floats.
	 */
	public static final String[] locationColumns = new String[] { "address",
			"contry", "capital", "city", "street", "province", "district",
			"StreetNumber", "latitude", "longitude", "radio", "radius",
			"gisCityName", "gisCityId", "cityName", "cityId",
			"gisShortAddress" };

	public static final String[] locationColumnTypes = new String[] {
			"varchar(16)", "varchar(8)", "varchar(8)", "varchar(8)",
			"varchar(8)", "varchar(8)", "varchar(8)", "varchar(8)",
			"varchar(50)", "varchar(50)", "varchar(10)", "varchar(10)",
			"varchar(8)", "varchar(8)", "varchar(8)", "varchar(8)",
			"varchar(8)" };
	/**
	 * Starts as an empty object so LocationCallback can call getAddress before anything is
	 * restored; reloadLocalData replaces it from a single stored row.
	 */
	public static LocationInfo locationInfo = new LocationInfo();
	
	public static List activities = new ArrayList();

	private static Handler messageHandler = new ToastHandler();
	/**
	 * Holds at most one dialog: showLoadingDialog dismisses any previous one, and
	 * dismissLoadingDialog nulls the field after closing it.
	 */
	private static LoadingDialog loadingDialog = null;

	static DialogInterface.OnKeyListener keyListener = new DismissKeyListener();

	/**
	 * A null or empty msg uses the default loading text, and a null key_listener uses keyListener.
	 * The dialog ignores outside touches but can still be cancelled with Back.
	 */
	public static void showLoadingDialog(Context context,
			DialogInterface.OnKeyListener key_listener, String msg) {
		// 传入的contextMUST是ActivityContext，否则弹出对话框无效
		if (loadingDialog != null) {
			dismissLoadingDialog();
		}
		if (msg == null || msg.equals("")) {
			loadingDialog = new LoadingDialog(context, "玩命加载中...");
		} else {
			loadingDialog = new LoadingDialog(context, msg);
		}
		loadingDialog.setCanceledOnTouchOutside(false);
		loadingDialog.setCancelable(true);
		if (key_listener != null) {
			loadingDialog.setOnKeyListener(key_listener);
		} else {
			loadingDialog.setOnKeyListener(keyListener);
		}
		loadingDialog.show();
	}

	public static void dismissLoadingDialog() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	/**
	 * A null or empty hint shows the default login prompt. The confirm button opens login through
	 * LoginClickListener, which casts context to Activity; the other button only re-requests user
	 * info.
	 */
	public static void showLoginDialog(Context context, String hint) {
		AlertDialog.Builder loginDialog = new AlertDialog.Builder(context);
		if (hint != null && !"".equals(hint)) {
			loginDialog.setMessage(hint);
		} else {
			loginDialog
					.setMessage("对不起，您还未登录。为了更好的保存服务信息，请登录后使用该功能");	
		}
		loginDialog.setNegativeButton("确定", new LoginClickListener(context));
		loginDialog.setNeutralButton("取消", new CancelClickListener());
		
		loginDialog.create().show();
	}

	public static Context getAppContext() {
		return appContext;
	}

	/**
	 * Posts user=true to the user-info URL with a RequestCallback holding handler and sign. When
	 * the reply is 200 or 411, a non-null handler receives an empty message whose what equals
	 * sign, so sign 3 gives what 3. The callback is set after sendRequest is called.
	 */
	public static void requestUserInfo(Handler handler, int sign) {
		VolleyTools userInfoRequest = new VolleyTools(appContext, (byte) 0);
		Map<String, String> params = new HashMap<String, String>();
		params.put("user", "true");
		userInfoRequest.sendRequest(ApiUrls.getUserInfoUrl(), params);
		userInfoRequest.setCallback(new RequestCallback(handler, sign));
	}

	/**
	 * With null input, userInfo is left as a blank object. Otherwise only row 0 is read, so the
	 * array needs at least one row of 11 columns ordered as userColumns. In both cases every
	 * MenuGroupFragmentActivity in activities is told to reload its user head.
	 */
	public static void updateUserInfo(String[][] userInfo) {
		Mty_Application.userInfo = new UserInfo();
		if (userInfo == null) {
			if (null != activities) {
				for (int i = 0; i < activities.size(); i++) {
					if (activities.get(i) instanceof MenuGroupFragmentActivity) {
						((MenuGroupFragmentActivity) activities.get(i))
								.loadUserHead();
					}
				}
			}
		} else {
			Mty_Application.userInfo.setUserId(userInfo[0][0]);
			Mty_Application.userInfo.setPhone(userInfo[0][1]);
			Mty_Application.userInfo.setName(userInfo[0][2]);
			Mty_Application.userInfo.setNickName(userInfo[0][3]);
			Mty_Application.userInfo.setUserHead(userInfo[0][4]);
			Mty_Application.userInfo.setSex(userInfo[0][5]);
			Mty_Application.userInfo.setBirthday(userInfo[0][6]);
			Mty_Application.userInfo.setUserType(userInfo[0][7]);
			Mty_Application.userInfo.setRole(userInfo[0][8]);
			Mty_Application.userInfo.setSignature(userInfo[0][9]);
			Mty_Application.userInfo.setRenzheng(userInfo[0][10]);
			String headLog = "headurl ==" + Mty_Application.userInfo.getNickName()
					+ userInfo[0][4];
			debugLog();
			if (null != activities) {
				for (int i = 0; i < activities.size(); i++) {
					if (activities.get(i) instanceof MenuGroupFragmentActivity) {
						((MenuGroupFragmentActivity) activities.get(i))
								.loadUserHead();
					}
				}
			}
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();

		debugLog();
		Mty_Application.appContext = this;
		debugLog();

		// Computes the MD5 hex of the first signing certificate and exits the process unless it
		// equals one of the two fixed digests. Any exception during the lookup is printed, and
		// startup carries on.
		try {
			byte[] sign2 = this.getPackageManager().getPackageInfo(
					this.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0]
					.toByteArray();
			String MD5String = Md5Util.md5Hex(sign2);
			String MD5;
			MD5 = "测试bufferMD5:" + MD5String;
			debugLog();
			if (!MD5String.equals("804BC7D0EC25D6CD6F83E0967116C1A5")
					&& !MD5String.equals("35B19BD97CB79124C0BCEF2BE7359582")) {
				System.exit(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Mty_Application.versionPrefs = this.getSharedPreferences("version_pref",
				MODE_PRIVATE);

		Mty_Application.videoVersionPrefs = this.getSharedPreferences(
				"video_version_pref", MODE_PRIVATE);

		// 在使用SDK各组间之前初始化 context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());

		// 拿到屏幕尺寸，保存到应用全局变量中
		Mty_Application.screenWidth = this.getResources().getDisplayMetrics().widthPixels;

		Mty_Application.screenHeight = this.getResources().getDisplayMetrics().heightPixels;

		// 注册 SDK 广播监听者
		IntentFilter iFilter = new IntentFilter();
		// The receiver gets the map SDK's permission-check and network error broadcasts until
		// onTerminate unregisters it.
		iFilter.addAction(SDKInitializer.SDK_BROADTCAST_ACTION_STRING_PERMISSION_CHECK_ERROR);
		iFilter.addAction(SDKInitializer.SDK_BROADCAST_ACTION_STRING_NETWORK_ERROR);
		receiver = new BDSDKReceiver();
		registerReceiver(receiver, iFilter);

		Vibrator mVibrator = (Vibrator) this
				.getSystemService(Service.VIBRATOR_SERVICE);
		// Location results go to LocationCallback, which stops this service once locationInfo has
		// an address.
		mLocService = new LocationHelper(this);
		mLocService.setVibrator(mVibrator);
		/***
		 * 注册位置监听器
		 */
		mLocService.setCallback(new LocationCallback(this));
		mLocService.startLocation();
		
		// SQLCipher's native libraries must be loaded before the DatabaseHelper below opens any
		// database.
		SQLiteDatabase.loadLibs(appContext);

		// exist is read once and controls both the raw copy here and the city import after the
		// tables are created, so the copy, table creation and import must run in this order.
		File file = appContext.getDatabasePath(database_name_encrypted);
		DatabaseCopier databaseCopier = null;
		boolean exist = file.exists();
		if (!exist) {
			CommonUtils.copyDatabaseFromRaw(this, database_name);
			databaseCopier = new DatabaseCopier(this, database_name);
		}

		databaseHelper = new DatabaseHelper(this, database_name_encrypted);
		cityTable = new TableSchema("cityDataTable", cityColumns,
				cityColumnTypes);
		LocationStore.createTable(databaseHelper, cityTable);

		weatherTable = new TableSchema("weatherDataTable", weatherColumns,
				weatherColumnTypes);
		LocationStore.createTable(databaseHelper, weatherTable);
		userTable = new TableSchema("userDataTable", userColumns,
				userColumnTypes);
		LocationStore.createTable(databaseHelper, userTable);
		locationTable = new TableSchema("locationDataTable", locationColumns,
				locationColumnTypes);
		LocationStore.createTable(databaseHelper, locationTable);
		historyTable = new TableSchema("historyTableV3_0", historyColumns,
				historyColumnTypes);
		LocationStore.createTable(databaseHelper, historyTable);
		recentVisitTable = new TableSchema("recentVisitTableV1_0",
				recentVisitColumns, recentVisitColumnTypes);
		LocationStore.createTable(databaseHelper, recentVisitTable);

		if (!exist) {

			// First run only: attaches the copied database as db and inserts all its cityDataTable
			// rows. select * needs both tables to have the same columns in the same order.
			SQLiteDatabase db = databaseHelper.getDatabase();
			db.execSQL("attach database '"
					+ appContext.getDatabasePath(database_name)
					+ "' as db key '';");
			db.execSQL("insert into cityDataTable select * from db.cityDataTable");
			db.close();
		}

		// databaseCopier is non-null only when the copy above ran, so the plain copy is cleaned up
		// only on that path.
		if (databaseCopier != null) {
			DatabaseCopier.cleanUp(appContext,
					database_name);
		}

		// 拿到设备号，取出放在应用全局变量中
		new DeviceIdHelper(this);
		deviceId = DeviceIdHelper.getDeviceId().toString();
		String deviceIdLog = "@@@test--deviceID:" + deviceId;
		debugLog();

		if (null == deviceId)
			new MyToast(appContext, "设备码获取失败，为空", 2);
		// 输出设备型号
		Mty_Application.deviceModel = Build.MODEL;
		Mty_Application.appVersion = CommonUtils.getVersionName(appContext, 2);

		// 拿到设备分辩率，保存到应用全局变量中
		screenWidth = this.getResources().getDisplayMetrics().widthPixels;
		screenHeight = this.getResources().getDisplayMetrics().heightPixels;

		String language = PreferenceManager.getDefaultSharedPreferences(this)
				.getString("set_locale", "");
		// A saved set_locale overrides the system locale: zh-TW gives Traditional Chinese, any
		// other zh value gives China, pt-BR gives Brazilian Portuguese, and any bn value gives
		// Bengali for India. An empty value changes nothing.
		if (language != null && !language.equals("")) {
			Locale locale = null;
			if (language.equals("zh-TW")) {
				locale = Locale.TRADITIONAL_CHINESE;
			} else if (language.startsWith("zh")) {
				locale = Locale.CHINA;
			} else if (language.equals("pt-BR")) {
				locale = new Locale("pt", "BR");
			} else if (language.equals("bn-IN") || language.startsWith("bn")) {
				locale = new Locale("bn", "IN");
			} else {
				// Other codes keep only the part before the first hyphen, so fr-CA becomes fr and
				// de stays de.
				if (language.contains("-")) {
					language = language.substring(0,
							language.indexOf('-'));
				}
				locale = new Locale(language);
			}
			Locale.setDefault(locale);
			Configuration config = new Configuration();
			config.locale = locale;
			getBaseContext().getResources().updateConfiguration(config,
					getBaseContext().getResources().getDisplayMetrics());
		}
	}

	/**
	 * Not called from onCreate, so its caller picks the moment. It blanks the cached version and
	 * video-version entries, restores user and location from their tables, starts the version
	 * check and user-info requests, and saves the share icon under storageDir.
	 */
	public final void reloadLocalData() {
		// 清空已保存的版本信息
		SharedPreferences.Editor versionEditor = Mty_Application.versionPrefs.edit();
		versionEditor.putString("update", "");
		versionEditor.putString("url", "");
		versionEditor.putString("action", "");
		versionEditor.putString("explan", "");
		versionEditor.commit();
		SharedPreferences.Editor videoVersionEditor = Mty_Application.videoVersionPrefs.edit();
		videoVersionEditor.putString("url", "");
		videoVersionEditor.putString("vedioVersion", "");
		videoVersionEditor.putString("size", "");
		videoVersionEditor.commit();

		// Exactly one stored user row is loaded through updateUserInfo. Any other non-null count,
		// such as 0 or 2 rows, clears the table and leaves userInfo as it is. A null query result
		// skips both.
		if (LocationStore.queryAll(databaseHelper, userTable) != null
				&& LocationStore.queryAll(databaseHelper, userTable).length == 1) {
			updateUserInfo(LocationStore.queryAll(databaseHelper, userTable));
		} else if (LocationStore.queryAll(databaseHelper, userTable) != null
				&& LocationStore.queryAll(databaseHelper, userTable).length != 1) {
			LocationStore.clearTable(databaseHelper, userTable);
		}

		// Location is restored only from exactly one row; with none or several rows, locationInfo
		// keeps its current value.
		if (LocationStore.queryAll(databaseHelper, locationTable) != null
				&& LocationStore.queryAll(databaseHelper, locationTable).length == 1) {
			String[][] informations = LocationStore.queryAll(databaseHelper,
					locationTable);
			locationInfo = new LocationInfo();
			if (informations != null) {
				locationInfo.setAddress(informations[0][0]);
				locationInfo.setCountry(informations[0][1]);
				locationInfo.setCapital(informations[0][2]);
				locationInfo.setCity(informations[0][3]);
				locationInfo.setStreet(informations[0][4]);
				locationInfo.setProvince(informations[0][5]);
				locationInfo.setDistrict(informations[0][6]);
				locationInfo.setStreetNumber(informations[0][7]);
				// Unparseable coordinates fall back to 361.0, which lies outside any valid
				// latitude or longitude.
				locationInfo.setLatitude(CommonUtils.parseDoubleOr(informations[0][8],
						361.0).doubleValue());
				locationInfo.setLongitude(CommonUtils.parseDoubleOr(informations[0][9],
						361.0).doubleValue());
				locationInfo.setRadio(CommonUtils.parseFloatSafe(informations[0][10]));
				locationInfo.setRadius(CommonUtils.parseFloatSafe(informations[0][11]));
				locationInfo.setGisCityName(informations[0][12]);
				locationInfo.setGisCityId(informations[0][13]);
				locationInfo.setCityName(informations[0][14]);
				locationInfo.setCityId(informations[0][15]);
				locationInfo.setGisShortAddress(informations[0][16]);
			}
		}

		// 确定应用版本号
		VolleyTools volleyTools = new VolleyTools(appContext);
		Map<String, String> params = new HashMap<String, String>();
		params.put("deviceType", "android");
		params.put("market", AppConfig.getMarket());
		Log.e("MTY", "市场标识：" + AppConfig.getMarket());
		params.put("version", CommonUtils.getVersionName(appContext, 2));
		volleyTools.sendRequest(ApiUrls.getVersionCheckUrl(), params);
		volleyTools.setCallback(new VersionCheckCallback(this));

		// 请求用户信息
		requestUserInfo(null, 0);

		// 保存一个默认的图片，点击分享时使用
		CommonUtils.saveBitmap(CommonUtils.loadShareIcon(appContext),
				Mty_Application.storageDir + "SHARE", "mty_share.png");
	}

	// 调试输出挂钩，当前为空实现
	public static synchronized void debugLog() {
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		debugLog();
		org.videolan.libvlc.b.a().b();
	}

	/**
	 * Android calls onTerminate only in emulated process environments, so this cleanup does not
	 * run on real devices.
	 */
	@Override
	public void onTerminate() {
		// 程序终止的时候执行
		super.onTerminate();
		// 停止定位服务
		if (mLocService != null) {
			mLocService.stopLocation();
			mLocService = null;
		}
		// 取消监听 SDK 广播
		if (receiver != null)
			unregisterReceiver(receiver);
	}

}
