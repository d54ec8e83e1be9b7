package com.google.appinventor.components.runtime.errors;

/**
 * An error that a component raises to the app; errorType names its kind, as the app's
 * error dialog titles it.
 */
public class YailRuntimeError extends RuntimeException {
  public YailRuntimeError(String message, String errorType) {
    super(message);
  }
}
