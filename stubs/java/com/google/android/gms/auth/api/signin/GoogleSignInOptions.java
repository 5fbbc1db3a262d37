// Stand-in for Google sign-in's GoogleSignInOptions: DEFAULT_SIGN_IN is the default; the Builder asks
// for an id token for a server client id, the email, the user id and the profile.
package com.google.android.gms.auth.api.signin;

import java.util.ArrayList;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, new ArrayList<String>());

    final String serverClientId;
    final ArrayList<String> scopes;

    private GoogleSignInOptions(String serverClientId, ArrayList<String> scopes) {
        this.serverClientId = serverClientId;
        this.scopes = scopes;
    }

    public static class Builder {
        private String serverClientId;
        private final ArrayList<String> scopes;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            scopes = new ArrayList<>(options.scopes);
        }

        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public Builder requestEmail() {
            scopes.add("email");
            return this;
        }

        public Builder requestId() {
            scopes.add("openid");
            return this;
        }

        public Builder requestProfile() {
            scopes.add("profile");
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, scopes);
        }
    }
}
