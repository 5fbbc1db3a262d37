// Stand-in for the Facebook SDK's AccessToken: the current token is kept in the SDK's preferences.
package com.facebook;

import android.content.SharedPreferences;

public class AccessToken {
    private final String token;
    private final String userId;
    private final long expires;

    public AccessToken(String token, String userId, long expires) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        SharedPreferences preferences = FacebookSdk.preferences();
        String token = preferences.getString("token", null);
        if (token == null) {
            return null;
        }
        return new AccessToken(token, preferences.getString("user_id", null), preferences.getLong("expires", 0));
    }

    public static void setCurrentAccessToken(AccessToken current) {
        if (current == null) {
            FacebookSdk.preferences().edit().clear().apply();
        } else {
            FacebookSdk.preferences().edit().putString("token", current.token).putString("user_id", current.userId)
                    .putLong("expires", current.expires).apply();
        }
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * The SDK's isExpired tests whether now is after the expiry Date, so an equal time is not
     * expired there, unlike in this stub.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() >= expires;
    }
}
