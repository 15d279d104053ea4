// Stand-in for Facebook Audience Network's banner AdView: an empty view; every load answers
// "no fill" through onError.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {

    private final String placementId;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    /** Posts "no fill" to the listener set at delivery time. */
    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            if (!destroyed && listener != null) listener.onError(this, AdError.NO_FILL);
        });
    }

    /** After this, pending load answers are dropped. */
    @Override
    public void destroy() {
        destroyed = true;
        adListener = null;
    }
}
