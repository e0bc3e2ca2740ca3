/*
 * Static lookup tables shared across the app: drawable IDs for four styles of small weather icon,
 * a large icon set, a user head icon, service codes with labels, and province names with matching
 * codes. Each small-icon array has 54 entries; positions 0 to 41 have their own image, 42 to 52
 * all repeat the _41 image and 53 repeats _37, so any index 0 to 53 is valid. bigWeatherIcons has
 * 74 entries, one image each for 0 to 73. serviceTable has 25 {code, label} rows whose labels end
 * with the row index. provinceNames[r][c] pairs with stationCodes[r][c] in a 12×3 grid whose last
 * row holds one name.
 */
package com.tools;

import com.valroza.mty.R;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: WeatherResources 
 * @Description: 各种资源的定义（主要是用来存放图标数组，可供多个类引用）
 */
public final class WeatherResources {
	
	/**白天的天气图标引用存放序列 */
	public static final int[] dayIcons = {
		R.drawable.day_0,  R.drawable.day_1,  R.drawable.day_2,  R.drawable.day_3,
		R.drawable.day_4,  R.drawable.day_5,  R.drawable.day_6,  R.drawable.day_7,
		R.drawable.day_8,  R.drawable.day_9,  R.drawable.day_10, R.drawable.day_11,
		R.drawable.day_12, R.drawable.day_13, R.drawable.day_14, R.drawable.day_15,
		R.drawable.day_16, R.drawable.day_17, R.drawable.day_18, R.drawable.day_19,
		R.drawable.day_20, R.drawable.day_21, R.drawable.day_22, R.drawable.day_23,
		R.drawable.day_24, R.drawable.day_25, R.drawable.day_26, R.drawable.day_27,
		R.drawable.day_28, R.drawable.day_29, R.drawable.day_30, R.drawable.day_31,
		R.drawable.day_32, R.drawable.day_33, R.drawable.day_34, R.drawable.day_35,
		R.drawable.day_36, R.drawable.day_37, R.drawable.day_38, R.drawable.day_39,
		R.drawable.day_40, R.drawable.day_41, R.drawable.day_41, R.drawable.day_41,
		R.drawable.day_41, R.drawable.day_41, R.drawable.day_41, R.drawable.day_41, 
		R.drawable.day_41, R.drawable.day_41, R.drawable.day_41, R.drawable.day_41,
		R.drawable.day_41, R.drawable.day_37
	};
	
	/**夜间的天气图标引用存放序列 */
	public static final int[] nightIcons = {
		R.drawable.night_0,  R.drawable.night_1,  R.drawable.night_2,  R.drawable.night_3,
		R.drawable.night_4,  R.drawable.night_5,  R.drawable.night_6,  R.drawable.night_7,
		R.drawable.night_8,  R.drawable.night_9,  R.drawable.night_10, R.drawable.night_11,
		R.drawable.night_12, R.drawable.night_13, R.drawable.night_14, R.drawable.night_15,
		R.drawable.night_16, R.drawable.night_17, R.drawable.night_18, R.drawable.night_19,
		R.drawable.night_20, R.drawable.night_21, R.drawable.night_22, R.drawable.night_23,
		R.drawable.night_24, R.drawable.night_25, R.drawable.night_26, R.drawable.night_27,
		R.drawable.night_28, R.drawable.night_29, R.drawable.night_30, R.drawable.night_31,
		R.drawable.night_32, R.drawable.night_33, R.drawable.night_34, R.drawable.night_35,
		R.drawable.night_36, R.drawable.night_37, R.drawable.night_38, R.drawable.night_39,
		R.drawable.night_40, R.drawable.night_41, R.drawable.night_41, R.drawable.night_41, 
		R.drawable.night_41, R.drawable.night_41, R.drawable.night_41, R.drawable.night_41,
		R.drawable.night_41, R.drawable.night_41, R.drawable.night_41, R.drawable.night_41, 
		R.drawable.night_41, R.drawable.night_37
	};	

	
	/**绿色风格的背景图中间的天气图标（白天）引用存放序列 */
	public static final int[] greenDayIcons = {
		R.drawable.green_day_0,  R.drawable.green_day_1,  R.drawable.green_day_2,  R.drawable.green_day_3,
		R.drawable.green_day_4,  R.drawable.green_day_5,  R.drawable.green_day_6,  R.drawable.green_day_7,
		R.drawable.green_day_8,  R.drawable.green_day_9,  R.drawable.green_day_10, R.drawable.green_day_11,
		R.drawable.green_day_12, R.drawable.green_day_13, R.drawable.green_day_14, R.drawable.green_day_15,
		R.drawable.green_day_16, R.drawable.green_day_17, R.drawable.green_day_18, R.drawable.green_day_19,
		R.drawable.green_day_20, R.drawable.green_day_21, R.drawable.green_day_22, R.drawable.green_day_23,
		R.drawable.green_day_24, R.drawable.green_day_25, R.drawable.green_day_26, R.drawable.green_day_27,
		R.drawable.green_day_28, R.drawable.green_day_29, R.drawable.green_day_30, R.drawable.green_day_31,
		R.drawable.green_day_32, R.drawable.green_day_33, R.drawable.green_day_34, R.drawable.green_day_35,
		R.drawable.green_day_36, R.drawable.green_day_37, R.drawable.green_day_38, R.drawable.green_day_39,
		R.drawable.green_day_40, R.drawable.green_day_41, R.drawable.green_day_41, R.drawable.green_day_41,
		R.drawable.green_day_41, R.drawable.green_day_41, R.drawable.green_day_41, R.drawable.green_day_41, 
		R.drawable.green_day_41, R.drawable.green_day_41, R.drawable.green_day_41, R.drawable.green_day_41,
		R.drawable.green_day_41, R.drawable.green_day_37
	};
	
	/**绿色风格的背景图中间的天气图标（夜间）引用存放序列 */
	public static final int[] greenNightIcons = {
		R.drawable.green_night_0,  R.drawable.green_night_1,  R.drawable.green_night_2,  R.drawable.green_night_3,
		R.drawable.green_night_4,  R.drawable.green_night_5,  R.drawable.green_night_6,  R.drawable.green_night_7,
		R.drawable.green_night_8,  R.drawable.green_night_9,  R.drawable.green_night_10, R.drawable.green_night_11,
		R.drawable.green_night_12, R.drawable.green_night_13, R.drawable.green_night_14, R.drawable.green_night_15,
		R.drawable.green_night_16, R.drawable.green_night_17, R.drawable.green_night_18, R.drawable.green_night_19,
		R.drawable.green_night_20, R.drawable.green_night_21, R.drawable.green_night_22, R.drawable.green_night_23,
		R.drawable.green_night_24, R.drawable.green_night_25, R.drawable.green_night_26, R.drawable.green_night_27,
		R.drawable.green_night_28, R.drawable.green_night_29, R.drawable.green_night_30, R.drawable.green_night_31,
		R.drawable.green_night_32, R.drawable.green_night_33, R.drawable.green_night_34, R.drawable.green_night_35,
		R.drawable.green_night_36, R.drawable.green_night_37, R.drawable.green_night_38, R.drawable.green_night_39,
		R.drawable.green_night_40, R.drawable.green_night_41, R.drawable.green_night_41, R.drawable.green_night_41, 
		R.drawable.green_night_41, R.drawable.green_night_41, R.drawable.green_night_41, R.drawable.green_night_41,
		R.drawable.green_night_41, R.drawable.green_night_41, R.drawable.green_night_41, R.drawable.green_night_41, 
		R.drawable.green_night_41, R.drawable.green_night_37
	};
	
	/**大号天气图标引用存放序列*/
	public static final int[] bigWeatherIcons = {
		R.drawable.big_w0,  R.drawable.big_w1,  R.drawable.big_w2,  R.drawable.big_w3,
		R.drawable.big_w4,  R.drawable.big_w5,  R.drawable.big_w6,  R.drawable.big_w7,
		R.drawable.big_w8,  R.drawable.big_w9,  R.drawable.big_w10, R.drawable.big_w11,
		R.drawable.big_w12, R.drawable.big_w13, R.drawable.big_w14, R.drawable.big_w15,
		R.drawable.big_w16, R.drawable.big_w17, R.drawable.big_w18, R.drawable.big_w19,
		R.drawable.big_w20, R.drawable.big_w21, R.drawable.big_w22, R.drawable.big_w23,
		R.drawable.big_w24, R.drawable.big_w25, R.drawable.big_w26, R.drawable.big_w27,
		R.drawable.big_w28, R.drawable.big_w29, R.drawable.big_w30, R.drawable.big_w31,
		R.drawable.big_w32, R.drawable.big_w33, R.drawable.big_w34, R.drawable.big_w35,
		R.drawable.big_w36, R.drawable.big_w37, R.drawable.big_w38, R.drawable.big_w39,
		R.drawable.big_w40, R.drawable.big_w41, R.drawable.big_w42, R.drawable.big_w43, 
		R.drawable.big_w44, R.drawable.big_w45, R.drawable.big_w46, R.drawable.big_w47,
		R.drawable.big_w48, R.drawable.big_w49, R.drawable.big_w50, R.drawable.big_w51, 
		R.drawable.big_w52, R.drawable.big_w53, R.drawable.big_w54, R.drawable.big_w55,
		R.drawable.big_w56, R.drawable.big_w57, R.drawable.big_w58, R.drawable.big_w59,
		R.drawable.big_w60, R.drawable.big_w61, R.drawable.big_w62, R.drawable.big_w63,
		R.drawable.big_w64, R.drawable.big_w65, R.drawable.big_w66, R.drawable.big_w67,
		R.drawable.big_w68, R.drawable.big_w69, R.drawable.big_w70, R.drawable.big_w71,
		R.drawable.big_w72, R.drawable.big_w73, 
	};
	
	/**用户头像序列*/
	public static int[] userHeadIcons = {R.drawable.user_head_0};
	
	/**提供的服务项目*/
	public static String[][] serviceTable = {
		{"LIVECITY","全国国家站实况0"},
		{"LIVECITY1","全国城市天气实况（本省加密站气象数据）1"},
		{"LIVECITY2","全国城市天气实况（全国加密站气象数据）2"},
		{"FORECASTREFINED","精细化预报（24小时预报）3"},
		{"FORECAST7DAYS","未来七天预报4"},
		{"WEATHERNEWS","气象资讯、知识5"},
		{"LIVECITYINDEX","天气实况指数（全国国家站）6"},
		{"LIVECITYINDEX1","天气实况指数（本省加密站）7"},
		{"LIVECITYINDEX2","天气实况指数（定位城市加密站数据）8"},
		{"AirQuanlityIndex","空气指数9"},
		{"LifeQuanlityIndex","生活指数10"},
		{"WEATHERALERT","天气提醒套餐选择11"},
		{"WEATHERALERTSETTING","天气提醒套餐详细设置12"},
		{"FAMILYMSG","亲情服务发送对象及亲情服务内容设置（单人）13"},
		{"SPOTWEATHERSEARCH","景区天气搜索14"},
		{"SPOTWEATHERCOMPARISON","景区天气对比15"},
		{"COLLECTWEATHER","天气收藏16"},
		{"CREATETRIP","创建行程17"},
		{"FORECASTMONTHLY1","本省月报18"},
		{"FORECASTMONTHLY2","全国月报19"},
		{"SPOTVEDIO1","本省景区视频20"},
		{"SPOTVEDIO2","全国景区视频21"},
		{"HIGHWAYSERVICE2","全国高速服务22"},
		{"FORECAST15DAYS","15天预报23"},
		{"TVVEDIO","全国或者本省省市专题24"},
	};
	
	/**与省名表逐项对应的代号列表*/
	public static String[][] stationCodes = {
		{"10000",  "1009",   "12548"},
		{"10040",  "1025",   "1024"},
		{"1012",   "1013",   "1027"},
		{"1020",   "1017",   "1018"},
		{"1030",   "1021",   "1022"},
		{"1005",   "1015",   "1016"},
		{"1028",   "1029",   "1008"},
		{"1032",   "1010",   "1011"},
		{"1031",   "10015",  "1006"},
		{"1004",   "10027",  "1026"},
		{"12545",  "1014",   "1001"},
		{"1019",   "1019",   "1019"}
	};
	
	/**省名列表*/
	public static String[][] provinceNames = {
		{"北京",  "安徽",  "澳门"},
		{"重庆",  "福建",  "甘肃"},
		{"广东",  "广西",  "贵州"},
		{"海南",  "河北",  "河南"},
		{"黑龙江","湖北",  "湖南"},
		{"吉林",  "江苏",  "江西"},
		{"辽宁",  "内蒙古","宁夏"},
		{"青海",  "山东",  "山西"},
		{"陕西",  "上海",  "四川"},
		{"台湾",  "天津",  "西藏"},
		{"香港",  "新疆",  "云南"},
		{"浙江",  "",      ""}
	};
	
	/**
	 * Created once when the class loads and shared by all code in the process; as a raw Map its
	 * keys and values are plain Object, so every read needs a cast.
	 */
	private static Map cityCache = new HashMap();
	/**
	 * Same lifetime and raw typing as cityCache, but a separate map, so entries put in one never
	 * appear in the other.
	 */
	private static Map weatherCache = new HashMap();
	/**
	 * Public and not final, so it is not a compile-time constant: readers fetch the current value
	 * at run time, and any class can reassign it.
	 */
	public static String cityPrefKey = "LXJ_CITY";
	/**
	 * Like cityPrefKey, a public static string that is not final, read at run time rather than
	 * copied into callers.
	 */
	public static String recentCityKey = "RECENTLY_CITY";
	
}
