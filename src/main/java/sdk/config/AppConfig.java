/*
 * Holds the app id and key that SdkInitializer passes to the SDKs, plus ad slot ids, as mutable
 * static strings.
 */
package sdk.config;

public class AppConfig {
    public static String appId = "YOUR_APP_ID";
    public static String appKey = "YOUR_APP_SECRET";
    public static String splashSlotId = "400329";
    public static String interstitialSlotId = "400328";
    public static String rewardSlotId = "400332";
    public static String bannerSlotId = "400331";
}
