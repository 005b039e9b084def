/* Stand-in for the Audience Network SDK, an ad service that no registry here serves: it shows no real ads. */
package com.facebook.ads;

import android.content.Context;

import java.util.UUID;

public class BidderTokenProvider {
    private static String token;

    /** The token is made once per process. */
    public static synchronized String getBidderToken(Context context) {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
