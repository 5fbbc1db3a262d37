// Stand-in for AdMob's RewardedAdCallback.
package com.google.android.gms.ads.q;

public abstract class c_2 {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public void onUserEarnedReward(a_2 reward) {
    }

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
