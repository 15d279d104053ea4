// Stand-in for Google Mobile Ads' AdListener: every event is a no-op to override.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** The older form; a failed load calls both forms. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
