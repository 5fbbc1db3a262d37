package org.cocos2dx.lua;

import android.net.Uri;

import com.facebook.FacebookException;
import com.facebook.d;
import com.facebook.e;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.facebook.share.widget.a_2;
import com.yepplay.dominogaple.R;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Share replies use type "fbShare" and go to shareCallBackId. Invite replies use type "fbInvite"
 * and go to inviteCallBackId. In both, error "0" means success, "1" cancel and "2" failure.
 */
public class FaceBookShareUtils {
    private static AppActivity mActivity;
    private d callBackManager;
    private ShareDialog shareDialog;
    private a_2 requestDialog;
    public static int shareCallBackId;
    public static int inviteCallBackId;

    /**
     * Both dialogs register on the callbackManager passed in, so their results arrive only through
     * that manager.
     */
    public FaceBookShareUtils(AppActivity activity, d callbackManager) {
        mActivity = activity;
        callBackManager = callbackManager;
        shareDialog = new ShareDialog(mActivity);
        shareDialog.a(callBackManager, new e<com.facebook.share.d.a_2>() {
            @Override
            public void onCancel() {
                JSONObject resInfo = new JSONObject();
                try {
                    resInfo.put("type", "fbShare");
                    resInfo.put("error", "1");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                runNativeCallback(shareCallBackId, resInfo.toString());
            }

            @Override
            public void onError(FacebookException exception) {
                JSONObject resInfo = new JSONObject();
                try {
                    resInfo.put("type", "fbShare");
                    resInfo.put("error", "2");
                    // If getMessage() returns null, JSONObject.put removes the key, so errorMsg
                    // may be absent from the reply.
                    resInfo.put("errorMsg", exception.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                runNativeCallback(shareCallBackId, resInfo.toString());
            }

            @Override
            public void onSuccess(com.facebook.share.d.a_2 result) {
                JSONObject resInfo = new JSONObject();
                try {
                    resInfo.put("type", "fbShare");
                    resInfo.put("error", "0");
                    resInfo.put("id", result.a());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                runNativeCallback(shareCallBackId, resInfo.toString());
            }
        });
        requestDialog = new a_2(mActivity);
        requestDialog.a(callBackManager, new e<a_2.c_2>() {
            @Override
            public void onCancel() {
                JSONObject resInfo = new JSONObject();
                try {
                    resInfo.put("type", "fbInvite");
                    resInfo.put("error", "1");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                runNativeCallback(inviteCallBackId, resInfo.toString());
            }

            @Override
            public void onError(FacebookException exception) {
                JSONObject resInfo = new JSONObject();
                try {
                    resInfo.put("type", "fbInvite");
                    resInfo.put("error", "2");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                runNativeCallback(inviteCallBackId, resInfo.toString());
            }

            @Override
            public void onSuccess(a_2.c_2 result) {
                String id = result.a();
                List<String> recipients = result.b();

                JSONObject resInfo = new JSONObject();
                try {
                    resInfo.put("type", "fbInvite");
                    resInfo.put("error", "0");
                    resInfo.put("id", id);
                    // Sent as the list's toString text, for example "[111, 222]", not as a JSON
                    // array. Lua has to parse that text.
                    resInfo.put("recipients", recipients.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                runNativeCallback(inviteCallBackId, resInfo.toString());
            }
        });
    }

    /**
     * Same as FaceBookLogin.runNativeCallback. The id is released after one call.
     */
    public static void runNativeCallback(int luaFunctionId, final String params) {
        final int luaFunction = luaFunctionId;

        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunction, params);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunction);
            }
        });
    }

    public void share(String desString) {
        // When ShareDialog.c(...) is false, no dialog opens and shareCallBackId is never called or
        // released.
        if (ShareDialog.c(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.b_2()
                    .a(Uri.parse(desString))
                    .a();
            shareDialog.b(content);
        }
    }

    /**
     * Uses the share dialog, so its result reaches Lua as "fbShare" on shareCallBackId, not on
     * inviteCallBackId.
     */
    public void shareInvitationCode(String desString) {
        if (ShareDialog.c(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.b_2()
                    .a(Uri.parse(desString))
                    .a();
            shareDialog.b(content);
        }
    }


    public void sendGameRequestToFriend() {
        requestDialog.b(new GameRequestContent.b_2().a(mActivity.getString(R.string.app_name)).a());
    }


}
