package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * What holds components: it gives them their Android context and screen, and shows their views.
 */
public interface ComponentContainer {
  Activity $context();

  Form $form();

  /**
   * Form stacks the views vertically, in the order they are added.
   */
  void $add(AndroidViewComponent component);
}
