/*
 * An error handed to adapter listeners: a numeric code with a message, printed as "HeliumAdError
 * 4: Missing adm".
 */
package com.chartboost.heliumsdk.ad;

public class HeliumAdError {
    public final String message;
    public final int code;

    public HeliumAdError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public String toString() {
        return "HeliumAdError " + code + ": " + message;
    }
}
