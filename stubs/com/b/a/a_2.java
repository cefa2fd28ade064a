package com.b.a;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the confirm dialog library: a platform Dialog with a title, a message and two
 * buttons; a button calls its callback with itself and the dialog, and the callback dismisses it.
 */
public class a_2 {

    private final Dialog dialog;

    a_2(Dialog dialog) {
        this.dialog = dialog;
    }

    /** Shows the dialog. */
    public void spkqp1iEFKWS4J6BPr3X() {
        dialog.show();
    }

    /** Called when the negative button is pressed. */
    public interface b_2 {
        void PmAsRCu4EZ37qeooPPW(View view, Dialog dialog);
    }

    /** Called when the positive button is pressed. */
    public interface c_2 {
        void PmAsRCu4EZ37qeooPPW(View view, Dialog dialog);
    }

    public static class a_3 {
        private final Context context;
        private final Button negative, positive;
        private final TextView content;
        private CharSequence title;
        private b_2 onNegative;
        private c_2 onPositive;

        public a_3(Context context) {
            this.context = context;
            negative = new Button(context);
            positive = new Button(context);
            content = new TextView(context);
        }

        public a_3 qj7l1zlQ0oYsOzzdcZr2(CharSequence title) {
            this.title = title;
            return this;
        }

        public a_3 eOkkkbRE7DlAyZzppcoA(CharSequence text) {
            content.setText(text);
            return this;
        }

        public a_3 pDmbEQWdxEBL8gTGXNeT(int colorRes) {
            negative.setTextColor(context.getColor(colorRes));
            return this;
        }

        public a_3 pDmbEQWdxEBL8gTGXNeT(CharSequence text) {
            negative.setText(text);
            return this;
        }

        public a_3 PmAsRCu4EZ37qeooPPW(b_2 callback) {
            onNegative = callback;
            return this;
        }

        public a_3 PmAsRCu4EZ37qeooPPW(int colorRes) {
            positive.setTextColor(context.getColor(colorRes));
            return this;
        }

        public a_3 PmAsRCu4EZ37qeooPPW(CharSequence text) {
            positive.setText(text);
            return this;
        }

        public a_3 PmAsRCu4EZ37qeooPPW(c_2 callback) {
            onPositive = callback;
            return this;
        }

        /** Builds the dialog. */
        public a_2 PGjU4mizVaF82ypln2cI() {
            final Dialog dialog = new Dialog(context);
            dialog.setTitle(title);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setPadding(32, 32, 32, 32);
            layout.addView(content);
            layout.addView(negative);
            layout.addView(positive);
            dialog.setContentView(layout);
            negative.setOnClickListener(v -> onNegative.PmAsRCu4EZ37qeooPPW(v, dialog));
            positive.setOnClickListener(v -> onPositive.PmAsRCu4EZ37qeooPPW(v, dialog));
            return new a_2(dialog);
        }
    }
}
