package sdk;

import android.content.Context;

/**
 * Keeps the user's privacy consent as one boolean in SharedPreferences, so it outlasts a restart.
 */
public class ConsentStore {
    public static final String PREFS_NAME = "privacy_consent";
    public static final String KEY_AGREED = "agreed";

    public static void saveConsent(Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_AGREED, true).commit();
    }
}
