/* Stand-in for the AppsFlyer SDK: it logs its start and reports to no attribution server. */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private String devKey;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    /**
     * Drops the listener; AppsFlyer calls it back.
     */
    public void init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
    }

    public void start(Context context) {
        Log.d("AppsFlyerLib", "started with dev key " + devKey);
    }
}
