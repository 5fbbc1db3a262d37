// Stand-in for AdMob's RewardedAdLoadCallback.
package com.google.android.gms.ads.q;

public abstract class d {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
