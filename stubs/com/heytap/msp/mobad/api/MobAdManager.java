/*
 * Stand-in for the ad SDK's manager, an ad service that no registry serves here.
 */
package com.heytap.msp.mobad.api;

import android.content.Context;
import android.util.Log;

public class MobAdManager {
    private static final MobAdManager INSTANCE = new MobAdManager();

    public static MobAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitParams initParams) {
        Log.i("MobAdManager", "init appId=" + appId + " debug=" + initParams.debug);
    }
}
