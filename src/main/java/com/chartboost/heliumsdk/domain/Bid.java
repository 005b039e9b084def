package com.chartboost.heliumsdk.domain;

import org.json.JSONException;
import org.json.JSONObject;

/** A won bid: a mediation bid names only the placement, a programmatic one carries its response. */
public class Bid {
    public String adIdentifier;
    public String partnerPlacementName;
    private final boolean mediation;
    private final String response;

    public Bid(String adIdentifier, String partnerPlacementName, boolean mediation, String response) {
        this.adIdentifier = adIdentifier;
        this.partnerPlacementName = partnerPlacementName;
        this.mediation = mediation;
        this.response = response;
    }

    public boolean isMediation() {
        return mediation;
    }

    /**
     * The response is parsed again on each call; text that is not a JSON object throws, which the
     * adapter reports as "Json Exception".
     */
    public JSONObject getJSONResponse() throws JSONException {
        return new JSONObject(response);
    }
}
