/*
 * Exercises rewarded video through AppActivity for AdMob and through FaceBooKAdsUtils.playAd for
 * the Audience Network, reading the replies from the Lua bridge log. After launch an ad is already
 * loaded, so the first show plays it, while a second show in the same looper turn finds none
 * ready. Idling the main looper finishes playback and lets the next ad load.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    @Test
    public void adMobRewardIsReportedOnCloseAndANewAdLoads() {
        TestApp.launch();

        // Showing and then idling delivers the reward at close, giving result true and next false.
        // The close also starts a second load, hence two RewardedAd log lines.
        AppActivity.showRewardedVideoAd(21);
        TestApp.idle();

        assertEquals(List.of("call 21 {\"result\":true,\"next\":false}"), TestApp.lua());
        assertEquals(2, TestApp.logs("RewardedAd").size());
    }

    @Test
    public void adMobShowWithNoAdReadyAnswersNextAtOnce() {
        TestApp.launch();

        AppActivity.showRewardedVideoAd(21);
        // Before idling, the first ad is still showing and none is loaded. So id 22 gets result
        // false with next true at once, and 21 has no reply yet.
        AppActivity.showRewardedVideoAd(22);

        assertEquals(List.of("call 22 {\"result\":false,\"next\":true}"), TestApp.lua());
    }

    @Test
    public void audienceNetworkVideoPlayedToItsEndIsReportedAndANewOneLoads() {
        TestApp.launch();

        assertTrue(FaceBooKAdsUtils.playAd(31));
        // playAd returns whether a loaded video was there to play, so the second call in the same
        // turn gets false.
        assertFalse(FaceBooKAdsUtils.playAd(32));
        TestApp.idle();

        assertEquals(List.of("call 31 {\"name\":\"onRewardedVideoCompleted\",\"result\":true}"), TestApp.lua());
        assertTrue(FaceBooKAdsUtils.playAd(33));
        TestApp.idle();
    }

    @Test
    public void audienceNetworkLoadErrorAnswersNoPlayAndThePlayAfterItLoadsAgain() {
        ConnectivityManager connectivity =
                RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Offline at launch, the first load fails, so 41 gets false. 42 also gets false but, now
        // online, starts a load that succeeds during the idle, so 43 plays.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TestApp.launch();

        assertFalse(FaceBooKAdsUtils.playAd(41));
        TestApp.idle();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        assertFalse(FaceBooKAdsUtils.playAd(42));
        TestApp.idle();

        assertTrue(FaceBooKAdsUtils.playAd(43));
        TestApp.idle();
        assertEquals(List.of("call 43 {\"name\":\"onRewardedVideoCompleted\",\"result\":true}"), TestApp.lua());
    }
}
