/*
 * Keeps one instance per process, created on the first getInstance call with that caller's
 * application context. Contexts passed on later calls are ignored, and init only sets a flag.
 */
package com.sybefen.generics.core;

import android.content.Context;

/**
 * Process-wide holder for the generic features. It keeps the application context, so it does not
 * hold on to an Activity.
 */
public class GenericsManager {

  private static GenericsManager instance;

  private Context context;
  private boolean initialized;

  private GenericsManager(Context context) {
    this.context = context.getApplicationContext();
  }

  public static GenericsManager getInstance(Context context) {
    if (instance == null) {
      instance = new GenericsManager(context);
    }
    return instance;
  }

  public void init() {
    this.initialized = true;
  }
}
