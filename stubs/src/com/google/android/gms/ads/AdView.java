// Stand-in for Google Mobile Ads' AdView (banner): an empty view; every load answers "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Posts "no fill" to the listener set at delivery time (it may be set after this call). */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (destroyed || listener == null) return;
            LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdError.DOMAIN);
            listener.onAdFailedToLoad(error.getCode());
            listener.onAdFailedToLoad(error);
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    /** After this, pending load answers are dropped. */
    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
