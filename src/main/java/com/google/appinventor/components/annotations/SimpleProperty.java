package com.google.appinventor.components.annotations;

/**
 * Marks a property getter or setter that the blocks can use.
 */
public @interface SimpleProperty {
  /**
   * Unless set, the property is listed under BEHAVIOR.
   */
  PropertyCategory category() default PropertyCategory.BEHAVIOR;

  String description() default "";
}
