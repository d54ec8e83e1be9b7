package com.google.appinventor.components.runtime;

/**
 * Hands a component's events to the screen that holds it.
 */
public final class EventDispatcher {
  private EventDispatcher() {
  }

  /**
   * Raises the event on the component's screen; answers whether the screen handled it.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    // Goes through the component's own screen, so a component needn't know which Form subclass
    // holds it.
    return component.$form().dispatchEvent(component, eventName, args);
  }
}
