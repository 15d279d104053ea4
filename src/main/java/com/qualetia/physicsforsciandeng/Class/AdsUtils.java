/*
 * Shows banner and interstitial ads using ad unit IDs that Global.getAdsIds caches in preferences.
 * When an ID is missing, each entry point falls back to fetching the IDs, and for interstitials it
 * also runs the caller's callback right away. One shared instance keeps a single preloaded
 * interstitial. loadAd fills it, loadAdmobInterstitial shows and clears it and then reloads, and
 * the stored MyCallback runs once the ad ends, fails or cannot be shown.
 */
package com.qualetia.physicsforsciandeng.Class;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.qualetia.physicsforsciandeng.Application.Global;
import com.qualetia.physicsforsciandeng.Application.MyCallback;

public class AdsUtils {

	public static Global global;
	public InterstitialAd mInterstitialAd;
	static MyCallback myCallback;
	private static AdsUtils mInstance;
	static Context activity;

	public AdsUtils(Context activity) {
		this.activity = activity;
	}

	/**
	 * Creates the instance only on the first call, so the first context sticks and later contexts
	 * are ignored; global is refreshed on every call.
	 */
	public static AdsUtils getInstance(Context context) {
		if (mInstance == null) {
			mInstance = new AdsUtils(context);
		}
		global = Global.getInstance();
		return mInstance;
	}

	/**
	 * True only when the active network is both available and connected; a null context or no
	 * active network gives false.
	 */
	public static boolean isInternetAvailable(Context context) {

		if (context != null) {
			ConnectivityManager connec = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = connec.getActiveNetworkInfo();
			if (ni != null && ni.isAvailable() && ni.isConnected()) {
				return true;
			}
		}
		return false;
	}

	public static void showGoogleBannerAd(Context mContext, LinearLayout mAdviewLayout, WindowManager windowManager) {
		// With no cached banner ID nothing is shown and the IDs are requested, so a later call can
		// succeed.
		if(!PreferenceHelper.getString(Constants.gBannerId, "").equalsIgnoreCase("")) {
			mAdviewLayout.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			AdView mAdView = new AdView(mContext);
			mAdView.setAdSize(getAdSize(windowManager, mContext));
			mAdView.setAdUnitId(PreferenceHelper.getString(Constants.gBannerId, ""));
			mAdView.loadAd(adRequest);
			mAdviewLayout.addView(mAdView);
			mAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					Log.d("onAdLoaded", "onAdLoaded");
				}

				@Override
				public void onAdFailedToLoad(LoadAdError adError) {
					Log.d("LoadAdError", "" + adError);
				}

				@Override
				public void onAdOpened() {
					Log.d("onAdOpened", "onAdOpened");
				}

				@Override
				public void onAdClicked() {
					Log.d("onAdClicked", "onAdClicked");
				}

				@Override
				public void onAdClosed() {
					Log.d("onAdClosed", "onAdClosed");
				}
			});
		}
		else{
			Global.getAdsIds();
		}
	}

	/**
	 * Converts the screen width to dp for an adaptive banner: for example, 1080 px at density 2.75
	 * gives 392.7, which is truncated to 392.
	 */
	private static AdSize getAdSize(WindowManager windowManager, Context mContext) {
		// Determine the screen width to use for the ad width.
		Display display = windowManager.getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;

		float adWidthPixels = outMetrics.widthPixels;

		int adWidth = (int) (adWidthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidth);
	}
	/**
	 * Runs and clears the pending callback, so when several paths reach here for one show, it is
	 * still called at most once.
	 */
	public void interstitialCallBack() {
		if (myCallback != null) {
			myCallback.callbackCall();
			myCallback = null;
		}

	}

	public void loadAdmobInterstitial(final Activity activity, MyCallback callBack) {
		this.myCallback = callBack;
		if(!PreferenceHelper.getString(Constants.gInterstitialId, "").equalsIgnoreCase("")) {
			if (mInterstitialAd != null) {
				mInterstitialAd.show(activity);
				mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
					@Override
					public void onAdDismissedFullScreenContent() {
						// The reference is cleared before reloading so a shown ad is never reused,
						// and the caller continues only after the next load has started.
						mInterstitialAd = null;
						loadAd(activity);
						interstitialCallBack();
					}

					@Override
					public void onAdFailedToShowFullScreenContent(AdError adError) {
						mInterstitialAd = null;
						loadAd(activity);
						interstitialCallBack();
					}

					@Override
					public void onAdShowedFullScreenContent() {
						// Dropping the reference once the ad is on screen stops a second request
						// from showing the same ad.
						mInterstitialAd = null;
					}
				});

			} else {
				// No ad is preloaded yet, so this starts a load for next time and lets the caller
				// continue at once.
				loadAd(activity);
				interstitialCallBack();
			}
		}
		else{
			// The caller proceeds without an ad while the IDs are fetched.
			interstitialCallBack();
			Global.getAdsIds();
		}

	}

	public void loadAd(final Activity activity) {
		if(!PreferenceHelper.getString(Constants.gInterstitialId, "").equalsIgnoreCase("")) {
			AdRequest adRequest = new AdRequest.Builder().build();
			InterstitialAd.load(
					activity,
					PreferenceHelper.getString(Constants.gInterstitialId, ""),
					adRequest,
					new InterstitialAdLoadCallback() {

						@Override
						public void onAdLoaded(InterstitialAd interstitialAd) {
							mInterstitialAd = interstitialAd;
							Log.d("TAG", "onAdLoaded");
						}

						@Override
						public void onAdFailedToLoad(LoadAdError loadAdError) {
							Log.d("TAG", loadAdError.getMessage());
							// A failed load leaves no ad, so the next show request starts another
							// load instead.
							mInterstitialAd = null;
						}
					});
		}
		else{
			// This fallback also releases any callback still waiting from loadAdmobInterstitial.
			interstitialCallBack();
			Global.getAdsIds();
		}
	}
}
