/*
 * Application start-up: keeps a static reference to itself for the static Firebase helper, starts
 * AppsFlyer only when OMProxy.afSwitch is true, and counts how many times the app has been opened
 * today. The count lives in openAppTimes, which the ad manager reads to skip the splash ad on the
 * first launch of a day; initGameAnalytics uses AppActivity.appActivity instead, so it needs that
 * activity to exist.
 */
package zalvaza;

import android.app.Application;
import android.content.SharedPreferences;
import android.util.Log;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.gameanalytics.sdk.GameAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

import zalvaza.ad.OMProxy;

public class MainApplication extends Application {
    private static MainApplication applicationInstance;
    public static boolean noNetworkShowed= false;
    public static int openAppTimes=0; //当天应用打开的次数

    @Override
    public void onCreate() {
        super.onCreate();
        applicationInstance = this;
        if(OMProxy.afSwitch==true){
            initAF();
        }

        // The preferences file name embeds the current date, so each day reads a fresh file: the
        // first launch finds the default 0 and stores 1, the second stores 2.
        String today = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(System.currentTimeMillis()));
        SharedPreferences sp = getSharedPreferences("GoogleApp_"+today, MODE_PRIVATE);
        openAppTimes = sp.getInt("openAppTimes", 0)+1; //打开次数加一
        Log.d("zalvaza_app","openAppTimes:"+openAppTimes);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("openAppTimes",openAppTimes);
        // commit writes synchronously, so the incremented count is on disk before onCreate
        // returns.
        editor.commit();


    }

    //firebase事件追踪
    public static void FireBaseTrackEvent(String EventName,String params){
        Log.d("zalvaza_app_print", "FireBase统计 "+EventName);
        // Relies on applicationInstance, which is set only in onCreate.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(MainApplication.applicationInstance);
        firebaseAnalytics.logEvent(EventName,null);
    }



    public static void initGameAnalytics() {
        Log.d("zalvaza_app","GameAnalytics初始化");
        GameAnalytics.configureAutoDetectAppVersion(true);
        GameAnalytics.initialize(AppActivity.appActivity, OMProxy.gaGameKey,OMProxy.gaGameSecret);
    }

    public void initAF(){
        Log.d("zalvaza_app","initAF");
        AppsFlyerConversionListener conversionDataListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {
                Log.d("zalvaza_app_print","AppsFlyer onConversionDataSuccess");
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                Log.d("zalvaza_app_print","AppsFlyer onConversionDataFail！！错误信息："+errorMessage);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {
                Log.d("zalvaza_app_print","AppsFlyer onAppOpenAttribution");
            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                Log.d("zalvaza_app_print","AppsFlyer onAttributionFailure！！错误信息："+errorMessage);
            }
        };
        // Initialize AppsFlyer
        AppsFlyerLib.getInstance().init(OMProxy.afDevKey, conversionDataListener, this);
        // The conversion listener above only logs; init has to come before start on the same
        // AppsFlyerLib instance.
        AppsFlyerLib.getInstance().start(this);
    }
}
