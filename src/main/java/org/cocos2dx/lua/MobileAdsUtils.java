/*
 * Keeps one AdMob rewarded ad loaded and shows it on request from Lua, replying to
 * rewardedVideoCallBackId once per show attempt. showRewardedVideoAd works on the UI thread: if
 * the ad is loaded it is shown, otherwise the reply goes out at once with next true. While the ad
 * is up, onUserEarnedReward only sets isCanGetReward. The reply is sent when the ad closes, and
 * then a new ad is loaded, because a rewarded ad is shown once. runCallbackForReward serializes
 * the flag, clears it and releases the Lua function, so Lua sets the id before each show.
 */
package org.cocos2dx.lua;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.yepplay.dominogaple.R;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

/**
 * The reward reply to Lua is {result, next}. result is true only if a reward was earned since the
 * last reply. next is true when no ad was ready to show, or the ad failed to show.
 */
public class MobileAdsUtils {
    /**
     * Replaced on each reload; the callbacks read this field, so they act on whichever ad is
     * current.
     */
    private RewardedAd rewardedAd;
    private static AppActivity mActivity;
    /**
     * Copied into a local in runCallbackForReward before posting, so a later change does not
     * redirect a reply that is already queued.
     */
    public static int rewardedVideoCallBackId;
    /**
     * Set by onUserEarnedReward and cleared after each reply, so one reward counts toward one
     * reply only.
     */
    private boolean isCanGetReward = false;
    /**
     * Counts consecutive show failures with ERROR_CODE_NOT_READY. It is reset when an ad opens.
     */
    private int failedCount = 0;

    public MobileAdsUtils(AppActivity activity) {
        mActivity = activity;

        // Runs before the first load below.
        MobileAds.initialize(mActivity, activity.getString(R.string.admob_app_id));

        rewardedAd = createAndLoadRewardedAd();
    }

    /**
     * Returns the ad with its load already started; isLoaded() stays false until
     * onRewardedAdLoaded fires.
     */
    public RewardedAd createAndLoadRewardedAd() {
        RewardedAd rewardedAd = new RewardedAd(mActivity,
                mActivity.getString(R.string.ad_unit_id));
        RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                Log.d("MobileAdsUtils", "onRewardedAdLoaded");
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                // A failed load is only logged and not retried here, so the next show finds
                // isLoaded() false and replies with next true.
                Log.d("MobileAdsUtils", "onRewardedAdFailedToLoad, errorCode = " + errorCode);

                // Each of these four error codes logs a description; any other code logs only the
                // line above.
                if (errorCode == AdRequest.ERROR_CODE_INTERNAL_ERROR) {
                    Log.d("rewardedAdFailedToLoad", "内部出现问题；例如，收到广告服务器的无效响应");
                } else if (errorCode == AdRequest.ERROR_CODE_INVALID_REQUEST) {
                    Log.d("rewardedAdFailedToLoad", "广告请求无效；例如，广告单元ID不正确");
                } else if (errorCode == AdRequest.ERROR_CODE_NETWORK_ERROR) {
                    Log.d("rewardedAdFailedToLoad", "由于网络连接问题，广告请求失败");
                } else if (errorCode == AdRequest.ERROR_CODE_NO_FILL) {
                    Log.d("rewardedAdFailedToLoad", "广告请求成功，但由于缺少广告资源，未返回广告");
                }
            }
        };
        rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
        return rewardedAd;
    }

    public void runCallbackForReward(Boolean hasNext) {
        JSONObject json = new JSONObject();
        try {
            // The flag is read at reply time. For example, a user who earned the reward and then
            // closed the ad gets {"result":true,"next":false}.
            json.put("result", isCanGetReward);
            json.put("next", hasNext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String params = json.toString();
        // Captured now because the Runnable runs later on the GL thread.
        final int luaFunctionId = rewardedVideoCallBackId;

        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, params);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
            }
        });

        // Cleared after the value is already serialized into params, so the queued reply keeps it.
        isCanGetReward = false;
    }

    public void showRewardedVideoAd() {
        try {
            // The ad calls run on the UI thread. The try catches only errors while posting the
            // Runnable, not errors inside it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rewardedAd.isLoaded()) {
                        RewardedAdCallback adCallback = new RewardedAdCallback() {
                            @Override
                            public void onRewardedAdOpened() {
                                Log.d("MobileAdsUtils", "onRewardedAdOpened");
                                failedCount = 0;
                            }

                            @Override
                            public void onRewardedAdClosed() {
                                Log.d("MobileAdsUtils", "onRewardedAdClosed");
                                // Closing after a shown ad replies with next false, and result
                                // tells whether a reward was earned.
                                runCallbackForReward(false);
                                // A shown ad cannot be shown again, so a new one is loaded for the
                                // next call.
                                rewardedAd = createAndLoadRewardedAd();

                            }

                            @Override
                            public void onUserEarnedReward(RewardItem reward) {
                                Log.d("MobileAdsUtils", "onUserEarnedReward");
                                isCanGetReward = true;
                            }

                            @Override
                            public void onRewardedAdFailedToShow(int errorCode) {
                                Log.d("MobileAdsUtils", "onRewardedAdFailedToShow");

                                // No ad was shown, so reply as when none was ready.
                                runCallbackForReward(true);
                                // Only ERROR_CODE_NOT_READY reloads, and at most 3 times between
                                // successful opens. A 4th consecutive failure leaves no reload.
                                if (errorCode == ERROR_CODE_NOT_READY) {
                                    failedCount++;

                                    if (failedCount <= 3) {
                                        rewardedAd = createAndLoadRewardedAd();
                                    }

                                }
                            }
                        };
                        rewardedAd.show(mActivity, adCallback);
                    } else {
                        // No ad was ready; the reply is normally {"result":false,"next":true}.
                        runCallbackForReward(true);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
