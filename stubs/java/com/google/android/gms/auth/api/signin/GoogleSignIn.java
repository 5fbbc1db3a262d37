// Stand-in for Google sign-in's GoogleSignIn: the client, the last signed-in account (kept in the
// app's preferences), and the sign-in screen's result as a task. A result with an "id_token" extra
// is the account; one without fails with its "status_code" extra, by default sign-in cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignIn {
    public static final int SIGN_IN_CANCELLED = 12501;
    private static Context storage;

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        storage = activity.getApplicationContext();
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String idToken = preferences(context).getString("id_token", null);
        return idToken == null ? null : new GoogleSignInAccount(idToken);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String idToken = data == null ? null : data.getStringExtra("id_token");
        if (idToken == null) {
            int status = data == null ? SIGN_IN_CANCELLED : data.getIntExtra("status_code", SIGN_IN_CANCELLED);
            return Tasks.forException(new ApiException(new Status(status)));
        }
        preferences(storage).edit().putString("id_token", idToken).apply();
        return Tasks.forResult(new GoogleSignInAccount(idToken));
    }

    static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }
}
