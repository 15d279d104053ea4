// Stand-in for Google Mobile Ads' AdSize: a width and height in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The given width with a banner height: 50 dp, or 90 dp from 728 dp on. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, width >= 728 ? 90 : 50);
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
