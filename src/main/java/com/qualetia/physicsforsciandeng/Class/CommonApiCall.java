/*
 * Prompts the user at most once per calendar day to update the app from the store. getFirebaseCall
 * refreshes SmartUtils' network flag and compares today's yyyy-MM-dd date with the one stored
 * under TwentyFHRDate. It records today's date once the dialog is shown. Global.getAdsIds writes
 * the same key, which also suppresses the prompt for that day.
 */
package com.qualetia.physicsforsciandeng.Class;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonApiCall {
    public static void getFirebaseCall(Context activity) {
        SmartUtils.setNetworkStateAvailability(activity);
        if(SmartUtils.isNetworkAvailable()){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String currentDateandTime = sdf.format(new Date());
            // Shows the prompt only when the stored date is empty or not today and the cached
            // appversion is not the literal 6000004. An unset appversion is empty, so the version
            // check passes.
            if((PreferenceHelper.getString(Constants.TwentyFHRDate, "").equalsIgnoreCase("") || !PreferenceHelper.getString(Constants.TwentyFHRDate, "").equalsIgnoreCase(currentDateandTime)) && !PreferenceHelper.getString(Constants.appversion, "").equals("6000004")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("App Update")
                        .setMessage("A new version is available. Would you like to update now?")
                        .setCancelable(false)
                        .setPositiveButton("UPDATE NOW", (dialog, which) -> {
                            dialog.dismiss();
                            String appPackageName = activity.getPackageName();
                            // Tries the store app's market URI first and falls back to the web
                            // store page when no activity can handle it.
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                            }
                        });
                builder.setNegativeButton("Remind Later", (dialog, which) -> {
                    dialog.dismiss();
                });

                AlertDialog alert = builder.create();
                alert.setCancelable(false);
                alert.show();
                // Saved right after showing, not when a button is pressed, so choosing Remind
                // Later still counts as today's prompt.
                PreferenceHelper.putString(Constants.TwentyFHRDate, currentDateandTime);
            }
        }
    }
}
