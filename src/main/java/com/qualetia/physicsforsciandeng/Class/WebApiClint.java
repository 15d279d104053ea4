package com.qualetia.physicsforsciandeng.Class;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class WebApiClint {

    /**
     * Built on each call, so a changed SmartUtils.getUrl() takes effect at once. Callbacks run on
     * the main thread, since they write preferences and start activities.
     */
    public static WebServices getInstance() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(SmartUtils.getUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(WebServices.class);
    }
}
