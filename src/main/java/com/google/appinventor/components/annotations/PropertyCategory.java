package com.google.appinventor.components.annotations;

/**
 * The group a property is shown under in the designer.
 */
public enum PropertyCategory {
  /**
   * SimpleProperty puts a property here when no category is given.
   */
  BEHAVIOR,
  APPEARANCE
}
