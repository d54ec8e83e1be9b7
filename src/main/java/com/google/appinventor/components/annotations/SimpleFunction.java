package com.google.appinventor.components.annotations;

/**
 * Marks a method that the blocks can call.
 */
public @interface SimpleFunction {
  /**
   * Empty unless the annotated method gives one.
   */
  String description() default "";
}
