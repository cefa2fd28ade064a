package android.support.v7.app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Stand-in for the support library's alert dialog: its builder hands on to the platform's. */
public class c_2 {

    public static class a_2 {
        private final AlertDialog.Builder builder;

        public a_2(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public void PmAsRCu4EZ37qeooPPW(CharSequence title) {
            builder.setTitle(title);
        }

        public void pDmbEQWdxEBL8gTGXNeT(CharSequence message) {
            builder.setMessage(message);
        }

        public void PmAsRCu4EZ37qeooPPW(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(text, listener);
        }

        public void pDmbEQWdxEBL8gTGXNeT(CharSequence text, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(text, listener);
        }

        public AlertDialog qj7l1zlQ0oYsOzzdcZr2() {
            return builder.show();
        }
    }
}
