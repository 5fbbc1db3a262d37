// Stand-in for the Facebook SDK's GameRequestDialog (the request screen is not rebuilt): b(content)
// starts the request screen for a result, whose "request_id" and "to" extras are the request id and
// its recipients.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.d;
import com.facebook.e;
import com.facebook.share.model.GameRequestContent;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    public static final int REQUEST_CODE = 1103;
    private final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public static class c_2 {
        private final String requestId;
        private final List<String> recipients;

        public c_2(String requestId, List<String> recipients) {
            this.requestId = requestId;
            this.recipients = recipients;
        }

        public String a() {
            return requestId;
        }

        public List<String> b() {
            return recipients;
        }
    }

    public void a(d callbackManager, e<c_2> callback) {
        callbackManager.register(REQUEST_CODE, callback, data -> {
            ArrayList<String> to = data.getStringArrayListExtra("to");
            return new c_2(data.getStringExtra("request_id"), to == null ? new ArrayList<String>() : to);
        });
    }

    public void b(GameRequestContent content) {
        Intent intent = new Intent("com.facebook.GAME_REQUEST").putExtra("message", content.getMessage());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
