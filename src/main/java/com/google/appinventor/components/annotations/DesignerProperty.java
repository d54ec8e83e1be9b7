package com.google.appinventor.components.annotations;

/**
 * Marks a property setter that the designer shows, with its default and its editor.
 */
public @interface DesignerProperty {
  /**
   * The value the designer starts with, written as text.
   */
  String defaultValue();

  String editorType();
}
