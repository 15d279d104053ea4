/*
 * Splash screen that resets three preference flags on every launch and then, after a three-second
 * delay, opens the main screen. When no banner id is stored, or the stored fetch date is not
 * today, it first fetches ad unit ids from the web API and stores them in preferences. Every path
 * ends in openHomeAfterDelay: cached ids, success, error status, failure and no network.
 */
package com.qualetia.physicsforsciandeng.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.qualetia.physicsforsciandeng.Class.AdsUtils;
import com.qualetia.physicsforsciandeng.Class.Constants;
import com.qualetia.physicsforsciandeng.Class.PreferenceHelper;
import com.qualetia.physicsforsciandeng.Class.WebApiClint;
import com.qualetia.physicsforsciandeng.Model.AdsIdModel;
import com.qualetia.physicsforsciandeng.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash_Activity extends AppCompatActivity {
    String date;
    /**
     * Created on the main thread, so it posts there. Keeping it in a field lets onDestroy cancel
     * the delayed start.
     */
    Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceHelper.putBoolean(Constants.ISLoading, true);
        PreferenceHelper.putBoolean(Constants.ISUpdate,true);

        PreferenceHelper.putBoolean(Constants.is_night_mode,false);

        setContentView(R.layout.activity_splash);
        // Today's date as a yyyy-MM-dd string, compared with the stored fetch date and saved after
        // a fetch.
        date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // The fetch is skipped only if a banner id is stored and the stored date equals today's
        // date.
        if (!PreferenceHelper.getString(Constants.gBannerId, "").equalsIgnoreCase("")
                && !PreferenceHelper.getString(Constants.TwentyFHRDate, "").equalsIgnoreCase("")
                && PreferenceHelper.getString(Constants.TwentyFHRDate, "").equalsIgnoreCase(date)) {
            openHomeAfterDelay();
        } else {
            getAdsIds();
        }
    }

    public void openHomeAfterDelay() {
        handler.postDelayed(() -> {
        startActivity(new Intent(Splash_Activity.this, Main_Activity.class));
        finish();
    }, 3000);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash during the wait drops the pending start of the home screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void getAdsIds() {
        if (AdsUtils.isInternetAvailable(this)) {
            Call<AdsIdModel> call = WebApiClint.getInstance().AdsId();
            call.enqueue(new Callback<AdsIdModel>() {
                @Override
                public void onResponse(Call<AdsIdModel> call, Response<AdsIdModel> response) {
                    // The date is saved on any response, even a non-200 one. A later launch still
                    // fetches again while the banner id is empty.
                    PreferenceHelper.putString(Constants.TwentyFHRDate, date);
                    if (response.code() == 200) {
                        // Body fields are read only for status 200; other statuses store nothing
                        // but the date.
                        PreferenceHelper.putString(Constants.appversion, response.body().id_details.versioncode);
                        PreferenceHelper.putString(Constants.gBannerId, response.body().id_details.gbanner);
                        PreferenceHelper.putString(Constants.gInterstitialId, response.body().id_details.ginterstitial);
                        PreferenceHelper.putString(Constants.gNativeId, response.body().id_details.gnative);
                        PreferenceHelper.putString(Constants.gAppopenId, response.body().id_details.gappopen);
                    }
                    // The home screen opens whatever the response was.
                    openHomeAfterDelay();
                }
                @Override
                public void onFailure(Call<AdsIdModel> call, Throwable t) {
                    openHomeAfterDelay();
                }

            });
        } else {
            openHomeAfterDelay();
        }
    }
}
