// Stand-in for Google Mobile Ads' AdRequest: carries nothing, since nothing is requested.
package com.google.android.gms.ads;

public class AdRequest {

    /** The code of every load's answer here: there is no ad network, so nothing is filled. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
