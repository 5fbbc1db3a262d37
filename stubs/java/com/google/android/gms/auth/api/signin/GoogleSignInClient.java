// Stand-in for Google sign-in's GoogleSignInClient (the sign-in screen is not rebuilt):
// getSignInIntent() is the intent of the sign-in screen, signOut() signs out.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

public class GoogleSignInClient {
    private final Activity activity;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra("server_client_id", options.serverClientId)
                .putStringArrayListExtra("scopes", options.scopes);
    }

    public void signOut() {
        GoogleSignIn.preferences(activity).edit().clear().apply();
    }
}
