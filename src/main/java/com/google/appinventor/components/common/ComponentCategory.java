package com.google.appinventor.components.common;

/**
 * The palette drawer a component is listed in.
 */
public enum ComponentCategory {
  /**
   * DesignerComponent.category picks one of these per component.
   */
  USERINTERFACE,
  ADVANCED
}
