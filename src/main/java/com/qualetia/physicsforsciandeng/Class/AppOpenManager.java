/*
 * Observes both the app's activity callbacks and the process lifecycle. That way it knows which
 * activity is on screen and when the app as a whole comes to the foreground. On each process
 * ON_START it either shows the stored ad on the latest started or resumed activity, or it loads a
 * new ad and keeps it for the next start. Loading happens only when the saved app-open id is
 * non-empty. A failed load stores nothing, so the following start tries again.
 */
package com.qualetia.physicsforsciandeng.Class;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Each time the app comes to the foreground, shows the app-open ad loaded earlier, or else starts
 * loading one for the next time.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * This is the context used to load ads; it is also where the activity callbacks are
     * registered.
     */
    private final Application myApplication;
    /**
     * The ad that is waiting to be shown; it is null while nothing has loaded or after the ad has
     * been shown.
     */
    private AppOpenAd appOpenAd;
    /**
     * The activity that last started or resumed; it is null once that activity is destroyed.
     */
    private Activity currentActivity;

    public AppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        // Both registrations happen here, so a single instance receives per-activity events and
        // process-wide foreground events.
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Both values are needed. If an ad is stored but there is no activity, control falls to
        // the load branch, and the stored ad is replaced when the new one arrives.
        if (appOpenAd != null && currentActivity != null) {
            // An app-open ad shows once, so it is dropped here and the next start loads a new one.
            AppOpenAd ad = appOpenAd;
            appOpenAd = null;
            ad.show(currentActivity);
        } else if (!PreferenceHelper.getString(Constants.gAppopenId, "").equalsIgnoreCase("")) {
            AppOpenAd.load(myApplication, PreferenceHelper.getString(Constants.gAppopenId, ""), new AdRequest.Builder().build(),
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            // The ad is only stored here; it is shown at the next ON_START, not
                            // right away.
                            appOpenAd = ad;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }
                    });
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Both started and resumed update this field, so it always points at the most recent
        // activity to come on screen.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // The field is cleared only if the destroyed activity is still the current one. Destroying
        // an older activity does not wipe a newer one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
