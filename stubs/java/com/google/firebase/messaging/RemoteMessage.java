// Stand-in for Firebase's RemoteMessage, read from a push intent's extras: "from" is the sender,
// "gcm.notification.body" the notification's body, and every other extra the data.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private static final String NOTIFICATION_BODY = "gcm.notification.body";
    private final Bundle extras;

    public RemoteMessage(Bundle extras) {
        this.extras = extras;
    }

    public static class a_2 {
        private final String body;

        a_2(String body) {
            this.body = body;
        }

        public String a() {
            return body;
        }
    }

    public String h() {
        return extras.getString("from");
    }

    public Map<String, String> g() {
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            if (!key.equals("from") && !key.equals(NOTIFICATION_BODY)) {
                data.put(key, String.valueOf(extras.get(key)));
            }
        }
        return data;
    }

    public a_2 i() {
        String body = extras.getString(NOTIFICATION_BODY);
        return body == null ? null : new a_2(body);
    }
}
