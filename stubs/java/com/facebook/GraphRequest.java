// Stand-in for the Facebook Graph API request for a token's user (the server is not rebuilt):
// executeAsync() answers on the main thread with the asked fields that the token holds (the user's
// id), or null when the token is missing or expired.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(user(), new GraphResponse()));
    }

    private JSONObject user() {
        if (accessToken == null || accessToken.isExpired()) {
            return null;
        }
        JSONObject user = new JSONObject();
        for (String field : parameters.getString("fields", "id").split(",")) {
            if (field.trim().equals("id")) {
                try {
                    user.put("id", accessToken.getUserId());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return user;
    }
}
