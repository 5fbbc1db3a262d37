// Stand-in for the Facebook Graph API request for a token's user (the server is not rebuilt):
// b() answers on the main thread with the asked fields that the token holds (the user's id), or
// null when the token is missing or expired.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final g callback;
    private Bundle parameters = new Bundle();

    public interface g {
        void onCompleted(JSONObject object, j response);
    }

    private GraphRequest(AccessToken accessToken, g callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest a(AccessToken accessToken, g callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void a(Bundle parameters) {
        this.parameters = parameters;
    }

    public void b() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(user(), new j()));
    }

    private JSONObject user() {
        if (accessToken == null || accessToken.k()) {
            return null;
        }
        JSONObject user = new JSONObject();
        for (String field : parameters.getString("fields", "id").split(",")) {
            if (field.trim().equals("id")) {
                try {
                    user.put("id", accessToken.j());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return user;
    }
}
