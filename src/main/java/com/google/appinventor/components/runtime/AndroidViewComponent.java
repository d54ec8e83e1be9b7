package com.google.appinventor.components.runtime;

import android.view.View;

/**
 * A component that shows an Android view in its container.
 */
public abstract class AndroidViewComponent implements Component {
  protected final ComponentContainer container;

  protected AndroidViewComponent(ComponentContainer container) {
    this.container = container;
  }

  /**
   * Form.$add puts this view into the screen's layout.
   */
  public abstract View getView();

  /**
   * Asks the container each time, so this always matches the container's screen.
   */
  @Override
  public Form $form() {
    return container.$form();
  }
}
