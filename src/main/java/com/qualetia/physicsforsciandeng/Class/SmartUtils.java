/*
 * Caches one network flag that setNetworkStateAvailability refreshes and isNetworkAvailable reads,
 * so callers must refresh it before reading; also supplies backend settings.
 */
package com.qualetia.physicsforsciandeng.Class;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SmartUtils {
    private static boolean isNetworkAvailable = false;

    /**
     * Returns the last stored value, which is false until the first refresh.
     */
    public static boolean isNetworkAvailable() {
        return isNetworkAvailable;
    }

    /**
     * Sets the flag true on the first network found CONNECTED; a null manager, a null list or no
     * connected network leaves it false.
     */
    public static void setNetworkStateAvailability(Context context) {
        ConnectivityManager
                connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo[] info = connManager.getAllNetworkInfo();
            if (info != null) {
                for (NetworkInfo networkInfo : info) {
                    if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                        isNetworkAvailable = true;
                        return;
                    }
                }
            }
        }
        isNetworkAvailable = false;
    }

    public static String getKey() {
        return "YOUR_KEY_HERE";
    }
    /**
     * The system property backend.url overrides the built-in default when it is set.
     */
    public static String getUrl() {
        return System.getProperty("backend.url", "https://backend.example/Authors/PhysicsForSci&Eng/");
    }
}
