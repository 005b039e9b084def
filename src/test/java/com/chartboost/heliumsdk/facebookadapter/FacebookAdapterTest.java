/*
 * Tests the Facebook adapter under Robolectric: set-up and its bidder token, how CCPA consent
 * reaches the ads library's log, and an interstitial's readiness across load and show. It also
 * checks the callback order of a rewarded show, and the errors for broken bids, an unknown ad type
 * and a show of something that is not an ad. JUnit builds a new instance per test, so each test
 * gets a fresh adapter and listener.
 */
package com.chartboost.heliumsdk.facebookadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.chartboost.heliumsdk.HeliumSdk;
import com.chartboost.heliumsdk.MediationExample;
import com.chartboost.heliumsdk.domain.Bid;
import com.facebook.ads.BidderTokenProvider;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FacebookAdapterTest {
    private final FacebookAdapter adapter = new FacebookAdapter();
    private final MediationExample.PrintingListener listener = new MediationExample.PrintingListener();
    private Context context;

    @Before
    public void startSdk() {
        HeliumSdk.start(RuntimeEnvironment.getApplication(), MediationExample.APP_SIGNATURE);
        context = HeliumSdk.getContext();
    }

    @Test
    public void setsUpAndBidsWithItsToken() {
        List<Error> inits = new ArrayList<>();
        adapter.setUp(context, new HashMap<>(), inits::add);
        // The init listener must be called exactly once, with a null error.
        assertEquals(Collections.singletonList(null), inits);
        assertEquals(BidderTokenProvider.getBidderToken(context), adapter.getBidderConstants().get("buyeruid"));
    }

    @Test
    public void ccpaOptOutLimitsDataUse() {
        // No consent, then consent: the first call logs limited data use with 1 and 1000, the
        // second an empty option list.
        adapter.setCCPA(false);
        adapter.setCCPA(true);
        assertEquals(List.of("data processing options [LDU] 1 1000", "data processing options []"),
                ShadowLog.getLogsForTag("AudienceNetwork").stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    @Test
    public void interstitialIsReadyFromLoadUntilShown() {
        // An ad that never went through load is not ready.
        assertFalse(adapter.readyToShow(0, new InterstitialAd(context, "interstitial_main")));
        adapter.load(context, 0, new Bid("bid-1", "interstitial_main", true, null), listener);
        Object ad = listener.loadedAd;
        assertTrue(adapter.readyToShow(0, ad));
        adapter.show(context, "facebook", 0, ad, listener);
        // All four callbacks come in order during load and show, before those calls return.
        assertEquals(List.of("loaded", "showed", "impression", "closed"), listener.calls);
        // Once closed, the same ad is no longer ready.
        assertFalse(adapter.readyToShow(0, ad));
    }

    @Test
    public void rewardedFromAMarkupBidPaysItsReward() throws Exception {
        adapter.load(context, 1, MediationExample.markupBid("rewarded_main"), listener);
        adapter.show(context, "facebook", 1, listener.loadedAd, listener);
        // The reward callback comes after the impression and before the close.
        assertEquals(List.of("loaded", "showed", "impression", "rewarded", "closed"), listener.calls);
    }

    @Test
    public void brokenBidsAndUnknownTypesLoadNothing() throws Exception {
        // Each failure is reported through onAdapterLoadedAd with code 4: a response without adm,
        // an adm without placement_id, then a response that is not JSON.
        adapter.load(context, 0, new Bid("bid-1", "p", false, "{}"), listener);
        adapter.load(context, 0, new Bid("bid-2", "p", false, new JSONObject().put("adm", "{}").toString()), listener);
        adapter.load(context, 0, new Bid("bid-3", "p", false, "not json"), listener);
        // adType 2 adds nothing to the list, so an unknown type loads nothing and reports nothing.
        adapter.load(context, 2, new Bid("bid-4", "p", true, null), listener);
        assertEquals(List.of(
                "loaded HeliumAdError 4: Facebook Adapter load error: Missing adm",
                "loaded HeliumAdError 4: Facebook Adapter load error: Missing placement id",
                "loaded HeliumAdError 4: Facebook Adapter load error: Json Exception"), listener.calls);
    }

    @Test
    public void showRefusesWhatIsNoFullScreenAd() {
        // A String is no full-screen ad, so show reports code 11 through onAdapterShowedAd.
        adapter.show(context, "facebook", 0, "not an ad", listener);
        assertEquals(List.of("showed HeliumAdError 11: Facebook Adapter show error:, Wrong Ad Type"), listener.calls);
    }
}
