/*
 * Drives the ad SDK for the game activity through one shared instance. InitSDK initialises the SDK
 * with rewarded and interstitial preloading; on success it sets the OMProxy state flags, calls
 * PreloadAd and, unless this is the first launch of the day, registers the splash listener and
 * loads a splash. PreloadAd builds the banner, native and splash containers on the activity and
 * registers the rewarded and interstitial listeners, which the Show methods then rely on. The
 * callback and isRewarded fields link each ShowRewardedAd request to the rewarded listener, which
 * answers with the string "true" or "false".
 */
package zalvaza.ad;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.mitavio.sdk.InitCallback;
import com.mitavio.sdk.InitConfiguration;
import com.mitavio.sdk.OmAds;
import com.mitavio.sdk.banner.AdSize;
import com.mitavio.sdk.banner.BannerAd;
import com.mitavio.sdk.banner.BannerAdListener;
import com.mitavio.sdk.interstitial.InterstitialAd;
import com.mitavio.sdk.interstitial.InterstitialAdListener;
import com.mitavio.sdk.nativead.AdInfo;
import com.mitavio.sdk.nativead.NativeAd;
import com.mitavio.sdk.nativead.NativeAdView;
import com.mitavio.sdk.splash.SplashAd;
import com.mitavio.sdk.splash.SplashAdListener;
import com.mitavio.sdk.utils.error.Error;
import com.mitavio.sdk.utils.model.Scene;
import com.mitavio.sdk.video.RewardedVideoAd;
import com.mitavio.sdk.video.RewardedVideoListener;
import com.zs.gcscz.R;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

import zalvaza.MainApplication;
import zalvaza.utils.ScreenUtil;

public class OMAdManager {
    /**
     * Set from AppActivity.appActivity in InitSDK; PreloadAd and the containers use it, so InitSDK
     * has to run first.
     */
    public AppActivity mActivity = null;
    private static OMAdManager instance= null;
    /**
     * Whether the current rewarded show has already reported a reward; reset by each
     * ShowRewardedAd.
     */
    private boolean isRewarded = false;
    private FrameLayout bannerParent = null;
    private BannerAd bannerAd= null;
    /**
     * Kept as a field because onBannerAdLoaded writes the banner's margins into these same params
     * that bannerParent was added with.
     */
    private FrameLayout.LayoutParams bannerLp;
    private ViewGroup nativeParent = null;
    private NativeAd nativeAd = null;
    private AdInfo mAdInfo;
    private View adView;
    private NativeAdView nativeAdView;
    private FrameLayout splashViewGroup = null;
    /**
     * The caller of the most recent ShowRewardedAd; the rewarded listener reports the outcome to
     * it.
     */
    ValueCallback<String> callback;


    /**
     * Creates the single instance on first call and returns the same one afterwards.
     */
    public static OMAdManager getInstance(){
        if (instance ==null){
            instance = new OMAdManager();
        }
        return instance;
    }


    public void InitSDK(){
        Log.d("zalvaza_app_print","初始化OMSDK");
        // AppActivity.appActivity has to be set before this call, since the SDK init, the
        // containers and the network callback all use it.
        mActivity = AppActivity.appActivity;
        InitConfiguration config = new InitConfiguration.Builder()
                .appKey(OMProxy.appKey)
                .logEnable(true)
                .preloadAdTypes(OmAds.AD_TYPE.REWARDED_VIDEO, OmAds.AD_TYPE.INTERSTITIAL) //开启预加载视频广告
                .build();

        OmAds.init(mActivity,config, new InitCallback() {
            @Override
            public void onSuccess() {
                Log.d("zalvaza_app_print","初始化OMSDK成功！！");
                OMProxy.omSdkState = 1;
                OMProxy.isSDKInited =true;
                // Runs before the splash calls below because PreloadAd creates splashViewGroup,
                // the container the splash is shown in.
                PreloadAd();
                Log.d("zalvaza_app_print","打开App的次数："+MainApplication.openAppTimes );
                // SetSplashAdListener runs before ShowSplashAd because the splash is only
                // displayed from the listener's loaded callback.
                if(MainApplication.openAppTimes>1) { //当天第一次打开app不出开屏广告
                    SetSplashAdListener();
                    ShowSplashAd();
                }
            }
            @Override
            public void onError(Error error) {
                OMProxy.omSdkState = -1;
                mActivity.settingNetwork( 0); //初始化失败时设置网络状态为0
                Log.d("zalvaza_app_print","初始化OMSDK失败！！错误信息："+error.getErrorCode()+" "+error.getErrorMessage());
            }
        });


    }

    public void PreloadAd(){
        // Guards against preloading twice. The flag is only set on success, so a pending or failed
        // preload is started again on the next call.
        if(OMProxy.isAdPreload){
            Log.d("zalvaza_app_print","广告已经预加载了");
            return;
        }
        // Creates the containers the banner, native and splash ads draw into, once per activity.
        // PreloadAd must run before ShowBanner or a splash, or the parents are still null.
        if (bannerParent == null || bannerParent.getContext() != mActivity) {
            InitAdManager(); //预加载广告的时候父控件也需要初始化
        }
        Log.d("zalvaza_app_print","预加载广告");
        // Passes the same app key and preload types as InitSDK but without log output.
        InitConfiguration config = new InitConfiguration.Builder()
                .appKey(OMProxy.appKey)
                .preloadAdTypes(OmAds.AD_TYPE.REWARDED_VIDEO,OmAds.AD_TYPE.INTERSTITIAL) //开启预加载视频广告
                .build();

        OmAds.init(mActivity,config, new InitCallback() {
            @Override
            public void onSuccess() {
                Log.d("zalvaza_app_print","预加载广告成功！！");
                OMProxy.isAdPreload = true;
            }
            @Override
            public void onError(Error error) {
                Log.d("zalvaza_app_print","预加载广告失败！！错误信息："+error.getErrorCode()+" "+error.getErrorMessage());
            }
        });
    }

    /**
     * Adds three containers on top of the activity's content: a full-width banner frame, the
     * native container inflated from its layout with no parent so addContentView supplies its
     * params, and a splash frame. Each call adds a new set, and the rewarded and interstitial
     * listeners are registered here so they are in place before any show.
     */
    public void InitAdManager() {
        Log.d("zalvaza_app_print","InitAdManager");
        bannerParent = new FrameLayout(mActivity);
        bannerLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity.addContentView(bannerParent, bannerLp);
        bannerParent.setLayoutParams(bannerLp);


        nativeParent = (ViewGroup) mActivity.getLayoutInflater().inflate(R.layout.native_ad_container2, null);
        FrameLayout.LayoutParams nativeLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity.addContentView(nativeParent, nativeLp);

        splashViewGroup = new FrameLayout(mActivity);
        mActivity.addContentView(splashViewGroup, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        SetRewardedAdListener();
        SetInterstitialAdListener();
    }

    /**
     * Destroys any previous banner first, so at most one BannerAd is kept here; the new ad's view
     * is placed only when loading succeeds.
     */
    public void ShowBanner() {
        Log.d("zalvaza_app_print","加载banner中------");
        if (null != bannerAd){
            bannerAd.destroy();
            bannerAd = null;
        }
        bannerAd = new BannerAd(OMProxy.bannerId, new BannerAdListener() {
            @Override
            public void onBannerAdLoaded(final String placementId, final View adView) {
                //广告成功加载
                Log.d("zalvaza_app_print","banner加载成功");
                // A view can have only one parent, so it is detached before addView, which would
                // otherwise throw IllegalStateException.
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                if (bannerParent != null) {
                    bannerParent.removeAllViews();
                    bannerParent.addView(adView);
                    // WRAP_CONTENT as a measure spec asks for the view's natural size.
                    adView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    int height = adView.getMeasuredHeight();
                    int width = adView.getMeasuredWidth();

                    Log.d("zalvaza_app_print","banner宽="+width+" "+"高="+height);
                    Log.d("zalvaza_app_print","软键盘高度"+ScreenUtil.getNavigationBarHeight(mActivity));
                    // Margins place the banner at the bottom centre: with ScreenHeight 1920,
                    // ScreenWidth 1080 and a 720 by 150 banner, topMargin is 1920 - 150 = 1770 and
                    // leftMargin is (1080 - 720) / 2 = 180.
                    bannerLp.topMargin =AppActivity.ScreenHeight-height;
                    bannerLp.leftMargin = (AppActivity.ScreenWidth-width)/2;
                    Log.d("zalvaza_app_print","bannerTop="+bannerLp.topMargin+",bannerLeft="+bannerLp.leftMargin);
                } else {
                    Log.d("zalvaza_app_print","bannerParent为空");
                }

            }
            @Override
            public void onBannerAdLoadFailed(String placementId, Error error) {
                //广告加载失败
                Log.d("zalvaza_app_print","banner加载失败：id="+ OMProxy.bannerId + " errMsg:" + error);
            }
            @Override
            public void onBannerAdClicked(String placementId) {

            }
        });
        bannerAd.setAdSize(AdSize.BANNER);
        bannerAd.loadAd();

    }

    public void CloseBanner(){
        // Does nothing when no banner is loaded; otherwise destroys it and empties its container
        // so a later ShowBanner starts from empty.
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
            if (bannerParent != null) {
                bannerParent.removeAllViews();
            }
        }
    }



    public void SetInterstitialAdListener(){
        Log.d("zalvaza_app_print","SetInterstitialAdListener");
        // Registers a static listener for all interstitials; its callbacks only log, so callers
        // get no result from ShowInterstitialAd.
        InterstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialAdAvailabilityChanged(boolean available) {
                if (available) {
                    Log.d("zalvaza_app","om插屏可用");
                }
            }

            @Override
            public void onInterstitialAdShowed(Scene scene) {
                Log.d("zalvaza_app", "om插屏展示成功");
            }

            @Override
            public void onInterstitialAdShowFailed(Scene scene, Error error) {
                Log.d("zalvaza_app_print", "插屏展示失败:id="+ OMProxy.interstitialId + " error:" + error.getErrorCode() + error.getErrorMessage());

            }

            @Override
            public void onInterstitialAdClicked(Scene scene) {
            }

            @Override
            public void onInterstitialAdClosed(Scene scene) {
            }

        });
    }

    public void ShowInterstitialAd(){
        Log.d("zalvaza_app_print","OM ShowInterstitialAd isReady:"+InterstitialAd.isReady());
        // When no interstitial is ready the call only logs; nothing is loaded or retried here.
        if(InterstitialAd.isReady()){
            InterstitialAd.showAd();
        }else{
            Log.d("zalvaza_app", "om插屏未准备好");
        }
    }

    public void SetRewardedAdListener() {
        Log.d("zalvaza_app_print","SetRewardedAdListener");
        // Outcomes reach callback as "true" or "false": a show that rewards and then closes sends
        // only "true", because onRewardedVideoAdRewarded sets isRewarded before the close; a show
        // closed before the reward sends "false"; a failed show also sends "false".
        RewardedVideoAd.setAdListener(new RewardedVideoListener() {
            @Override
            public void onRewardedVideoAvailabilityChanged(boolean available) {
                Log.d("zalvaza_app_print","激励视频available:"+available);
            }

            @Override
            public void onRewardedVideoAdShowed(Scene scene) {
                Log.d("zalvaza_app_print","激励视频show");
            }

            @Override
            public void onRewardedVideoAdShowFailed(Scene scene, Error error) {
                Log.d("zalvaza_app_print", "激励视频播放失败：id="+ OMProxy.rewardedId + " errCode:" + error.getErrorCode() + " msg:" + error.getErrorMessage());
                // Also fires if no rewarded show was ever requested, in which case callback is
                // still null and there is no caller to tell.
                if (callback != null) {
                    callback.onReceiveValue("false"); //广告展示失败回调false
                }
            }

            @Override
            public void onRewardedVideoAdClicked(Scene scene) {
                Log.d("zalvaza_app_print","RewardAd clicked:"+scene);
            }

            @Override
            public void onRewardedVideoAdClosed(Scene scene) {
                Log.d("zalvaza_app_print","RewardAd closed:"+scene);
               // Skipped when the reward already fired for this show, so a rewarded view is
               // reported once.
               if (!isRewarded){
                    callback.onReceiveValue("false");
                }
            }

            @Override
            public void onRewardedVideoAdStarted(Scene scene) {
                Log.d("zalvaza_app_print","RewardAd started:"+scene);
            }

            @Override
            public void onRewardedVideoAdEnded(Scene scene) {
                Log.d("zalvaza_app_print","RewardAd ended:"+scene);
            }

            @Override
            public void onRewardedVideoAdRewarded(Scene scene) {
                Log.d("zalvaza_app_print","RewardAd rewarded:"+scene);
               isRewarded=true;
                callback.onReceiveValue("true"); //激励视频奖励回调true
            }
        });

    }

    public void ShowRewardedAd(JSONObject jsonObject,ValueCallback<String> callBack) throws JSONException {
        Log.d("zalvaza_app_print","OM ShowRewardedAd isReady:"+RewardedVideoAd.isReady());
       // Stores the caller and clears isRewarded before showing, so the listener's events are
       // matched to this request.
       callback =callBack;
       isRewarded = false;
        if(RewardedVideoAd.isReady()){
            RewardedVideoAd.showAd();
        }else{
            // When no rewarded video is ready the caller gets "false" at once and nothing is
            // shown.
            callBack.onReceiveValue("false");
        }
    }

    public void SetSplashAdListener(){
        // The listener is registered per splash placement; onSplashAdLoaded shows the ad in
        // splashViewGroup, which InitAdManager must have created first.
        SplashAd.setSplashAdListener(OMProxy.splashId, new SplashAdListener()  {
            @Override
            public void onSplashAdLoaded(String placementId) {
                Log.d("zalvaza_app_print","开屏广告加载成功");
                SplashAd.showAd(OMProxy.splashId, splashViewGroup);
            }

            @Override
            public void onSplashAdFailed(String placementId, Error error) {
                Log.d("zalvaza_app_print","开屏广告加载失败：id="+ OMProxy.splashId + " errMsg:" + error);
            }

            @Override
            public void onSplashAdClicked(String placementId) {
                Log.d("zalvaza_app_print","开屏广告被点击");
            }

            @Override
            public void onSplashAdShowed(String placementId) {
                Log.d("zalvaza_app_print","开屏广告show");
                // PreloadAd returns at once if isAdPreload is already true, so repeated splashes
                // don't start new SDK inits.
                PreloadAd(); //预加载广告
            }

            @Override
            public void onSplashAdShowFailed(String placementId, Error error) {
                Log.d("zalvaza_app_print","开屏广告show失败:"+error);
            }

            @Override
            public void onSplashAdTick(String placementId, long millisUntilFinished) {
                Log.d("zalvaza_app_print","开屏广告tick");
            }

            @Override
            public void onSplashAdDismissed(String placementId) {
                Log.d("zalvaza_app_print","开屏广告消失");
            }
        });
    }

    public void ShowSplashAd() {
        Log.d("zalvaza_app_print","展示开屏广告");
        // Only requests a load; the ad is displayed by the listener set in SetSplashAdListener,
        // which has to be registered before this call.
        SplashAd.loadAd(OMProxy.splashId);
    }
}
