/*
 * Holds process-wide SDK settings in static fields and refills them from a JSON config response in
 * parseConfig. Plain values are read with opt defaults. The "partners_hash" string is then passed
 * to ConfigCipher.decrypt along with "iv" and the first 32 characters of the app signature, and
 * the result is parsed as JSON. Each top-level key of that JSON becomes a PartnerConfig holding
 * its fields as a string map. Failures set error instead of throwing. The finally block always
 * writes the scalar fields, so a failed parse keeps defaults or whatever was read before the
 * failure.
 */
package com.chartboost.heliumsdk.impl;

import com.chartboost.heliumsdk.HeliumSdk;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdConfig {
    public static int cacheTimeout = 20;
    public static int startTimeout = 20;
    public static int nonProgBatchTimeout = 20;
    public static int loggingLevel = 0;
    public static Boolean shouldSortBids = true;
    public static Boolean shouldNotifyLoads = true;
    public static String country = "UNKNOWN";
    public static String partnersHash;
    public static String internalTestId;
    /**
     * Replaced with a new list on every parseConfig call; after a failure it holds only the
     * entries added before it.
     */
    public static ArrayList<PartnerConfig> partners;
    /**
     * Null after a successful parse, otherwise an Error naming the failure.
     */
    public static Error error;

    public static void parseConfig(String resp) {
        // Reset first so that partners and error from an earlier call do not carry over.
        partners = new ArrayList<>();
        error = null;
        // Values not read before a failure fall back to their defaults.
        int cacheTimeoutValue = 20;
        int startTimeoutValue = 20;
        int nonProgBatchTimeoutValue = 20;
        int loggingLevelValue = 0;
        Boolean shouldSortBidsValue = true;
        Boolean shouldNotifyLoadsValue = true;
        String countryValue = "UNKNOWN";
        String internalTestIdValue = null;
        try {
            JSONObject respJson = new JSONObject(resp);
            cacheTimeoutValue = respJson.optInt("cache_timeout",20);
            startTimeoutValue = respJson.optInt("start_timeout",20);
            nonProgBatchTimeoutValue = respJson.optInt("non_prog_batch_timeout",20);
            loggingLevelValue = respJson.optInt("logging_level",0);
            respJson.optBoolean("cache_mediated_placements",false);
            shouldSortBidsValue = respJson.optBoolean("should_sort_bids",true);
            shouldNotifyLoadsValue = respJson.optBoolean("should_notify_loads",true);
            // optString without a fallback gives "" for a missing key, so country becomes ""
            // rather than "UNKNOWN", and internalTestId becomes "" rather than null.
            countryValue = respJson.optString("country");
            internalTestIdValue = respJson.optString("internal_test_id");

            // Returning early leaves partners empty; the finally block still commits the values
            // already read.
            if(HeliumSdk.getAppSignature() == null){
                error = new Error("App Signature missing");
                return;
            }

            String partnerHash = respJson.getString("partners_hash");
            String iv = respJson.getString("iv");
            // A signature shorter than 32 characters makes substring throw, which is reported as
            // "Invalid Config Response". With a 40-character signature, the key is characters 0 to
            // 31.
            String key = HeliumSdk.getAppSignature().substring(0, 32);

            String partnerJSON = ConfigCipher.decrypt(key, partnerHash, iv);
            JSONObject partnerData = new JSONObject(partnerJSON);
            JSONArray names = partnerData.names();
            if (names != null) {
                for (int i = 0; i < names.length(); i++) {
                    String partner = names.getString(i);
                    JSONObject partnerValues = partnerData.getJSONObject(partner);
                    JSONArray arrayValues = partnerValues.names();
                    HashMap<String, String> values = new HashMap<>();
                    if (arrayValues != null) {
                        for (int j = 0; j < arrayValues.length(); j++) {
                            String item = arrayValues.getString(j);
                            values.put(item, partnerValues.getString(item));
                        }
                    }
                    partners.add(new PartnerConfig(partner, values));
                }
            }
        } catch (Exception e) {
            error = new Error("Invalid Config Response");
        } finally {
            // Runs on success, after a caught exception, and after the early return for a missing
            // signature.
            cacheTimeout = cacheTimeoutValue;
            startTimeout = startTimeoutValue;
            nonProgBatchTimeout = nonProgBatchTimeoutValue;
            loggingLevel = loggingLevelValue;
            shouldSortBids = shouldSortBidsValue;
            shouldNotifyLoads = shouldNotifyLoadsValue;
            country = countryValue;
            internalTestId = internalTestIdValue;
        }
    }
}
