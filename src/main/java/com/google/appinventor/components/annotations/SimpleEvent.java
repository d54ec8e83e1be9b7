package com.google.appinventor.components.annotations;

/**
 * Marks a method that raises an event the blocks can handle.
 */
public @interface SimpleEvent {
}
