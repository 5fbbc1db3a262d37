// Stand-in for the Facebook SDK's entry point (the sign-in and share service is not rebuilt):
// sdkInitialize(Context) initialises the SDK with the application context, where the current token
// is kept.
package com.facebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class FacebookSdk {
    private static Context applicationContext;

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
        Log.i("FacebookSdk", "initialized");
    }

    static SharedPreferences preferences() {
        return applicationContext.getSharedPreferences("com.facebook.sdk", Context.MODE_PRIVATE);
    }
}
