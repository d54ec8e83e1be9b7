package com.google.appinventor.components.runtime;

/**
 * A component with no view on the screen.
 */
public abstract class AndroidNonvisibleComponent implements Component {
  protected final Form form;

  /**
   * Holds the screen itself, since it has no view and so no container.
   */
  protected AndroidNonvisibleComponent(Form form) {
    this.form = form;
  }

  @Override
  public Form $form() {
    return form;
  }
}
