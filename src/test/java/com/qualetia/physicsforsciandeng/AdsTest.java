/*
 * Exercises the app's ad paths against the local backend. Banner ids are fetched on the first
 * launch and shown on the next. The interstitial hook must continue exactly once on each branch:
 * no id, an id without an ad, and a loaded ad. The app-open ad must show once on a process start.
 * Two subclasses of the SDK ad classes record show calls and let content callbacks be fired by
 * hand, and reflection reads the Application's registered lifecycle callbacks and the manager's
 * private appOpenAd field.
 */
package com.qualetia.physicsforsciandeng;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.qualetia.physicsforsciandeng.Activity.Main_Activity;
import com.qualetia.physicsforsciandeng.Class.AdsUtils;
import com.qualetia.physicsforsciandeng.Class.AppOpenManager;
import com.qualetia.physicsforsciandeng.Class.Constants;
import com.qualetia.physicsforsciandeng.Class.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.*;

public class AdsTest extends AppTestBase {

    @Test
    public void bannerFetchesIdsWhenNoneThenShowsOnNextScreen() throws Exception {
        PreferenceHelper.putString(Constants.appversion, "6000004"); // no update prompt stamping the date
        LinearLayout slot = launch(Main_Activity.class, new Intent()).get().findViewById(R.id.llAds);
        // Waits for the backend's banner id to reach preferences; fetching it also stamps today's
        // date under TwentyFHRDate, which is checked next.
        idleUntil(() -> !PreferenceHelper.getString(Constants.gBannerId, "").isEmpty());
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()),
                PreferenceHelper.getString(Constants.TwentyFHRDate, ""));
        // On the launch that fetched the ids, the slot stays hidden and empty; the banner appears
        // only on the following launch.
        assertEquals(View.GONE, slot.getVisibility());
        assertEquals(0, slot.getChildCount());

        slot = launch(Main_Activity.class, new Intent()).get().findViewById(R.id.llAds);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals("ca-app-pub-test/banner", ((AdView) slot.getChildAt(0)).getAdUnitId());
    }

    @Test
    public void interstitialHookContinuesOnceOnEveryBranch() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdsUtils ads = AdsUtils.getInstance(activity);
        AtomicInteger runs = new AtomicInteger();

        // No interstitial id is stored yet; after the load plus interstitialCallBack, the
        // continuation has run exactly once.
        ads.loadAdmobInterstitial(activity, runs::incrementAndGet);
        ads.interstitialCallBack();
        assertEquals(1, runs.get());
        idleUntil(() -> !PreferenceHelper.getString(Constants.gInterstitialId, "").isEmpty());

        // With the id now stored but no ad loaded, the continuation runs at once, without
        // interstitialCallBack.
        ads.loadAdmobInterstitial(activity, runs::incrementAndGet);
        assertEquals(2, runs.get());
        idleUntil(() -> true);
        assertNull(ads.mInterstitialAd);

        Interstitial ad = new Interstitial();
        ads.mInterstitialAd = ad;
        // With an ad object in place, the load call shows it on the given activity instead of
        // continuing.
        ads.loadAdmobInterstitial(activity, runs::incrementAndGet);
        assertSame(activity, ad.shownOn);
        ad.callback.onAdShowedFullScreenContent();
        assertNull(ads.mInterstitialAd);
        // Showing clears the cached ad but does not continue; only dismissal followed by
        // interstitialCallBack brings the count to 3.
        assertEquals(2, runs.get());
        ad.callback.onAdDismissedFullScreenContent();
        ads.interstitialCallBack();
        assertEquals(3, runs.get());
    }

    @Test
    public void appOpenAdShowsOnceWhenTheProcessStarts() throws Exception {
        Field callbacks = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        callbacks.setAccessible(true);
        AppOpenManager manager = null;
        // Locates the AppOpenManager that the app registered as an activity lifecycle callback.
        for (Object c : (List<?>) callbacks.get(app())) if (c instanceof AppOpenManager) manager = (AppOpenManager) c;
        assertNotNull(manager);
        Activity home = launch(Main_Activity.class, new Intent()).get();
        PreferenceHelper.putString(Constants.gAppopenId, "ca-app-pub-test/appopen");
        Field loaded = AppOpenManager.class.getDeclaredField("appOpenAd");
        loaded.setAccessible(true);
        AppOpen ad = new AppOpen();
        loaded.set(manager, ad);

        // Host quirk: the process owner's start count stays stale across tests, so drive its lifecycle here.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // Two stop-start cycles run, yet the ad must show just once, on the home activity, and the
        // manager's field must end up cleared.
        for (int i = 0; i < 2; i++) {
            process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            process.handleLifecycleEvent(Lifecycle.Event.ON_START);
            idleUntil(() -> true);
        }
        assertEquals(1, ad.shows);
        assertSame(home, ad.shownOn);
        assertNull(loaded.get(manager));
    }

    /**
     * Records the activity it was shown on and keeps the callback, so the test can fire show and
     * dismiss events by hand.
     */
    static class Interstitial extends InterstitialAd {
        Activity shownOn;
        FullScreenContentCallback callback;

        @Override public void show(Activity activity) { shownOn = activity; }

        @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { callback = c; }
    }

    static class AppOpen extends AppOpenAd {
        Activity shownOn;
        int shows;

        @Override public void show(Activity activity) { shownOn = activity; shows++; }

        /**
         * Ignores the callback, so no content event reaches the manager, and the cleared field
         * must come from the manager's own show handling.
         */
        @Override public void setFullScreenContentCallback(FullScreenContentCallback c) { }
    }
}
