/*
 * Bridges Facebook login to Lua. login() either answers at once from a cached access token that
 * has not expired, or starts the SDK login, whose outcome reaches the callback registered in the
 * constructor. A successful SDK login starts an async Graph "me" request and replies only when it
 * finishes; cancel and error reply at once with id "" and token "cancel" or "error". Every reply
 * goes through runNativeCallback, which posts the Lua call to the GL thread and then releases the
 * function id, so signInCallBackId must hold a fresh Lua function id before each login().
 */
package org.cocos2dx.lua;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports each login outcome to Lua as a JSON string {type:"fbLogin", id, token}, addressed to the
 * Lua function whose id is in signInCallBackId.
 */
public class FaceBookLogin {
    /**
     * Created lazily by getLoginManager, so read it only through that method.
     */
    private  LoginManager loginManager;
    /**
     * Static so the static runNativeCallback can reach it; each new instance overwrites it.
     */
    private static AppActivity activity;
    public static String token = "";
    /**
     * Id of the Lua function for the next login reply; it is released after one reply, so Lua must
     * set it again before each login().
     */
    public static int signInCallBackId;
    private  CallbackManager callbackManager;
    /**
     * Holds the empty list until the constructor's last step, then the read permissions passed to
     * the login dialog.
     */
    private  List<String> permissions = Collections.emptyList();

    public FaceBookLogin(AppActivity activity) {
        FaceBookLogin.activity = activity;
        callbackManager = CallbackManager.Factory.create();

        // The SDK reports login results only to callbacks registered on this CallbackManager, so
        // this must happen before any login() call.
        getLoginManager().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                loginToast("FaceBook Login Cancel");
                JSONObject resInfo = new JSONObject();
                try {
                    resInfo.put("type", "fbLogin");
                    resInfo.put("id", "");
                    resInfo.put("token", "cancel");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // signInCallBackId is read when this callback runs, not when login() was called,
                // so whatever id is current at that moment gets the reply.
                runNativeCallback(signInCallBackId, resInfo.toString());
            }

            @Override
            public void onError(FacebookException exception) {
                loginToast("FaceBook Login Error");
                JSONObject resInfo = new JSONObject();
                try {
                    resInfo.put("type", "fbLogin");
                    resInfo.put("id", "");
                    resInfo.put("token", "error");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                runNativeCallback(signInCallBackId, resInfo.toString());
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // This local shadows the static token field, which stays unchanged.
                AccessToken token = loginResult.getAccessToken();

                // No reply is sent here; Lua hears nothing until the Graph request below
                // completes.
                getLoginInfo(token);

            }
        });
        permissions = Arrays.asList("email", "public_profile");
    }

    private  LoginManager getLoginManager() {
        if (loginManager == null) {
            loginManager = LoginManager.getInstance();
        }

        return loginManager;
    }

    /**
     * Lua is called on the GL thread. Releasing the id right after the call means each registered
     * Lua function serves one reply.
     */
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
     * Exposed so the host activity can forward its activity results to the Facebook SDK, which the
     * callbacks above depend on.
     */
    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    /**
     * On success the reply carries the Graph id and the token string; on failure it is id "" and
     * token "error", the same shape onError sends.
     */
    public void getLoginInfo(final AccessToken accessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // When object is null, the request failed and the reply is the error one.
                        if (object != null) {
                            // optString gives "" when the field is absent, rather than throwing.
                            String id = object.optString("id");
                            Log.d("fbLogin", "onCompleted: " + object.toString());
                            Log.d("fbLogin", "onCompleted: " + accessToken.getUserId());

                            Toast.makeText(activity, "FaceBook Login Success", Toast.LENGTH_SHORT).show();

                            JSONObject resInfo = new JSONObject();
                            try {
                                resInfo.put("type", "fbLogin");
                                resInfo.put("id", id);
                                resInfo.put("token", accessToken.getToken());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            runNativeCallback(signInCallBackId, resInfo.toString());

                        } else {
                            JSONObject resInfo = new JSONObject();
                            try {
                                resInfo.put("type", "fbLogin");
                                resInfo.put("id", "");
                                resInfo.put("token", "error");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            runNativeCallback(signInCallBackId, resInfo.toString());
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Only the id field is requested, so object carries at most the user id.
        parameters.putString("fields", "id");
        request.setParameters(parameters);
        // Returns at once; onCompleted runs later, when the response arrives.
        request.executeAsync();
    }

    public void login() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // An expired token counts as logged out; for example, a cached token past its expiry takes
        // the else branch and opens the login dialog again.
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

        if (isLoggedIn) {
            Log.d("fbLogin", "isLoggedIn true| userID = " + accessToken.getUserId());

            JSONObject resInfo = new JSONObject();
            try {
                resInfo.put("type", "fbLogin");
                // Here the id comes from the token's user id, so no Graph request is made.
                resInfo.put("id", accessToken.getUserId());
                resInfo.put("token", accessToken.getToken());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            runNativeCallback(signInCallBackId, resInfo.toString());
        } else {
            // The result arrives later through the callbacks registered in the constructor.
            getLoginManager().logInWithReadPermissions(activity, permissions);
        }
    }

    public void loginToast(String str) {
        Toast.makeText(activity, str, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing when no token is cached; otherwise it clears the SDK session and the current
     * token. No reply goes to Lua.
     */
    public void logout() {
        if (AccessToken.getCurrentAccessToken() != null) {
            getLoginManager().logOut();
            AccessToken.setCurrentAccessToken(null);
        }
    }

}
