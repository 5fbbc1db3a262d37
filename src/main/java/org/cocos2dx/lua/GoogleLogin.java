package org.cocos2dx.lua;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.a_2;
import com.google.android.gms.auth.api.signin.c_2;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.g;
import com.yepplay.dominogaple.R;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports sign-in to Lua as {type:"googleLogin", data}. data is the token string, or "" on an
 * ApiException.
 */
public class GoogleLogin {

    private static AppActivity activity;
    /**
     * signIn starts the intent with this request code. The activity's result must be matched to it
     * before being passed to handleSignInResult.
     */
    public static final int RC_SIGN_IN = 9001;
    public GoogleSignInOptions gso;
    public c_2 mGoogleSignInClient;
    public static int sginCallBackId;

    public GoogleLogin(AppActivity activity) {
        // activity is static. Assigning it here sets it for every instance and for
        // runNativeCallback.
        this.activity = activity;
        gso = new GoogleSignInOptions.a_2(GoogleSignInOptions.p)
                .a(activity.getString(R.string.google_server_client_id))
                .b()
                .c()
                .d()
                .a();

        mGoogleSignInClient = a_2.a(this.activity, gso);
    }



    public static void runNativeCallback(int luaFunctionId, final String params) {
        final int luaFunction = luaFunctionId;

        activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunction, params);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunction);
            }
        });
    }

    public GoogleSignInAccount getAccount() {
        GoogleSignInAccount account = a_2.a(this.activity);
        return account;
    }

    /**
     * A JSONException on the success path is only printed. In that case Lua gets no reply and its
     * callback is never released.
     */
    public void handleSignInResult(g<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.a(ApiException.class);
            String token = account.m();
            JSONObject json = new JSONObject();
            json.put("type", "googleLogin");
            json.put("data", token);
            runNativeCallback(sginCallBackId, json.toString());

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
            runNativeCallback(sginCallBackId, json.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void signIn() {
        Intent signInIntent = mGoogleSignInClient.i();
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    public void signOut() {
        mGoogleSignInClient.j();
    }

}
