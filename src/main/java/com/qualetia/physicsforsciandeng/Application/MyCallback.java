/*
 * Single no-argument hook that AdsUtils runs once an interstitial step finishes.
 */
package com.qualetia.physicsforsciandeng.Application;

public interface MyCallback {
    void callbackCall();
}
