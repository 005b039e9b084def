/*
 * Runs the mediation path once under Robolectric and prints what happens. The SDK is started with
 * the app signature, and a config response is built with encrypted partners and parsed into
 * AdConfig's static fields. Then the Facebook adapter is set up and loads and shows an
 * interstitial from a mediation bid and a rewarded ad from a bid with markup. configResponse,
 * markupBid and PrintingListener are reused by the other tests.
 */
package com.chartboost.heliumsdk;

import android.content.Context;
import android.util.Base64;

import com.chartboost.heliumsdk.ad.HeliumAdError;
import com.chartboost.heliumsdk.domain.Bid;
import com.chartboost.heliumsdk.facebookadapter.FacebookAdapter;
import com.chartboost.heliumsdk.impl.AdConfig;
import com.chartboost.heliumsdk.impl.PartnerConfig;
import com.chartboost.heliumsdk.proxies.BasePartnerProxy;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The mediation SDK's part, which this project does not hold: start the SDK, parse a config
 * response, then set up the Facebook adapter and load and show an ad of each type from a bid.
 */
@RunWith(RobolectricTestRunner.class)
public class MediationExample {
    /**
     * Its first 32 characters are the AES key for the partners, so it must be at least that long.
     */
    public static final String APP_SIGNATURE = "5f2b8c1e9a7d4036b1e8c2f4a9d7e3b0c6a1f5d2";

    /** A config response whose partners are encrypted with the app signature, as the server does. */
    public static JSONObject configResponse(JSONObject partners) throws Exception {
        // A new random 16-byte IV, one AES block, is made on each call; it travels in Base64
        // beside the ciphertext.
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(APP_SIGNATURE.substring(0, 32).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(iv));
        byte[] hash = cipher.doFinal(partners.toString().getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps each Base64 value on one line; country and cache_timeout stay in the
        // clear, which lets the parser read them even when it cannot decrypt.
        return new JSONObject().put("country", "DE").put("cache_timeout", 30)
                .put("partners_hash", Base64.encodeToString(hash, Base64.NO_WRAP))
                .put("iv", Base64.encodeToString(iv, Base64.NO_WRAP));
    }

    /** A programmatic bid whose response carries the ad markup. */
    public static Bid markupBid(String placement) throws Exception {
        // The markup is a JSON object holding placement_id, stored as a string under adm; a
        // missing adm or a missing placement_id each fails the load with code 4.
        String adm = new JSONObject().put("placement_id", placement).toString();
        return new Bid("bid-" + placement, placement, false, new JSONObject().put("adm", adm).toString());
    }

    /** Prints each call of the adapter and keeps it, with the last ad that loaded. */
    public static class PrintingListener implements BasePartnerProxy.PartnerAdapterAdListener {
        public final List<String> calls = new ArrayList<>();
        /**
         * Overwritten on every load callback, even one with an error, so it must be read right
         * after the load it belongs to.
         */
        public Object loadedAd;

        private void record(String call, HeliumAdError error) {
            String line = error == null ? call : call + " " + error;
            System.out.println(line);
            calls.add(line);
        }

        @Override
        public void onAdapterLoadedAd(Object partnerAd, HeliumAdError error) {
            loadedAd = partnerAd;
            record("loaded", error);
        }

        @Override
        public void onAdapterShowedAd(Object partnerAd, HeliumAdError error) {
            record("showed", error);
        }

        @Override
        public void onAdapterClosedAd(Object partnerAd, HeliumAdError error) {
            record("closed", error);
        }

        @Override
        public void onAdapterClickedAd(Object partnerAd, HeliumAdError error) {
            record("clicked", error);
        }

        @Override
        public void onAdapterRecordedImpression(Object partnerAd, HeliumAdError error) {
            record("impression", error);
        }

        @Override
        public void onAdapterRewardedAd(Object partnerAd, String reward, HeliumAdError error) {
            // Only the fact that the reward came is recorded, not its value.
            record("rewarded", error);
        }
    }

    @Test
    public void mediate() throws Exception {
        HeliumSdk.start(RuntimeEnvironment.getApplication(), APP_SIGNATURE);
        JSONObject partners = new JSONObject()
                .put("facebook", new JSONObject().put("app_id", "1234567890").put("placement", "interstitial_main"));
        // parseConfig returns nothing; its results are read from AdConfig's static fields.
        AdConfig.parseConfig(configResponse(partners).toString());
        for (PartnerConfig partner : AdConfig.partners) {
            System.out.println("partner " + partner.name + " " + partner.values);
        }
        System.out.println("country " + AdConfig.country + ", config error " + AdConfig.error);

        Context context = HeliumSdk.getContext();
        FacebookAdapter adapter = new FacebookAdapter();
        adapter.setUp(context, new HashMap<>(), error -> System.out.println("adapter init, error " + error));
        System.out.println("bidder constants " + adapter.getBidderConstants());
        PrintingListener listener = new PrintingListener();

        System.out.println("interstitial from a mediation bid:");
        adapter.load(context, 0, new Bid("bid-interstitial", "interstitial_main", true, null), listener);
        // Reading loadedAd straight after load works because the load callback comes before load
        // returns in these tests.
        System.out.println("ready " + adapter.readyToShow(0, listener.loadedAd));
        adapter.show(context, "facebook", 0, listener.loadedAd, listener);

        System.out.println("rewarded from a bid with markup:");
        adapter.load(context, 1, markupBid("rewarded_main"), listener);
        // loadedAd now holds the rewarded ad, not the interstitial.
        adapter.show(context, "facebook", 1, listener.loadedAd, listener);
    }
}
