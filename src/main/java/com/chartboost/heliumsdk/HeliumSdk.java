package com.chartboost.heliumsdk;

import android.content.Context;

/** Keeps what the SDK was started with for the adapters and the config parser. */
public class HeliumSdk {
    private static Context context;
    private static String appSignature;

    public static void start(Context context, String appSignature) {
        // Only the application context is kept, so no activity is held by this static field; a
        // null context throws here.
        HeliumSdk.context = context.getApplicationContext();
        HeliumSdk.appSignature = appSignature;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppSignature() {
        return appSignature;
    }
}
