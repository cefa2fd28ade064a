/*
 * Reads the collapse key, title and body extras of the push broadcast and passes them to the
 * process-wide FcmManager. A missing extra arrives as null, and a missing title means no
 * notification is posted.
 */
package com.sybefen.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the broadcast that carries a push message and hands the message to FcmManager.
 */
public class FcmReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    FcmManager.getInstance(context).onMessage(
      intent.getStringExtra("collapse_key"),
      intent.getStringExtra("gcm.notification.title"),
      intent.getStringExtra("gcm.notification.body")
    );
  }
}
