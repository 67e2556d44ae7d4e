/*
 * Holds fixed string identifiers for ad placements, plus an app key and an app ID, as public
 * static final fields that other code reads directly.
 */
package utils;

public final class Constants {

    /**
     * These are compile-time constants, so Java copies their values into the classes that use
     * them, and changing a value needs those classes recompiled.
     */
    public static final String SPLASH_ID = "YOUR_SPLASH_ID";
    public static final String BANNER_ID = "YOUR_BANNER_ID";
    public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_ID";
    public static final String INTERSTITIAL_VIDEO_ID = "YOUR_INTERSTITIAL_VIDEO_ID";
    public static final String REWARD_VIDEO_ID = "YOUR_REWARD_VIDEO_ID";
    public static final String NATIVE_ID_1 = "YOUR_NATIVE_ID_A";
    public static final String NATIVE_ID_2 = "YOUR_NATIVE_ID_B";
    /**
     * Holds the same value as NATIVE_ID_2, and NATIVE_ID_4 matches NATIVE_ID_1.
     */
    public static final String NATIVE_ID_3 = "YOUR_NATIVE_ID_B";
    public static final String NATIVE_ID_4 = "YOUR_NATIVE_ID_A";

    public static final String UM_APP_KEY = "YOUR_UM_APP_KEY";
    public static final String APP_ID = "YOUR_APP_ID";

}
