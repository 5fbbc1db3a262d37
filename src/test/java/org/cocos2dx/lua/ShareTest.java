/*
 * Checks the replies Lua gets from the three sharing entry points, answering each screen they open
 * with TestApp.answer. Link shares put the link in the screen's data and reply with the post id.
 * The game request carries the app name as its message and replies with the request id and
 * recipients. The error field is "0" on success, "1" on cancel and "2" on an error extra, and only
 * the share reply carries errorMsg.
 */
package org.cocos2dx.lua;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.yepplay.dominogaple.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private static final String LINK = "https://example.com/room/42";

    @Test
    public void shareALinkRepliesWithThePostId() {
        AppActivity activity = TestApp.launch();

        AppActivity.faceBookShare(LINK, 11);
        // RESULT_OK with a post_id extra is a completed post. The returned intent is the screen
        // that share started.
        Intent screen = TestApp.answer(activity, RESULT_OK, new Intent().putExtra("post_id", "P1"));

        assertEquals(LINK, screen.getDataString());
        assertEquals(List.of("call 11 {\"type\":\"fbShare\",\"error\":\"0\",\"id\":\"P1\"}"), TestApp.lua());
    }

    @Test
    public void shareAnInvitationCodeRepliesWithThePostId() {
        AppActivity activity = TestApp.launch();

        AppActivity.faceBookShareInvitationCode(LINK + "?code=ABC", 12);
        Intent screen = TestApp.answer(activity, RESULT_OK, new Intent().putExtra("post_id", "P2"));

        assertEquals(LINK + "?code=ABC", screen.getDataString());
        assertEquals(List.of("call 12 {\"type\":\"fbShare\",\"error\":\"0\",\"id\":\"P2\"}"), TestApp.lua());
    }

    @Test
    public void gameRequestRepliesWithTheRequestAndItsRecipients() {
        AppActivity activity = TestApp.launch();

        AppActivity.faceBookInvite(13);
        // The recipients come back as the list's toString text, "[111, 222]", inside a JSON string
        // rather than as an array.
        Intent screen = TestApp.answer(activity, RESULT_OK, new Intent().putExtra("request_id", "R1")
                .putStringArrayListExtra("to", new ArrayList<>(List.of("111", "222"))));

        assertEquals(activity.getString(R.string.app_name), screen.getStringExtra("message"));
        assertEquals(List.of("call 13 {\"type\":\"fbInvite\",\"error\":\"0\",\"id\":\"R1\",\"recipients\":\"[111, 222]\"}"),
                TestApp.lua());
    }

    @Test
    public void cancelAndErrorReplies() {
        AppActivity activity = TestApp.launch();
        Intent error = new Intent().putExtra("error", "no network");

        AppActivity.faceBookShare(LINK, 1);
        // A null data intent with RESULT_CANCELED gives the cancel reply, error "1".
        TestApp.answer(activity, RESULT_CANCELED, null);
        AppActivity.faceBookShare(LINK, 2);
        TestApp.answer(activity, RESULT_OK, error);
        AppActivity.faceBookInvite(3);
        TestApp.answer(activity, RESULT_CANCELED, null);
        AppActivity.faceBookInvite(4);
        TestApp.answer(activity, RESULT_OK, error);

        // Replies arrive in call order, each under the id set just before its screen opened.
        assertEquals(List.of("call 1 {\"type\":\"fbShare\",\"error\":\"1\"}",
                "call 2 {\"type\":\"fbShare\",\"error\":\"2\",\"errorMsg\":\"no network\"}",
                "call 3 {\"type\":\"fbInvite\",\"error\":\"1\"}",
                "call 4 {\"type\":\"fbInvite\",\"error\":\"2\"}"), TestApp.lua());
    }
}
