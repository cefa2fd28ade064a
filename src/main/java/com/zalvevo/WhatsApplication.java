/*
 * Runs the app's start-up sequence when the process is created. onCreate calls a library
 * initializer, plants a Timber tree, stores a remote config instance in a static field, loads its
 * defaults from an XML resource and calls it, then starts two managers. It then registers an FCM
 * listener that logs an event for each shown notification or received message, and ends with one
 * more call on the remote config.
 */
package com.zalvevo;

import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.a.a.a.k;
import com.google.firebase.iid.FirebaseInstanceId;
import com.sybefen.fcm.FcmManager;
import com.sybefen.fcm.listener.FcmListener;
import com.sybefen.generics.core.GenericsManager;
import com.sybefen.safeguard.SafeguardManager;

import remove.whatsapp.duplicates.R;
import timber.log.Timber;

public class WhatsApplication extends Application {

    /**
     * Shared static, null until onCreate assigns it.
     */
    protected static com.google.firebase.a.a_2 remoteConfig;

    protected void applyRemoteDefaults() {
        remoteConfig.PmAsRCu4EZ37qeooPPW(R.xml.remote_defaults);
    }

    void initGenerics() {
        Timber.d("Default initialization : Generics");
        GenericsManager.getInstance(this).init();
    }

    private void initSafeguard() {
        Timber.d("Default initialization : Safeguard");
        SafeguardManager.getInstance().init(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        a.a.a.a.c_2.PmAsRCu4EZ37qeooPPW(this, new com.a.a.a_2());

        // Planted early so the Timber calls made by the init methods below go through LoggingTree.
        Timber.plant(new LoggingTree());

        remoteConfig = com.google.firebase.a.a_2.PmAsRCu4EZ37qeooPPW();
        // Must follow the assignment above or it would dereference a null field.
        applyRemoteDefaults();

        remoteConfig.pDmbEQWdxEBL8gTGXNeT();

        initSafeguard();
        initGenerics();

        initFcm();

        remoteConfig.eOkkkbRE7DlAyZzppcoA();
    }

    protected void initFcm() {
        Timber.i("Override initialization : FCM");
        FcmManager.getInstance(this).setListener(new FcmListener() {
            @Override
            public void onNotificationShown(String collapseKey) {
                logFcmEvent("FCM Notification Shown", collapseKey);
            }

            @Override
            public void onMessageReceived(String collapseKey) {
                logFcmEvent("FCM Message Received", collapseKey);
            }

            private void logFcmEvent(String eventName, String collapseKey) {
                String locale;
                // getLocales exists from API 24 (N); older releases fall back to the deprecated
                // single locale field.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    locale = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
                } else {
                    //noinspection deprecation
                    locale = Resources.getSystem().getConfiguration().locale.getLanguage();
                }

                // Each event carries the collapse key, the system language code such as "en" and
                // the SDK level as text, such as "28".
                com.a.a.a.a_2.qj7l1zlQ0oYsOzzdcZr2().PmAsRCu4EZ37qeooPPW(new k(eventName)
                        .PmAsRCu4EZ37qeooPPW("Collapse-Key", collapseKey)
                        .PmAsRCu4EZ37qeooPPW("Locale", locale)
                        .PmAsRCu4EZ37qeooPPW("SDK Version", String.valueOf(android.os.Build.VERSION.SDK_INT)));
            }
        });
    }

    // Forwards log lines of debug level and above to the crash reporter
    private static class LoggingTree extends Timber.Tree {

        LoggingTree() {
            // Runs once, when onCreate plants the tree, passing a value read from
            // FirebaseInstanceId.
            com.a.a.a_2.pDmbEQWdxEBL8gTGXNeT(FirebaseInstanceId.getInstance().pDmbEQWdxEBL8gTGXNeT());
        }

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            if (priority >= Log.DEBUG) {
                // For tag "Main" and message "done" the line sent is "[Main] : done"; the
                // throwable, if any, goes in a separate call.
                String identifier = "[" + tag + "] : " + message;
                com.a.a.a_2.PmAsRCu4EZ37qeooPPW(identifier);

                if (t != null) {
                    com.a.a.a_2.PmAsRCu4EZ37qeooPPW(t);
                }
            }
        }
    }
}
