/*
 * Holds one package's entry as parsed by SafeguardManager: the target, the icon string and the
 * enabled flag. Nothing changes these after construction.
 */
package com.sybefen.safeguard;

class SafeguardInfo {

  private String target;
  private String icon;
  private boolean enabled;

  SafeguardInfo(String target, String icon, boolean enabled) {
    this.target = target;
    this.icon = icon;
    this.enabled = enabled;
  }

  String getTarget() {
    return target;
  }

  String getIcon() {
    return icon;
  }

  boolean isEnabled() {
    return enabled;
  }

}
