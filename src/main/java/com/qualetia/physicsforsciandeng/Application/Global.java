/*
 * Bootstraps the process: onCreate publishes the application context and a files path through
 * static fields, then starts multidex, ads, Firebase and the app-open ad manager. getAdsIds
 * fetches ad unit IDs from the backend into shared preferences. PreferenceHelper and AdsUtils read
 * these statics, so onCreate must run before them, and AdsUtils calls getAdsIds again whenever a
 * needed ID is still empty.
 */
package com.qualetia.physicsforsciandeng.Application;

import android.content.Context;
import android.os.StrictMode;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.FirebaseApp;
import com.qualetia.physicsforsciandeng.Class.AdsUtils;
import com.qualetia.physicsforsciandeng.Class.AppOpenManager;
import com.qualetia.physicsforsciandeng.Class.Constants;
import com.qualetia.physicsforsciandeng.Class.PreferenceHelper;
import com.qualetia.physicsforsciandeng.Class.WebApiClint;
import com.qualetia.physicsforsciandeng.Model.AdsIdModel;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Global extends MultiDexApplication {

	/**
	 * Set in onCreate. PreferenceHelper reads it on every call, so it is null until then.
	 */
	public static Context appContext;
	public static String path;

	private static Global    mInstance;

	public Global() {
		mInstance = this;
	}

	public static Global getInstance() {
		synchronized(Global.class) {
			return mInstance;
		}
	}

	public static Context getAppContext() {
		return appContext;
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before the other startup steps, any of which may reach PreferenceHelper.
		appContext = getApplicationContext();
		mInstance = this;
		MultiDex.install(this);
		// An empty builder enables no detections, so this replaces any earlier VM policy with one
		// that checks nothing.
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		MobileAds.initialize(this, initializationStatus -> {
		});
		FirebaseApp.initializeApp(this);
		new AppOpenManager(this);
		path = getFilesDir().getAbsolutePath() + File.separator + "my_doc";
	}

	/**
	 * Runs only with a live connection. Failures and exceptions are dropped, so callers simply
	 * retry at their next empty-ID check.
	 */
	public static void getAdsIds() {
		if(AdsUtils.isInternetAvailable(appContext)) {

			try {
				WebApiClint.getInstance().AdsId().enqueue(new Callback<AdsIdModel>() {
					@Override
					public void onResponse(Call<AdsIdModel> call, Response<AdsIdModel> response) {
						// Stamped on every response, even a non-200 one, which also stops
						// CommonApiCall's update prompt for the rest of today.
						PreferenceHelper.putString(Constants.TwentyFHRDate,new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
						// Only a 200 copies the five values; other codes leave the cached ones
						// untouched.
						if (response.code() == 200) {
							PreferenceHelper.putString(Constants.appversion, response.body().id_details.versioncode);
							PreferenceHelper.putString(Constants.gBannerId, response.body().id_details.gbanner);
							PreferenceHelper.putString(Constants.gInterstitialId, response.body().id_details.ginterstitial);
							PreferenceHelper.putString(Constants.gNativeId, response.body().id_details.gnative);
							PreferenceHelper.putString(Constants.gAppopenId, response.body().id_details.gappopen);
						}

					}
					@Override
					public void onFailure(Call<AdsIdModel> call, Throwable t) {
					}
				});
			} catch (Exception e) {
			}
		}
	}

}
