// Stand-in for the Facebook app events logger (its analytics server is not rebuilt): logs activation.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

public class AppEventsLogger {

    public static void activateApp(Application application) {
        Log.i("AppEventsLogger", "activated " + application.getPackageName());
    }
}
