package com.a.a;

import android.util.Log;

/** Plain stand-in for the crash-reporting kit: it writes what it gets to android.util.Log. */
public class a_2 {

    static final String TAG = "CrashReporting";

    /** Sets the user id. */
    public static void pDmbEQWdxEBL8gTGXNeT(String userId) {
        Log.i(TAG, "user " + userId);
    }

    public static void PmAsRCu4EZ37qeooPPW(String message) {
        Log.i(TAG, message);
    }

    public static void PmAsRCu4EZ37qeooPPW(Throwable t) {
        Log.e(TAG, "exception", t);
    }
}
