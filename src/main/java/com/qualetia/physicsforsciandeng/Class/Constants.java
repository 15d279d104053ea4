/*
 * Names the shared preferences file and the preference keys used across the app, among them the
 * daily-check date, the app version and the four ad unit IDs read by AdsUtils.
 */
package com.qualetia.physicsforsciandeng.Class;

public class Constants {
	public static final String APP_PREFERENCE_NAME = "SharedPreference";
	public static final String ISUpdate = "ISUpdate";
	public static final String ISLoading = "ISLoading";
	public static final String TwentyFHRDate = "TwentyFHRDate";
	public static final String appversion = "appversion";
	public static final String is_night_mode= "is_night_mode";
	public static final String gBannerId = "gBannerId";
	public static final String gInterstitialId = "gInterstitialId";
	public static final String gAppopenId = "gAppopenId";
	public static final String gNativeId = "gNativeId";
}
