/*
 * Handles instance ID token refreshes by broadcasting the new token. The intent has action
 * "org.cocos2dx.lua.AppActivity" and carries the token in the extra "refreshedToken", so a
 * receiver registered for that action picks it up.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {


    private static final String TAG = "TokenRefreshService";


    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token: " + refreshedToken);

        Intent intent = new Intent();
        intent.setAction("org.cocos2dx.lua.AppActivity");
        intent.putExtra("refreshedToken", refreshedToken);
        this.sendBroadcast(intent);
    }

}
