package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

/** Launches the app as the program does and reads what reached Lua. */
final class TestApp {

    static AppActivity launch() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The calls of Lua functions, as "call <id> <json>". */
    static List<String> lua() {
        List<String> calls = new ArrayList<>();
        for (String message : logs("Cocos2dxLuaJavaBridge")) {
            if (message.startsWith("call ")) {
                calls.add(message);
            }
        }
        return calls;
    }

    /** Answers the screen that the activity started last for a result, and returns its intent. */
    static Intent answer(Activity activity, int resultCode, Intent data) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(started.intent, resultCode, data);
        idle();
        return started.intent;
    }
}
