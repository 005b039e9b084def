/*
 * Central static configuration and shared state: the SDK state flags that OMAdManager writes
 * (omSdkState 0, 1 or -1, isSDKInited, isAdPreload), the placement ids passed to the banner,
 * interstitial, rewarded and splash calls, and the switches and keys for AppsFlyer, Tenjin and
 * GameAnalytics.
 */
package zalvaza.ad;

//广告、SDK的唯一标识码等集中到此处
public class OMProxy {
    public static int omSdkState = 0; //0 表示待初始化；1 表示初始化成功；-1 表示初始化失敗
    public static boolean isSDKInited = false; //SDK是否初始化
    public static boolean isAdPreload = false; //广告是否已预加载
    public static final String appKey = "YOUR_OM_APP_KEY";
    public static final String interstitialId = "11373";
    public static final String bannerId = "11374";
    public static final String rewardedId = "11372";
    public static final String splashId = "11375";

    public static boolean afSwitch=false; //是否开启AppsFlyer
    public static final String afDevKey = "YOUR_APPSFLYER_DEV_KEY";

    public static boolean tenjinSwitch=true; //是否开启Tenjin
    public static final String tenjinApiKey = "YOUR_TENJIN_API_KEY";

    public static final String gaGameKey = "YOUR_GA_GAME_KEY";
    public static final String gaGameSecret = "YOUR_GA_GAME_SECRET";

}
