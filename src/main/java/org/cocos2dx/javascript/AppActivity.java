package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.zs.gcscz.R;

import zalvaza.MainApplication;
import zalvaza.ad.OMAdManager;

/**
 * The game's main activity. The game engine that draws into it is not part of this project; the
 * ad manager adds its containers on top of the content view.
 */
public class AppActivity extends Activity {
    public static AppActivity appActivity;
    public static int ScreenWidth;
    public static int ScreenHeight;
    public int networkState = 1; //网络状态，0 表示无网络

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static so code outside this activity can reach it; each new launch replaces it.
        appActivity = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Pixel sizes, read again on every creation.
        ScreenWidth = metrics.widthPixels;
        ScreenHeight = metrics.heightPixels;
        MainApplication.initGameAnalytics();
        OMAdManager.getInstance().InitSDK();
    }

    public void settingNetwork(int state) {
        // Every state other than 0 counts as network present; only 0 can show the notice.
        networkState = state;
        // The no-network notice is shown once per process.
        if (state == 0 && !MainApplication.noNetworkShowed) {
            Toast.makeText(this, R.string.no_network, Toast.LENGTH_LONG).show();
            MainApplication.noNetworkShowed = true;
        }
    }
}
