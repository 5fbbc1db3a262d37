// Stand-in for Google sign-in's GoogleSignInClient (the sign-in screen is not rebuilt): i() is the
// intent of the sign-in screen, j() signs out.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

public class c_2 {
    private final Activity activity;
    private final GoogleSignInOptions options;

    c_2(Activity activity, GoogleSignInOptions options) {
        this.activity = activity;
        this.options = options;
    }

    public Intent i() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra("server_client_id", options.serverClientId)
                .putStringArrayListExtra("scopes", options.scopes);
    }

    public void j() {
        a_2.preferences(activity).edit().clear().apply();
    }
}
