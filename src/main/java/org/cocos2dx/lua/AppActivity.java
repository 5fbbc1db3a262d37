/*
 * Static fields hold one instance of each helper and the latest push token, so every static entry
 * point that Lua calls needs onCreate to have run first. Called earlier, each of them except
 * getRefreshedToken throws a NullPointerException on its null helper field. Results from screens
 * and permission prompts are forwarded in onActivityResult and onRequestPermissionsResult, after
 * the superclass has handled them.
 */
package org.cocos2dx.lua;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity. It creates the helpers, hands activity and permission results on to them,
 * and keeps the push token. Lua reaches Java only through static methods, so each job has one here
 * that sets the helper's callback id and calls the helper.
 */
public class AppActivity extends Cocos2dxActivity {
    private static FaceBookLogin faceBookLogin;
    private static FaceBookShareUtils faceBookShareUtils;
    private static GoogleLogin googleLogin;
    private static MobileAdsUtils mobileAdsUtils;
    /**
     * Starts as the empty string, so getRefreshedToken gives "" until the first broadcast arrives.
     * A broadcast without the "refreshedToken" extra sets it to null.
     */
    private static String refreshedToken = "";

    private final BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshedToken = intent.getStringExtra("refreshedToken");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not kept. Later work goes through AccountFile's static methods, such as
        // the permission handler below.
        new AccountFile(this);
        faceBookLogin = new FaceBookLogin(this);
        // Share reuses the login's callback manager, so the single onActivityResult call on it
        // serves both login and share screens. For that reason it must be built after
        // faceBookLogin.
        faceBookShareUtils = new FaceBookShareUtils(this, faceBookLogin.getCallbackManager());
        googleLogin = new GoogleLogin(this);
        mobileAdsUtils = new MobileAdsUtils(this);
        FaceBooKAdsUtils.initialize(this);
        // The action matched is the activity's fully qualified class name, so only broadcasts sent
        // with exactly that action update the token.
        registerReceiver(tokenReceiver, new IntentFilter("org.cocos2dx.lua.AppActivity"));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate. The token field is static, so it keeps its last
        // value after this activity is gone.
        unregisterReceiver(tokenReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook manager first, whatever the request code, and the
        // manager looks the code up itself.
        faceBookLogin.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        // Google results are picked out by RC_SIGN_IN. A result with that code has also passed
        // through the Facebook manager above.
        if (requestCode == GoogleLogin.RC_SIGN_IN) {
            googleLogin.handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // AccountFile tells from the request code whether the answer belongs to a backup or a
        // recovery.
        AccountFile.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    public static void faceBookLogin(int callBackId) {
        FaceBookLogin.signInCallBackId = callBackId;
        faceBookLogin.login();
    }

    public static void faceBookLogout() {
        faceBookLogin.logout();
    }

    public static void googleLogin(int callBackId) {
        GoogleLogin.signInCallBackId = callBackId;
        googleLogin.signIn();
    }

    public static void googleLogout() {
        googleLogin.signOut();
    }

    public static void faceBookShare(String link, int callBackId) {
        FaceBookShareUtils.shareCallBackId = callBackId;
        faceBookShareUtils.share(link);
    }

    public static void faceBookShareInvitationCode(String link, int callBackId) {
        FaceBookShareUtils.shareCallBackId = callBackId;
        faceBookShareUtils.shareInvitationCode(link);
    }

    public static void faceBookInvite(int callBackId) {
        FaceBookShareUtils.inviteCallBackId = callBackId;
        faceBookShareUtils.sendGameRequestToFriend();
    }

    public static void showRewardedVideoAd(int callBackId) {
        MobileAdsUtils.rewardedVideoCallBackId = callBackId;
        mobileAdsUtils.showRewardedVideoAd();
    }

    public static String getRefreshedToken() {
        return refreshedToken;
    }
}
