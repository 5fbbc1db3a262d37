// Stand-in for the Facebook SDK's Sharer.Result.
package com.facebook.share.d;

public class a_2 {
    private final String postId;

    public a_2(String postId) {
        this.postId = postId;
    }

    public String a() {
        return postId;
    }
}
