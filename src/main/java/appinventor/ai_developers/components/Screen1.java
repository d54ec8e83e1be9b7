/*
 * Creates the start screen's two components once the base Form has built its vertical layout, and
 * turns the picker's AfterPicking event into the window title.
 */
package appinventor.ai_developers.components;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.FileManager;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.SpinnerPicker;

/**
 * The app's start screen: a FileManager and a SpinnerPicker. Picking an item shows it as the title.
 */
public class Screen1 extends Form {
  public FileManager FileManager1;
  public SpinnerPicker SpinnerPicker1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The base onCreate makes the layout that $add fills, so it must run before the components are
    // built.
    super.onCreate(savedInstanceState);
    FileManager1 = new FileManager(this);
    SpinnerPicker1 = new SpinnerPicker(this);
  }

  @Override
  public boolean dispatchEvent(Component component, String eventName, Object... args) {
    if (component == SpinnerPicker1 && eventName.equals("AfterPicking")) {
      setTitle((String) args[0]);
      return true;
    }
    return false;
  }
}
