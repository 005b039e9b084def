/* Stand-in for the Audience Network SDK, an ad service that no registry here serves: it shows no real ads. */
package com.facebook.ads;

import android.util.Log;

import java.util.Arrays;

public class AdSettings {

    public static void setDataProcessingOptions(String[] options) {
        // Only logs the options; the real SDK keeps them for its later ad requests.
        Log.d("AudienceNetwork", "data processing options " + Arrays.toString(options));
    }

    public static void setDataProcessingOptions(String[] options, int country, int state) {
        Log.d("AudienceNetwork", "data processing options " + Arrays.toString(options) + " " + country + " " + state);
    }
}
