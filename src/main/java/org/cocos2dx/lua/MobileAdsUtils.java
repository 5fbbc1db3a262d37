package org.cocos2dx.lua;

import android.util.Log;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.q.a_2;
import com.google.android.gms.ads.q.b_2;
import com.google.android.gms.ads.q.d;
import com.yepplay.dominogaple.R;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

/**
 * The reward reply to Lua is {result, next}. result is true only if a reward was earned since the
 * last reply. next is true when no ad was ready to show, or the ad failed to show.
 */
public class MobileAdsUtils {
    private b_2 rewardedAd;
    private static AppActivity mActivity;
    public static int rewardedVideoCallBackId;
    private boolean isCanGetReward = false;
    /**
     * Counts consecutive show failures with code 2. It is reset when an ad opens.
     */
    private int failedCount = 0;

    public MobileAdsUtils(AppActivity activity) {
        mActivity = activity;

        h.a(mActivity, activity.getString(R.string.admob_app_id));

        rewardedAd = createAndLoadRewardedAd();
    }

    /**
     * Returns before loading finishes. A failed load is only logged and is not retried here.
     */
    public b_2 createAndLoadRewardedAd() {
        b_2 rewardedAd = new b_2(mActivity,
                mActivity.getString(R.string.ad_unit_id));
        d adLoadCallback = new d() {
            @Override
            public void onRewardedAdLoaded() {
                Log.d("MobileAdsUtils", "onRewardedAdLoaded");
            }

            @Override
            public void onRewardedAdFailedToLoad(int errorCode) {
                Log.d("MobileAdsUtils", "onRewardedAdFailedToLoad, errorCode = " + errorCode);

                if (errorCode == 0) {
                    Log.d("rewardedAdFailedToLoad", "内部出现问题；例如，收到广告服务器的无效响应");
                } else if (errorCode == 1) {
                    Log.d("rewardedAdFailedToLoad", "广告请求无效；例如，广告单元ID不正确");
                } else if (errorCode == 2) {
                    Log.d("rewardedAdFailedToLoad", "由于网络连接问题，广告请求失败");
                } else if (errorCode == 3) {
                    Log.d("rewardedAdFailedToLoad", "广告请求成功，但由于缺少广告资源，未返回广告");
                }
            }
        };
        rewardedAd.a(new c_2.a_2().a(), adLoadCallback);
        return rewardedAd;
    }

    /**
     * isCanGetReward is cleared after each reply, so a reward is reported once. Example: earned,
     * then closed, gives {"result":true,"next":false}. A later reply gives false unless a new
     * reward comes in.
     */
    public void runCallbackForReward(Boolean hasNext) {
        JSONObject json = new JSONObject();
        try {
            json.put("result", isCanGetReward);
            json.put("next", hasNext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final String params = json.toString();
        final int luaFunctionId = rewardedVideoCallBackId;

        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, params);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
            }
        });

        isCanGetReward = false;
    }

    public void showRewardedVideoAd() {
        try {
            // Only posting the task is inside the try. The readiness check and the show happen
            // later on the UI thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (rewardedAd.a()) {
                        com.google.android.gms.ads.q.c_2 adCallback = new com.google.android.gms.ads.q.c_2() {
                            @Override
                            public void onRewardedAdOpened() {
                                Log.d("MobileAdsUtils", "onRewardedAdOpened");
                                failedCount = 0;
                            }

                            @Override
                            public void onRewardedAdClosed() {
                                Log.d("MobileAdsUtils", "onRewardedAdClosed");
                                runCallbackForReward(false);
                                // Reply first, then load a new ad so the next show has one ready.
                                rewardedAd = createAndLoadRewardedAd();

                            }

                            @Override
                            public void onUserEarnedReward(a_2 reward) {
                                Log.d("MobileAdsUtils", "onUserEarnedReward");
                                isCanGetReward = true;
                            }

                            @Override
                            public void onRewardedAdFailedToShow(int errorCode) {
                                Log.d("MobileAdsUtils", "onRewardedAdFailedToShow");

                                // No ad was shown, so reply as when none was ready.
                                runCallbackForReward(true);
                                // Only code 2 reloads, and at most 3 times between successful
                                // opens. A 4th consecutive failure leaves no reload.
                                if (errorCode == 2) {
                                    failedCount++;

                                    if (failedCount <= 3) {
                                        rewardedAd = createAndLoadRewardedAd();
                                    }

                                }
                            }
                        };
                        rewardedAd.a(mActivity, adCallback);
                    } else {
                        // No ad was ready, so reply at once with next true.
                        runCallbackForReward(true);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
