/*
 * Starts two TalkingData agents and the Facebook SDK in Application.onCreate, which runs before
 * any activity, so the Facebook login and share code finds the SDK ready. The app keys and channel
 * come from string resources.
 */
package org.cocos2dx.lua;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.tendcloud.tenddata.TCAgent;
import com.tendcloud.tenddata.TalkingDataGA;
import com.yepplay.dominogaple.R;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        TCAgent.init(this, this.getString(R.string.talkingdata_app_key), this.getString(R.string.channel));
        TCAgent.setReportUncaughtExceptions(true);
        TalkingDataGA.init(this, this.getString(R.string.talkingdata_game_key), this.getString(R.string.channel));

        FacebookSdk.sdkInitialize(this.getApplicationContext());
        AppEventsLogger.activateApp(this);

    }
}
