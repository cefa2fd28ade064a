/*
 * Helpers shared by the tests. restart resets FcmManager and SafeguardManager and runs the
 * application's onCreate again. withText finds a view in a view tree by its exact text.
 */
package com.zalvevo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sybefen.fcm.FcmManager;
import com.sybefen.safeguard.SafeguardManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Helpers for the tests. */
class TestSupport {

    /**
     * Starts the app again in a fresh process state: the maker's singletons outlive Robolectric's
     * application between tests, so they are dropped before onCreate runs again.
     */
    static WhatsApplication restart() throws Exception {
        for (Class<?> type : new Class<?>[] {SafeguardManager.class, FcmManager.class}) {
            // Both classes must have a static field named instance, or getDeclaredField throws;
            // null makes the next getInstance build a new object.
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        WhatsApplication app = (WhatsApplication) RuntimeEnvironment.getApplication();
        // Robolectric's application object is reused; only its onCreate is run again.
        app.onCreate();
        return app;
    }

    /** The view below root that shows the text. */
    static View withText(View root, String text) {
        // contentEquals compares characters, so a styled CharSequence with the same text matches
        // too, but the text must match exactly.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Searches depth-first with children in order; the first match wins, and null means no
            // view shows the text.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
