package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

/**
 * Marks a component that the designer offers, with what its palette shows of it.
 */
public @interface DesignerComponent {
  int version();

  ComponentCategory category();

  String description();

  /**
   * A component counts as visible unless it sets this.
   */
  boolean nonVisible() default false;

  String iconName() default "";
}
