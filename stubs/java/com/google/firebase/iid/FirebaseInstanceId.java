// Stand-in for Firebase's FirebaseInstanceId: j() is the instance, b() this install's token, made
// once.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId j() {
        return instance;
    }

    public String b() {
        return token;
    }
}
