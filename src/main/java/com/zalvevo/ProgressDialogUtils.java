/*
 * Lets a caller keep one dialog across scans: pass the returned dialog back in and it is shown
 * again instead of a new one being built.
 */
package com.zalvevo;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogUtils {

    /**
     * Shows the given dialog, or a new one that can't be cancelled when given null.
     */
    public static ProgressDialog show(ProgressDialog dialog, Activity activity) {
        if (dialog == null) {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("Scanning...");
            dialog.setCancelable(false);
        }
        dialog.show();
        return dialog;
    }
}
