package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * A screen of the app. Its components' views stand one below the other, and their events come
 * to {@link #dispatchEvent}, which a screen overrides to handle them.
 */
public class Form extends Activity implements ComponentContainer {
  private LinearLayout layout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // $add uses this layout, so components can only be added after this onCreate has run.
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
  }

  @Override
  public Activity $context() {
    return this;
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(AndroidViewComponent component) {
    layout.addView(component.getView());
  }

  /**
   * Receives an event of one of this screen's components; answers whether it was handled.
   */
  public boolean dispatchEvent(Component component, String eventName, Object... args) {
    // The base screen handles nothing; a subclass returns true for the events it handles.
    return false;
  }
}
