package com.a.a.a;

import android.util.Log;

/** Plain stand-in for the analytics service: it writes each event to android.util.Log. */
public class a_2 {

    private static final a_2 instance = new a_2();

    public static a_2 qj7l1zlQ0oYsOzzdcZr2() {
        return instance;
    }

    public void PmAsRCu4EZ37qeooPPW(k event) {
        Log.i("Analytics", event.name + " " + event.attributes);
    }
}
