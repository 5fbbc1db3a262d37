// Stand-in for AdMob's RewardedAd (the ad service is not rebuilt): a(request, callback) loads and
// answers on the main thread; a(activity, callback) shows the loaded ad, which plays to its end:
// opened, reward earned, closed. An ad shows once; showing one not loaded fails with code 2.
package com.google.android.gms.ads.q;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.c_2;

public class b_2 {
    public static final int ERROR_CODE_NOT_READY = 2;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private boolean loaded;

    public b_2(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(c_2 request, final d callback) {
        Log.i("RewardedAd", "load " + adUnitId);
        handler.post(() -> {
            loaded = true;
            callback.onRewardedAdLoaded();
        });
    }

    public boolean a() {
        return loaded;
    }

    public void a(Activity activity, final com.google.android.gms.ads.q.c_2 callback) {
        if (!loaded) {
            handler.post(() -> callback.onRewardedAdFailedToShow(ERROR_CODE_NOT_READY));
            return;
        }
        loaded = false;
        handler.post(() -> {
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new a_2());
            callback.onRewardedAdClosed();
        });
    }
}
