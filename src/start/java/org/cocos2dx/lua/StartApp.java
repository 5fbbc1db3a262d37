package org.cocos2dx.lua;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric, its Android host here: MainApplication, then AppActivity,
 * whose log goes to standard output. Run with: mvn -q test-compile exec:java@start
 */
public class StartApp {

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() {
            Robolectric.buildActivity(AppActivity.class).setup();
            ShadowLooper.idleMainLooper();
            System.out.println("AppActivity started");
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
