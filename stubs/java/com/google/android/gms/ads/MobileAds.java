// Stand-in for AdMob's MobileAds (the ad service is not rebuilt): logs the app id it starts with.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {

    public static void initialize(Context context, String appId) {
        Log.i("MobileAds", "initialize " + appId);
    }
}
