/* Stand-in for the GameAnalytics SDK, which no registry here serves: it logs its start instead of reporting. */
package com.gameanalytics.sdk;

import android.app.Activity;
import android.util.Log;

public class GameAnalytics {
    private static boolean autoDetectAppVersion = false;

    public static void configureAutoDetectAppVersion(boolean flag) {
        autoDetectAppVersion = flag;
    }

    public static void initialize(Activity activity, String gameKey, String secretKey) {
        Log.d("GameAnalytics", "started with game key " + gameKey + ", auto-detected app version: " + autoDetectAppVersion);
    }
}
