/*
 * Checks the sign-in replies Lua gets for Facebook and Google, and how logout resets the state. A
 * successful Facebook login stores the token, so a later login answers at once without a screen;
 * logout clears it, and the next login opens the screen again. Google sign-in asks for the server
 * client id and replies with the id token, while sign-out clears the last signed-in account.
 * Failures reply with an empty id: for Facebook, "cancel" or "error" goes in the token field, and
 * for Google the data string is empty.
 */
package org.cocos2dx.lua;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.yepplay.dominogaple.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The user id comes first and the token second, so calls pass (userId, token).
     */
    private static final String FB_REPLY = "{\"type\":\"fbLogin\",\"id\":\"%s\",\"token\":\"%s\"}";

    /**
     * The login reads the token and user id from these extras, plus an expiry when one is set.
     */
    private static Intent facebookUser(String token, String userId) {
        return new Intent().putExtra("token", token).putExtra("user_id", userId);
    }

    @Test
    public void facebookLoginRepliesWithTheUserAndThenAnswersAtOnce() {
        AppActivity activity = TestApp.launch();

        AppActivity.faceBookLogin(7);
        TestApp.answer(activity, RESULT_OK, facebookUser("T1", "U1"));
        AppActivity.faceBookLogin(8);

        // No second screen was started for id 8, because the stored token answered it.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(List.of("call 7 " + String.format(FB_REPLY, "U1", "T1"),
                "call 8 " + String.format(FB_REPLY, "U1", "T1")), TestApp.lua());
    }

    @Test
    public void facebookLogoutMakesTheNextLoginOpenTheScreen() {
        AppActivity activity = TestApp.launch();
        AppActivity.faceBookLogin(7);
        TestApp.answer(activity, RESULT_OK, facebookUser("T1", "U1"));

        AppActivity.faceBookLogout();
        AppActivity.faceBookLogin(8);

        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        // Only id 7 has replied. Id 8 waits on the screen that logout forced open.
        assertEquals(1, TestApp.lua().size());
    }

    @Test
    public void googleSignInRepliesWithTheIdToken() {
        AppActivity activity = TestApp.launch();

        AppActivity.googleLogin(5);
        Intent screen = TestApp.answer(activity, RESULT_OK, new Intent().putExtra("id_token", "G1"));

        // The screen started for sign-in must ask for the server client id taken from resources.
        assertEquals(activity.getString(R.string.google_server_client_id),
                screen.getStringExtra("server_client_id"));
        assertEquals(List.of("call 5 {\"type\":\"googleLogin\",\"data\":\"G1\"}"), TestApp.lua());
    }

    @Test
    public void googleSignOutForgetsTheAccount() {
        AppActivity activity = TestApp.launch();
        AppActivity.googleLogin(5);
        TestApp.answer(activity, RESULT_OK, new Intent().putExtra("id_token", "G1"));
        assertNotNull(GoogleSignIn.getLastSignedInAccount(activity));

        AppActivity.googleLogout();

        assertNull(GoogleSignIn.getLastSignedInAccount(activity));
    }

    @Test
    public void cancelErrorAndExpiredTokenReplies() {
        AppActivity activity = TestApp.launch();

        AppActivity.faceBookLogin(1);
        TestApp.answer(activity, RESULT_CANCELED, null);
        AppActivity.faceBookLogin(2);
        TestApp.answer(activity, RESULT_OK, new Intent().putExtra("error", "denied"));
        AppActivity.googleLogin(3);
        TestApp.answer(activity, RESULT_CANCELED, null);
        // An expired token gets no user from the Graph request, so the error reply, and the next
        // login opens the screen again.
        AppActivity.faceBookLogin(4);
        // An expiry of 1 ms after the epoch is already past, so this token counts as expired.
        TestApp.answer(activity, RESULT_OK, facebookUser("OLD", "U1").putExtra("expires", 1L));
        // The expired login was not kept, so id 5 opens a screen and gets no reply yet.
        AppActivity.faceBookLogin(5);

        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(List.of("call 1 " + String.format(FB_REPLY, "", "cancel"),
                "call 2 " + String.format(FB_REPLY, "", "error"),
                "call 3 {\"type\":\"googleLogin\",\"data\":\"\"}",
                "call 4 " + String.format(FB_REPLY, "", "error")), TestApp.lua());
    }
}
