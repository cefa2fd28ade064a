/*
 * Base activity that decides in onCreate whether to show its own content or hand off to
 * SafeguardManager's redirection. Subclasses supply showContent and cleanupWhenNotSafeguarded.
 * Because onCreate and onDestroy are final, the check runs before any content, and cleanup runs
 * only for instances that showed content.
 */
package com.sybefen.safeguard;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import timber.log.Timber;

public abstract class SafeguardActivity extends AppCompatActivity {

  /**
   * Set in each onCreate from SafeguardManager.isEnabled. onDestroy reads it to skip cleanup on
   * the redirect path.
   */
  protected boolean safeguardEnabled = false;

  @Override
  public final void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    if (com.google.firebase.a.a_2.PmAsRCu4EZ37qeooPPW().qj7l1zlQ0oYsOzzdcZr2()
        .PmAsRCu4EZ37qeooPPW() == -1) {
      com.google.firebase.a.a_2.PmAsRCu4EZ37qeooPPW().pDmbEQWdxEBL8gTGXNeT();
    }

    safeguardEnabled =
      SafeguardManager.getInstance().isEnabled();

    // isEnabled throws unless SafeguardManager.init has run, so init must come before any subclass
    // is created.
    if (safeguardEnabled) {
      Timber.d("Safeguard is enabled!");
      SafeguardManager.getInstance().startRedirection();
      finish();
    } else {
      Timber.d("Safeguard is not enabled!");
      showContent(savedInstanceState);
    }
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    if (!safeguardEnabled) {
      cleanupWhenNotSafeguarded();
    }
  }

  protected abstract void showContent(Bundle savedInstanceState);
  protected abstract void cleanupWhenNotSafeguarded();
}
