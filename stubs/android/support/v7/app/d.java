package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

/** Stand-in for the support library's base activity: a platform Activity with its action bar. */
public class d extends Activity {

    public a_2 cZw8UOEFaiV3vbAAwVo() {
        return new a_2(getActionBar());
    }

    /** The action bar of the screen. */
    public static class a_2 {
        private final ActionBar bar;

        a_2(ActionBar bar) {
            this.bar = bar;
        }

        /** Shows the Up arrow. */
        public void PmAsRCu4EZ37qeooPPW(boolean showUp) {
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(showUp);
            }
        }
    }
}
