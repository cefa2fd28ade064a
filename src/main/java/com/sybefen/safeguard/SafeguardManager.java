/*
 * Lazily created singleton that needs a Context through init before isEnabled is called. Each
 * isEnabled call reads the "_safeguard_" string from remoteConfig again and parses it as JSON
 * keyed by package name. It keeps this package's entry as a SafeguardInfo. startRedirection then
 * launches SafeguardRedirectionActivity as the root of a new task.
 */
package com.sybefen.safeguard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class SafeguardManager {

  private static SafeguardManager instance;

  private com.google.firebase.a.a_2 remoteConfig;

  private Context context;
  private SafeguardInfo safeguardInfo;

  private boolean initialized;

  private SafeguardManager() {
    Timber.d("SafeguardManager");
    remoteConfig = com.google.firebase.a.a_2.PmAsRCu4EZ37qeooPPW();
  }

  public static SafeguardManager getInstance() {
    if (instance == null) {
      instance = new SafeguardManager();
    }
    return instance;
  }

  /**
   * If the string is empty, has no key for this package, or lacks any of "enabled", "to" and
   * "icon", safeguardInfo keeps its previous value, so an entry from an earlier call survives.
   */
  private void loadRemoteConfig() {
    String safeguardInfo = remoteConfig.PmAsRCu4EZ37qeooPPW("_safeguard_");

    if (!TextUtils.isEmpty(safeguardInfo)) {
      try {

        JSONObject jsonObject = new JSONObject(safeguardInfo);

        if (jsonObject.has(context.getPackageName())) {

          // The package value is read with getString and parsed again. This works whether it is
          // stored as a nested object or as a JSON string.
          JSONObject pack = new JSONObject(
            jsonObject.getString(context.getPackageName())
          );

          boolean enabled = pack.getBoolean("enabled");
          String target   = pack.getString("to");
          String icon     = pack.getString("icon");

          this.safeguardInfo = new SafeguardInfo(
            target, icon, enabled
          );
        }

      } catch (JSONException e) {
        Timber.e(e);
      }
    } else {
      Timber.d("There is no safeguard info.");
    }
  }

  public void init(Context context) {
    // The application context is kept so the singleton never holds the Activity that called init.
    this.context = context.getApplicationContext();
    this.initialized = true;
  }

  public boolean isEnabled() {

    if (!initialized)
      throw new RuntimeException(
        "You must call Safeguard - init(Context) before call this method "
      );

    loadRemoteConfig();

    // initialized is already true here, because the check above throws otherwise. The result is
    // true only when an entry exists and its flag is set.
    return initialized &&
      safeguardInfo != null &&
      safeguardInfo.isEnabled();
  }

  public void startRedirection() {
    Intent intent = new Intent(
      context, SafeguardRedirectionActivity.class
    );
    // NEW_TASK is needed because the context is the application context, not an Activity. Adding
    // CLEAR_TASK makes the redirection activity the only one in that task.
    intent.setFlags(
      Intent.FLAG_ACTIVITY_CLEAR_TASK |
        Intent.FLAG_ACTIVITY_NEW_TASK
    );
    context.startActivity(intent);
  }

  SafeguardInfo getSafeguardInfo() {
    return safeguardInfo;
  }
}
