/*
 * Stand-in for the game-center SDK, a sign-in service that no registry serves here.
 */
package com.nearme.game.sdk;

import android.content.Context;
import android.util.Log;

public class GameCenterSDK {
    public static void init(String appSecret, Context context) {
        Log.i("GameCenterSDK", "init appSecret=" + appSecret);
    }
}
