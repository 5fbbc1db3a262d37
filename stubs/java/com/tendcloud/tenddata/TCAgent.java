// Stand-in for the TalkingData analytics SDK (its server is not rebuilt): logs what it is given.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {

    public static void init(Context context, String appKey, String channel) {
        Log.i("TCAgent", "init " + appKey + " " + channel);
    }

    public static void setReportUncaughtExceptions(boolean report) {
        Log.i("TCAgent", "reportUncaughtExceptions " + report);
    }
}
