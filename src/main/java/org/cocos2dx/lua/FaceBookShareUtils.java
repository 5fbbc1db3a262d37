/*
 * Wraps the Facebook share and game-request dialogs and reports their outcomes to Lua as JSON
 * strings. Both dialogs register on the CallbackManager passed in, so they hear results only if
 * the activity forwards its results to that manager. In each reply, "error" is "0" for success,
 * "1" for cancel and "2" for an SDK error. Share replies carry type "fbShare" and go to
 * shareCallBackId; invite replies carry type "fbInvite" and go to inviteCallBackId.
 * runNativeCallback posts the Lua call to the GL thread and then releases the id, so Lua sets a
 * fresh id before each dialog.
 */
package org.cocos2dx.lua;

import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.yepplay.dominogaple.R;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceBookShareUtils {
    /**
     * Static so the static runNativeCallback can reach it; each new instance overwrites it.
     */
    private static AppActivity mActivity;
    private CallbackManager callBackManager;
    private ShareDialog shareDialog;
    private GameRequestDialog requestDialog;
    /**
     * Both share() and shareInvitationCode() reply here, because they open the same dialog.
     */
    public static int shareCallBackId;
    /**
     * Lua function id for the reply to sendGameRequestToFriend(); it is released after one reply.
     */
    public static int inviteCallBackId;

    public FaceBookShareUtils(AppActivity activity, CallbackManager callbackManager) {
        mActivity = activity;
        callBackManager = callbackManager;
        shareDialog = new ShareDialog(mActivity);
        shareDialog.registerCallback(callBackManager, new FacebookCallback<Sharer.Result>() {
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
                    // Only the share error reply carries errorMsg; the invite error reply below
                    // has none.
                    resInfo.put("errorMsg", exception.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                runNativeCallback(shareCallBackId, resInfo.toString());
            }

            @Override
            public void onSuccess(Sharer.Result result) {
                JSONObject resInfo = new JSONObject();
                try {
                    resInfo.put("type", "fbShare");
                    resInfo.put("error", "0");
                    resInfo.put("id", result.getPostId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                runNativeCallback(shareCallBackId, resInfo.toString());
            }
        });
        requestDialog = new GameRequestDialog(mActivity);
        requestDialog.registerCallback(callBackManager, new FacebookCallback<GameRequestDialog.Result>() {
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
            public void onSuccess(GameRequestDialog.Result result) {
                String id = result.getRequestId();
                List<String> recipients = result.getRequestRecipients();

                JSONObject resInfo = new JSONObject();
                try {
                    resInfo.put("type", "fbInvite");
                    resInfo.put("error", "0");
                    resInfo.put("id", id);
                    // recipients.toString() gives List text such as "[a, b]" rather than a JSON
                    // array, so Lua receives a single string to split.
                    resInfo.put("recipients", recipients.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                runNativeCallback(inviteCallBackId, resInfo.toString());
            }
        });
    }

    public static void runNativeCallback(int luaFunctionId, final String params) {
        mActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The call and the release both run on the GL thread, in that order, so the
                // function is still live when it is called.
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunctionId, params);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunctionId);
            }
        });
    }

    /**
     * desString is used as the link URL; Uri.parse accepts any string without checking it.
     */
    public void share(String desString) {
        // When ShareDialog.canShow(...) is false, no dialog opens and shareCallBackId is never called or
        // released.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(desString))
                    .build();
            shareDialog.show(content);
        }
    }

    /**
     * Same body as share(), so its reply also comes on shareCallBackId with type "fbShare".
     */
    public void shareInvitationCode(String desString) {
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(desString))
                    .build();
            shareDialog.show(content);
        }
    }


    /**
     * The message is the app's name string; the outcome comes back through the invite callback
     * registered in the constructor.
     */
    public void sendGameRequestToFriend() {
        requestDialog.show(new GameRequestContent.Builder()
                .setMessage(mActivity.getString(R.string.app_name))
                .build());
    }


}
