/*
 * Starts the game center, ad and analytics SDKs with one context, then runs a StartupTask.
 * getInstance creates one shared instance lazily and waits one second before creating it the first
 * time.
 */
package sdk;

import android.content.Context;

import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.nearme.game.sdk.GameCenterSDK;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import sdk.config.AppConfig;

public class SdkInitializer {
    private Context appContext;

    public SdkInitializer(Context context)
    {
        this.appContext = context;
        // Initialization runs in the constructor, so every construction initializes the SDKs
        // again.
        initSdks();
    }

    private void initSdks() {
        GameCenterSDK.init(AppConfig.appKey, appContext);
        MobAdManager.getInstance().init(appContext, AppConfig.appId, new InitParams.Builder().setDebug(true).build());
        // Uses the channel "oppo" and a phone device type, with no push secret.
        UMConfigure.init(appContext, "YOUR_UMENG_APP_KEY", "oppo", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
        new StartupTask().execute();
    }
    private static SdkInitializer instance;
    public static SdkInitializer getInstance(Context context)
    {
        if (instance == null) {
            try {
                // Only the first call blocks for one second. Later calls return the stored
                // instance and ignore their context argument.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            instance = new SdkInitializer(context);
        }
        return instance;
    }
}
