/*
 * Wraps an Audience Network rewarded video ad so native game code can play an ad and get a JSON
 * reply through FaceBookLogin.runNativeCallback. initialize starts the SDK, and its listener loads
 * the first ad. playAd shows a loaded ad on the UI thread and stores a callback id, and the ad
 * listener answers that id when the ad closes or fails. All state is static and shared, so there
 * is one ad and one pending callback at a time; after a close or an error the ad is cleared, and a
 * close also loads the next ad.
 */
package org.cocos2dx.lua;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import org.json.JSONObject;

public final class FaceBooKAdsUtils implements AudienceNetworkAds.InitListener {

    private static AppActivity mActivity;

    /**
     * Passed to each new RewardedVideoAd as the placement to load from.
     */
    private static String placementId = "YOUR_PLACEMENT_ID";

    /**
     * 0 means no play is waiting for a reply; clear resets it to 0.
     */
    private static int completeCB;

    private static RewardedVideoAd rewardedVideoAd;
    /**
     * Becomes true only when the video plays to the end, so closing early reports a result of
     * false.
     */
    private static boolean isCanGetReward;

    /**
     * mActivity is assigned only when the SDK was not already initialized.
     */
    static void initialize(AppActivity activity) {
        if (!AudienceNetworkAds.isInitialized(activity)) {
            AudienceNetworkAds
                    .buildInitSettings(activity)
                    .withInitListener(new FaceBooKAdsUtils())
                    .initialize();

            mActivity = activity;
        }
    }

    /**
     * Loads the first ad when SDK setup finishes; the result is not inspected.
     */
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        createAndLoadRewardedAd();
    }


    /**
     * Does nothing when no ad exists, leaving completeCB and the reward flag as they are.
     */
    static void clear() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
            completeCB = 0;
            isCanGetReward = false;
        }
    }


    /**
     * Destroys any earlier ad before creating its replacement, so only one instance is ever live.
     */
    static void createAndLoadRewardedAd() {

        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }

        // Create an instance of the RewardedVideoAd.
        rewardedVideoAd = new RewardedVideoAd(mActivity, placementId);

        // Create listeners for the Rewarded Video Ad
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {

            @Override
            public void onError(Ad ad, AdError e) {

                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("msg", e.getErrorMessage());
                    jsonObj.put("result", false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                final String json = jsonObj.toString();

                // Only a play waits for a reply; a failed load before any play has none to answer.
                if (completeCB != 0) {
                    FaceBookLogin.runNativeCallback(completeCB, json);
                }
                // Clears the failed ad, so the next playAd loads a new one.
                clear();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onRewardedVideoCompleted() {
                isCanGetReward = true;
            }

            @Override
            public void onRewardedVideoClosed() {

                // Produces, for example, {"name":"onRewardedVideoCompleted","result":true} after a
                // full viewing.
                JSONObject jsonObj = new JSONObject();
                try {
                    jsonObj.put("name", "onRewardedVideoCompleted");
                    jsonObj.put("result", isCanGetReward);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                final String json = jsonObj.toString();

                // Replies before clear resets completeCB to 0.
                FaceBookLogin.runNativeCallback(completeCB, json);


                clear();

                // Preloads the next ad so that a later playAd can find one ready.
                createAndLoadRewardedAd();

            }
        };

        rewardedVideoAd.setAdListener(rewardedVideoAdListener);
        // Load the ad
        rewardedVideoAd.loadAd();
    }

    /**
     * Returns true once show has been posted, not when the video finishes; returns false when
     * there is no usable loaded ad, and in that case may start a load so that a later call can
     * succeed.
     */
    static boolean playAd(int completeCB) {

        if (rewardedVideoAd == null) {
            createAndLoadRewardedAd();
        }

        // Loading is asynchronous, so an ad created just above is not loaded yet and this call
        // returns false.
        if (rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded()) {
            return false;
        }


        if (rewardedVideoAd.isAdInvalidated()) {
            // Ad not loaded anymore.
            createAndLoadRewardedAd();
            return false;
        }

        // Stored before show so the listener can answer this caller.
        FaceBooKAdsUtils.completeCB = completeCB;

        try {

            // show must run on the UI thread; this method returns without waiting for it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rewardedVideoAd.show();

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return true;
    }

}
