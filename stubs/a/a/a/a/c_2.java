package a.a.a.a;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for the crash-reporting service's start: it notes which kits were started. */
public class c_2 {

    public static void PmAsRCu4EZ37qeooPPW(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i("CrashReporting", "started " + kit.getClass().getName());
        }
    }
}
