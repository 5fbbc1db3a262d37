/*
 * Runs Google sign-in for Lua and returns the ID token. signIn() launches the sign-in activity
 * with request code RC_SIGN_IN. The host activity must pass the resulting task to
 * handleSignInResult, which replies to signInCallBackId on the GL thread with {type:"googleLogin",
 * data}, where data is the ID token or "" on failure. The id is released after the reply, so Lua
 * must set it before each sign-in.
 */
package org.cocos2dx.lua;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.yepplay.dominogaple.R;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class GoogleLogin {

    private static AppActivity activity;
    /**
     * Request code the host activity matches in its activity results to route the sign-in result
     * to handleSignInResult.
     */
    public static final int RC_SIGN_IN = 9001;
    public GoogleSignInOptions gso;
    public GoogleSignInClient mGoogleSignInClient;
    public static int signInCallBackId;

    public GoogleLogin(AppActivity activity) {
        this.activity = activity;
        // requestIdToken with the server client id is what lets account.getIdToken() return a
        // token in handleSignInResult.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity.getString(R.string.google_server_client_id))
                .requestEmail()
                .requestId()
                .requestProfile()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this.activity, gso);
    }



    public static void runNativeCallback(int luaFunctionId, final String params) {
        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, params);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
            }
        });
    }

    /**
     * Returns null when no account is signed in on this device.
     */
    public GoogleSignInAccount getAccount() {
        return GoogleSignIn.getLastSignedInAccount(this.activity);
    }

    public void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // Throws ApiException when sign-in failed or was cancelled; that path replies with
            // data "".
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            String token = account.getIdToken();
            JSONObject json = new JSONObject();
            json.put("type", "googleLogin");
            json.put("data", token);
            runNativeCallback(signInCallBackId, json.toString());

        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w("googleLogin", "signInResult:failed code=" + e.getStatusCode());

            JSONObject json = new JSONObject();
            try {
                json.put("type", "googleLogin");
                json.put("data", "");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            runNativeCallback(signInCallBackId, json.toString());

        } catch (JSONException e) {
            // Reached only if building the success JSON fails, and then no reply is sent to Lua.
            e.printStackTrace();
        }
    }

    public void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void signOut() {
        // Sends nothing to Lua.
        mGoogleSignInClient.signOut();
    }

}
