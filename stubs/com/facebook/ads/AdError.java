/* Stand-in for the Audience Network SDK, an ad service that no registry here serves: it shows no real ads. */
package com.facebook.ads;

public class AdError {
    public static final int INVALID_PLACEMENT = 1;

    private final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
