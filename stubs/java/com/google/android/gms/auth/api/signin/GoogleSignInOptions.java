// Stand-in for Google sign-in's GoogleSignInOptions: p is the default; the builder a_2 asks for an
// id token for a server client id (a), the email (b), the user id (c) and the profile (d).
package com.google.android.gms.auth.api.signin;

import java.util.ArrayList;

public class GoogleSignInOptions {
    public static final GoogleSignInOptions p = new GoogleSignInOptions(null, new ArrayList<String>());

    final String serverClientId;
    final ArrayList<String> scopes;

    private GoogleSignInOptions(String serverClientId, ArrayList<String> scopes) {
        this.serverClientId = serverClientId;
        this.scopes = scopes;
    }

    public static class a_2 {
        private String serverClientId;
        private final ArrayList<String> scopes;

        public a_2(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            scopes = new ArrayList<>(options.scopes);
        }

        public a_2 a(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        public a_2 b() {
            scopes.add("email");
            return this;
        }

        public a_2 c() {
            scopes.add("openid");
            return this;
        }

        public a_2 d() {
            scopes.add("profile");
            return this;
        }

        public GoogleSignInOptions a() {
            return new GoogleSignInOptions(serverClientId, scopes);
        }
    }
}
