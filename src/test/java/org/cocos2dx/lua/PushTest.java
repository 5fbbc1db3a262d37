/*
 * Drives the two Firebase services directly under Robolectric and checks what reaches the app. A
 * token refresh must end in AppActivity's static token, which needs a launched activity whose
 * receiver is registered. A message with a notification body shows a notification titled with the
 * app name that opens AppActivity. A data-only message shows nothing and is only logged.
 * Notifications are posted under id 0, so a newer one replaces the older.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;
import com.yepplay.dominogaple.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static void receive(Intent message) {
        // Builds the service with the message as its start intent and delivers it through
        // startCommand with startId 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }

    @Test
    public void refreshedTokenReachesAppActivity() {
        TestApp.launch();

        Robolectric.buildService(MyFirebaseInstanceIDService.class,
                new Intent("com.google.firebase.INSTANCE_ID_EVENT")).create().startCommand(0, 1);
        // The broadcast carrying the new token is delivered through the main looper, so the token
        // is read only after idling.
        TestApp.idle();

        // The token must be non-empty, so that the equality below cannot pass on the field's
        // initial "".
        assertNotEquals("", FirebaseInstanceId.getInstance().getToken());
        assertEquals(FirebaseInstanceId.getInstance().getToken(), AppActivity.getRefreshedToken());
    }

    @Test
    public void messageWithANotificationShowsOneThatOpensAppActivity() throws Exception {
        // The gcm.notification.body extra is what gives this message a notification part.
        receive(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "server")
                .putExtra("gcm.notification.body", "Your turn"));

        Notification notification = notifications().getNotification(0);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your turn", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.icon, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

        // Sending the content intent records the activity it would start, which must be
        // AppActivity.
        notification.contentIntent.send();
        assertEquals(AppActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessageIsLoggedAndANewNotificationReplacesTheLast() {
        receive(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("from", "server").putExtra("score", "3"));
        // A message with only data extras, here score=3, posts nothing and logs the data map as
        // {score=3}.
        assertEquals(0, notifications().size());
        assertTrue(TestApp.logs("MyFCMService").contains("Message data payload: {score=3}"));

        // These intents have no action or sender, yet they still post, so only the body extra
        // matters here.
        receive(new Intent().putExtra("gcm.notification.body", "first"));
        receive(new Intent().putExtra("gcm.notification.body", "second"));
        List<Notification> shown = notifications().getAllNotifications();
        // Both were posted under id 0, so only "second" remains.
        assertEquals(1, shown.size());
        assertEquals("second", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }
}
