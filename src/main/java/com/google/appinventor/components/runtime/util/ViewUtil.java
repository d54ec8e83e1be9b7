package com.google.appinventor.components.runtime.util;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Helpers for components' views.
 */
public final class ViewUtil {
  private ViewUtil() {
  }

  /** Sets the view's background; null takes it away. */
  public static void setBackgroundDrawable(View view, Drawable drawable) {
    // A null drawable clears the background.
    view.setBackground(drawable);
  }

  /** Shows the image as the view's background. */
  public static void setBackgroundImage(View view, Drawable drawable) {
    // Shares the colour setter, so an image replaces any colour background.
    setBackgroundDrawable(view, drawable);
  }
}
