package com.google.firebase.a;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the remote config service. The file remote_config.json in the app's files folder
 * stands in for the values published on the config server: fetch reads it, activation makes the
 * fetched values the active ones, and a value is the active one, else the default, else "".
 */
public class a_2 {

    private static a_2 instance;

    private final Context context;
    private final Map<String, String> defaults = new HashMap<>();
    private JSONObject fetched, active;
    private int lastFetchStatus = 0;

    private a_2(Context context) {
        this.context = context;
    }

    /** The instance of the running application. */
    public static synchronized a_2 PmAsRCu4EZ37qeooPPW() {
        Context application = currentApplication();
        if (instance == null || instance.context != application) {
            instance = new a_2(application);
        }
        return instance;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets the defaults from an XML resource of entries, each with a key and a value. */
    public void PmAsRCu4EZ37qeooPPW(int xmlRes) {
        try (XmlResourceParser parser = context.getResources().getXml(xmlRes)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag)) {
                    defaults.put(key, parser.getText());
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable defaults", e);
        }
    }

    /** Makes the fetched values the active ones; false when nothing was fetched. */
    public boolean pDmbEQWdxEBL8gTGXNeT() {
        if (fetched == null) {
            return false;
        }
        // Unlike the real service, which returns false when the fetched values are already active,
        // this returns true on every call after any fetch.
        active = fetched;
        return true;
    }

    /** Fetches the published values. */
    public void eOkkkbRE7DlAyZzppcoA() {
        // Reads the file at once on the calling thread, where the real fetch runs asynchronously;
        // a missing or malformed file counts as a failure.
        try {
            File file = new File(context.getFilesDir(), "remote_config.json");
            fetched = new JSONObject(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
            lastFetchStatus = -1;
        } catch (Exception e) {
            lastFetchStatus = 1;
        }
    }

    public String PmAsRCu4EZ37qeooPPW(String key) {
        if (active != null && active.has(key)) {
            return active.optString(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }

    /** About the last fetch. */
    public Info qj7l1zlQ0oYsOzzdcZr2() {
        return new Info();
    }

    public class Info {
        /** The last fetch status: -1 success, 1 failure, 0 none yet. */
        public int PmAsRCu4EZ37qeooPPW() {
            // Never gives the throttled status 2 that the real service can report.
            return lastFetchStatus;
        }
    }
}
