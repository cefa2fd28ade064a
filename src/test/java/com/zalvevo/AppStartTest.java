/*
 * Robolectric tests of app start. A push broadcast must produce analytics events and a
 * notification, and the application's logging tree must forward log lines to the crash-reporting
 * tag. Both tests read what the code logged through ShadowLog, by tag.
 */
package com.zalvevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Only the messages of that tag, in the order they were logged.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void pushMessageLeadsToEventsAndNotification() throws Exception {
        // The push path then starts from a new FcmManager rather than one left over from an
        // earlier test.
        WhatsApplication app = TestSupport.restart();
        // Each event ends with the locale language and SDK level. Building the expected tail from
        // the running configuration keeps the test independent of the device settings Robolectric
        // picks.
        String details = ", Locale=" + app.getResources().getConfiguration().getLocales().get(0).getLanguage()
                + ", SDK Version=" + Build.VERSION.SDK_INT + "}";
        // Drops what start-up logged, so only the events from the push are compared.
        ShadowLog.clear();

        // The broadcast is addressed to the app's package so only its own receiver gets it.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("collapse_key", "sale").putExtra("gcm.notification.title", "Hello")
                .putExtra("gcm.notification.body", "World"));
        // Broadcasts are delivered on the main looper; idling it runs the receiver before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("FCM Message Received {Collapse-Key=sale" + details,
                "FCM Notification Shown {Collapse-Key=sale" + details), logs("Analytics"));
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Hello", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        ShadowLog.clear();
        // Without a title the message is still logged as received, but no second event follows.
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("collapse_key", "quiet"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("FCM Message Received {Collapse-Key=quiet" + details), logs("Analytics"));
    }

    @Test
    public void logLinesFromDebugUpReachTheCrashReporter() throws Exception {
        // The tree's class and constructor, and Timber.Tree's protected log method, are reached by
        // reflection.
        Constructor<?> create = Class.forName("com.zalvevo.WhatsApplication$LoggingTree").getDeclaredConstructor();
        create.setAccessible(true);
        Object tree = create.newInstance();
        Method log = timber.log.Timber.Tree.class.getDeclaredMethod("log", int.class, String.class, String.class, Throwable.class);
        log.setAccessible(true);
        Exception failure = new Exception("boom");
        ShadowLog.clear();

        // The verbose line must not be forwarded. Of the two entries expected, the first is the
        // debug message as "[tag] : message" and the second carries its throwable.
        log.invoke(tree, Log.VERBOSE, "Scan", "started", null);
        log.invoke(tree, Log.DEBUG, "Scan", "done", failure);
        List<ShadowLog.LogItem> forwarded = ShadowLog.getLogsForTag("CrashReporting");
        assertEquals(2, forwarded.size());
        assertEquals("[Scan] : done", forwarded.get(0).msg);
        assertSame(failure, forwarded.get(1).throwable);
    }
}
