// Stand-in for the TalkingData game analytics SDK (its server is not rebuilt): logs what it is given.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TalkingDataGA {

    public static void init(Context context, String gameKey, String channel) {
        Log.i("TalkingDataGA", "init " + gameKey + " " + channel);
    }
}
