// Stand-in for the Facebook SDK's ShareDialog (the share screen is not rebuilt): b(content) starts
// the share screen for a result, whose "post_id" extra is the post id.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.d;
import com.facebook.e;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public static final int REQUEST_CODE = 1102;
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean c(Class<?> contentType) {
        return ShareLinkContent.class.isAssignableFrom(contentType);
    }

    public void a(d callbackManager, e<com.facebook.share.d.a_2> callback) {
        callbackManager.register(REQUEST_CODE, callback,
                data -> new com.facebook.share.d.a_2(data.getStringExtra("post_id")));
    }

    public void b(ShareLinkContent content) {
        activity.startActivityForResult(new Intent("com.facebook.SHARE", content.getLink()), REQUEST_CODE);
    }
}
