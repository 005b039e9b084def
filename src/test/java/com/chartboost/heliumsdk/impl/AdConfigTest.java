/*
 * Tests AdConfig.parseConfig on responses from MediationExample.configResponse: with the app
 * signature the partners decrypt, without it only the plain fields are read, and a broken response
 * sets an error. Results live in static fields, so each test starts the SDK with its own signature
 * first.
 */
package com.chartboost.heliumsdk.impl;

import static com.chartboost.heliumsdk.MediationExample.APP_SIGNATURE;
import static com.chartboost.heliumsdk.MediationExample.configResponse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.chartboost.heliumsdk.HeliumSdk;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {
    private final JSONObject partners = new JSONObject();

    public AdConfigTest() throws Exception {
        // One partner whose values come back as strings in its PartnerConfig, under the same keys
        // as here.
        partners.put("facebook", new JSONObject().put("app_id", "42").put("placement", "interstitial_main"));
    }

    @Test
    public void decryptsThePartnersWithTheAppSignature() throws Exception {
        HeliumSdk.start(RuntimeEnvironment.getApplication(), APP_SIGNATURE);
        AdConfig.parseConfig(configResponse(partners).toString());
        assertNull(AdConfig.error);
        assertEquals(1, AdConfig.partners.size());
        assertEquals("facebook", AdConfig.partners.get(0).name);
        assertEquals("42", AdConfig.partners.get(0).values.get("app_id"));
        assertEquals(30, AdConfig.cacheTimeout);
        assertEquals("DE", AdConfig.country);
    }

    @Test
    public void withoutSignatureTheFieldsAreReadButNoPartners() throws Exception {
        HeliumSdk.start(RuntimeEnvironment.getApplication(), null);
        AdConfig.parseConfig(configResponse(partners).toString());
        // A null signature sets an error and leaves no partners, yet cache_timeout and country are
        // still read.
        assertEquals("App Signature missing", AdConfig.error.getMessage());
        assertTrue(AdConfig.partners.isEmpty());
        assertEquals(30, AdConfig.cacheTimeout);
        assertEquals("DE", AdConfig.country);
    }

    @Test
    public void brokenResponseKeepsWhatWasReadBeforeIt() throws Exception {
        HeliumSdk.start(RuntimeEnvironment.getApplication(), APP_SIGNATURE);
        JSONObject response = configResponse(partners);
        // Without the iv the partners cannot be decrypted; country, read before that, stays DE.
        response.remove("iv");
        AdConfig.parseConfig(response.toString());
        assertEquals("Invalid Config Response", AdConfig.error.getMessage());
        assertTrue(AdConfig.partners.isEmpty());
        assertEquals("DE", AdConfig.country);

        // Input that is not JSON leaves nothing readable, so the fields fall back to cache timeout
        // 20 and country UNKNOWN.
        AdConfig.parseConfig("not json");
        assertEquals("Invalid Config Response", AdConfig.error.getMessage());
        assertEquals(20, AdConfig.cacheTimeout);
        assertEquals("UNKNOWN", AdConfig.country);
    }
}
