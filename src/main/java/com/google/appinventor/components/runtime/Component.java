package com.google.appinventor.components.runtime;

/**
 * A component of a screen.
 */
public interface Component {
  /** Transparent: no colour shows. */
  int COLOR_NONE = 0x00FFFFFF;
  /** The view's own default look. */
  int COLOR_DEFAULT = 0x00000000;
  /** COLOR_NONE as the designer writes it. */
  String DEFAULT_VALUE_COLOR_NONE = "&H00FFFFFF";

  /** The screen that holds this component. */
  Form $form();
}
