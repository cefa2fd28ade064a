/*
 * Robolectric tests of the launcher and its safeguard switch. Each test writes remote_config.json
 * into the app's files folder, restarts the app so the new config takes effect, and builds
 * MainActivity. An entry under _safeguard_ keyed by this package, enabled and holding both to and
 * icon, must send the user to the redirection screen. Anything less must show the normal content.
 */
package com.zalvevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sybefen.safeguard.SafeguardRedirectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import remove.whatsapp.duplicates.R;

@RunWith(RobolectricTestRunner.class)
public class SafeguardTest {

    /** Publishes the config, starts the app as a user does and opens the launcher. */
    private MainActivity launch(String config) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Written before the restart, so the file is in place when the app starts.
        Files.write(new File(app.getFilesDir(), "remote_config.json").toPath(), config.getBytes("UTF-8"));
        TestSupport.restart();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String entry(String packageName, String values) {
        // For example, entry("p", "\"enabled\": true") gives {"_safeguard_": {"p": {"enabled":
        // true}}}.
        return "{\"_safeguard_\": {\"" + packageName + "\": {" + values + "}}}";
    }

    @Test
    public void launcherButtonsOpenTheGrids() throws Exception {
        MainActivity main = launch("{}");
        main.findViewById(R.id.images).performClick();
        assertEquals(DuplicatedImages.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.videos).performClick();
        assertEquals(DuplicateVideos.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enabledSafeguardRedirectsToItsTarget() throws Exception {
        // A real 8x8 PNG gives the redirect screen an image it can decode, as the drawable assert
        // needs.
        File icon = File.createTempFile("icon", ".png");
        try (FileOutputStream out = new FileOutputStream(icon)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = launch(entry("remove.whatsapp.duplicates",
                "\"enabled\": true, \"to\": \"market://details?id=x.y\", \"icon\": \"" + icon + "\""));
        // With an enabled, complete entry the launcher finishes instead of staying open.
        assertTrue(main.isFinishing());

        Intent redirect = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(SafeguardRedirectionActivity.class.getName(), redirect.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(SafeguardRedirectionActivity.class, redirect).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The icon path taken from the config has to produce a drawable.
        assertNotNull(((ImageView) layout.getChildAt(0)).getDrawable());
        TestSupport.withText(layout, "Open").performClick();
        // Open must start a view of the configured target URI, unchanged.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("market://details?id=x.y", open.getDataString());
    }

    @Test
    public void contentShowsWithoutAWholeEnabledEntry() throws Exception {
        // Each config lacks one thing: this package, enabled true, an object instead of a string,
        // or the icon.
        String[] configs = {
            entry("other.app", "\"enabled\": true, \"to\": \"market://x\", \"icon\": \"i\""),
            entry("remove.whatsapp.duplicates", "\"enabled\": false, \"to\": \"market://x\", \"icon\": \"i\""),
            "{\"_safeguard_\": \"{broken\"}",
            entry("remove.whatsapp.duplicates", "\"enabled\": true, \"to\": \"market://x\""),
        };
        for (String config : configs) {
            MainActivity main = launch(config);
            // The config string is the assert message, so a failure names the case.
            assertFalse(config, main.isFinishing());
            assertNotNull(config, main.findViewById(R.id.images));
        }
    }
}
