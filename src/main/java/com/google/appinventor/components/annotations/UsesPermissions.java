package com.google.appinventor.components.annotations;

/**
 * Names, comma separated, the Android permissions that a component needs in the app's manifest.
 */
public @interface UsesPermissions {
  /**
   * One string holds every name, split at commas.
   */
  String permissionNames();
}
