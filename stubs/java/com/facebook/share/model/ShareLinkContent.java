// Stand-in for the Facebook SDK's ShareLinkContent and its builder b_2.
package com.facebook.share.model;

import android.net.Uri;

public class ShareLinkContent {
    private final Uri link;

    private ShareLinkContent(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }

    public static class b_2 {
        private Uri link;

        public b_2 a(Uri link) {
            this.link = link;
            return this;
        }

        public ShareLinkContent a() {
            return new ShareLinkContent(link);
        }
    }
}
