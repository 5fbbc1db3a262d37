/*
 * Launches the app and checks, through log tags, that the application set up the analytics and
 * Facebook SDKs and that AppActivity started each ad helper. Keys and ids come from string
 * resources, so the test compares against those rather than literals. The one exception is the
 * Audience Network placement, the literal YOUR_PLACEMENT_ID.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yepplay.dominogaple.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchInitialisesTheSdksAndStartsEveryHelper() {
        TestApp.launch();
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(app instanceof MainApplication);
        String channel = app.getString(R.string.channel);
        assertEquals(List.of("init " + app.getString(R.string.talkingdata_app_key) + " " + channel,
                "reportUncaughtExceptions true"), TestApp.logs("TCAgent"));
        assertEquals(List.of("init " + app.getString(R.string.talkingdata_game_key) + " " + channel),
                TestApp.logs("TalkingDataGA"));
        assertEquals(List.of("initialized"), TestApp.logs("FacebookSdk"));
        assertEquals(List.of("activated " + app.getPackageName()), TestApp.logs("AppEventsLogger"));

        assertEquals(List.of("initialize " + app.getString(R.string.admob_app_id)), TestApp.logs("MobileAds"));
        assertEquals(List.of("load " + app.getString(R.string.ad_unit_id)), TestApp.logs("RewardedAd"));
        // The AdMob load completes during the launch idle, so an ad is ready when a test first
        // shows one.
        assertEquals(List.of("onRewardedAdLoaded"), TestApp.logs("MobileAdsUtils"));
        assertEquals(List.of("load YOUR_PLACEMENT_ID"), TestApp.logs("RewardedVideoAd"));
    }
}
