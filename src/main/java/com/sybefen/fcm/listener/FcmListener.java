/*
 * onMessageReceived comes first for every message; onNotificationShown follows only when a
 * notification was posted.
 */
package com.sybefen.fcm.listener;

/**
 * Told of each push message, by its collapse key.
 */
public interface FcmListener {

  void onNotificationShown(String collapseKey);

  void onMessageReceived(String collapseKey);
}
