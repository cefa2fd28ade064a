/*
 * Takes each push message from FcmReceiver and tells the listener it arrived. When the message has
 * a title, it also posts a notification and tells the listener again. One instance serves the
 * process and keeps the application context of the first caller. setListener must run before the
 * first message, because onMessage calls the listener without a null check.
 */
package com.sybefen.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.sybefen.fcm.listener.FcmListener;

/**
 * Process-wide handler of push messages. The listener hears of each message, and of each
 * notification shown for a message that carries a title.
 */
public class FcmManager {

  private static final String CHANNEL = "fcm";

  private static FcmManager instance;

  private Context context;
  private FcmListener listener;

  private FcmManager(Context context) {
    this.context = context.getApplicationContext();
  }

  public static FcmManager getInstance(Context context) {
    if (instance == null) {
      instance = new FcmManager(context);
    }
    return instance;
  }

  public void setListener(FcmListener listener) {
    this.listener = listener;
  }

  void onMessage(String collapseKey, String title, String body) {
    listener.onMessageReceived(collapseKey);

    if (title == null) {
      return;
    }

    NotificationManager manager =
      (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    Notification.Builder builder;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // From Android O a notification needs a channel, and creating one again with the same id
      // changes nothing, so this runs on every message.
      manager.createNotificationChannel(
        new NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_DEFAULT)
      );
      builder = new Notification.Builder(context, CHANNEL);
    } else {
      //noinspection deprecation
      builder = new Notification.Builder(context);
    }
    // The collapse key is the tag and the id is always 0, so a later message with the same key
    // replaces the earlier notification instead of adding a second one.
    manager.notify(collapseKey, 0, builder
      .setSmallIcon(android.R.drawable.stat_notify_chat)
      .setContentTitle(title)
      .setContentText(body)
      .setAutoCancel(true)
      .build());

    listener.onNotificationShown(collapseKey);
  }
}
