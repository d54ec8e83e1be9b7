package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.MediaUtil;
import com.google.appinventor.components.runtime.util.ViewUtil;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.IOException;

/**
 * This component displays a spinner. Upon clicking on the spinner, it will
 * display a drop down view with different elements and present value.
 *
 */
@DesignerComponent(version = 1,
    description = "SpinnerPicker provide a quick way to select one item from a set. Touching the SpinnerPicker displays a dropdown menu with all other available values, from which you select one of the available items",
    category = ComponentCategory.USERINTERFACE
)
@SimpleObject
public class SpinnerPicker extends AndroidViewComponent implements AdapterView.OnItemSelectedListener {

  private static String DEFAULT_TITLE = "Enter Selection";
  private static String DEFAULT_VALUES = "Option 1,Option 2,Option 3";
  private int backgroundColor;
  private String imagePath = "";
  private final Spinner view;
  private Drawable defaultButtonDrawable;
  private Drawable backgroundImageDrawable;
  private String selectedItem;
  private YailList items;
  /**
   * Set to false whenever the adapter is replaced. The first onItemSelected after that is
   * swallowed, so AfterPicking fires only for later selections.
   */
  private boolean isInitialized;
  /**
   * Creates a new SpinnerPicker component that is open for selection
   */
  public SpinnerPicker(ComponentContainer container) {
    super(container);

    view = new Spinner(container.$context());
    container.$add(this);
    isInitialized = false;
    Title(DEFAULT_TITLE);
    ElementsFromString(DEFAULT_VALUES);
    // Must be captured before BackgroundColor runs, because BackgroundColor replaces the
    // background. The saved drawable is what COLOR_DEFAULT restores later.
    defaultButtonDrawable = getView().getBackground();
    BackgroundColor(Component.COLOR_NONE);
    // Registered last, so the setup calls above cannot reach the listener.
    view.setOnItemSelectedListener(this);
  }

  /**
   * Opens the SpinnerPicker, as though the user clicked on it.
   */
  @SimpleFunction(description = "Opens the SpinnerPicker, as though the user clicked on it.")
  public void Open() {
    view.performClick();
  }

  /**
   * Specifies the elements for selection as a comma separated value string
   */
  @DesignerProperty(defaultValue="Option 1,Option 2,Option 3", editorType="string")
  @SimpleProperty(category=PropertyCategory.BEHAVIOR)
  public void ElementsFromString(String itemstring) {
    if (itemstring.length() == 0) {
      items = new YailList();
    } else {
      // The pattern drops spaces around commas, so "a , b,c" gives [a, b, c]. An empty string is
      // handled separately to yield no items instead of one empty item.
      items = YailList.makeList(itemstring.split(" *, *"));
    }
    Elements(items);
  }

  /**
   * Specifies the elements for selection
   */
  @SimpleProperty
  public void Elements(YailList itemList) {
    for (Object o : itemList.toStringArray()) {
      if (!(o instanceof String)) {
        throw new YailRuntimeError("Items passed to SpinnerPicker must be Strings",
            "Error");
      }
    }
    items = itemList;
    ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(container.$context(),
        android.R.layout.simple_spinner_item, itemList.toStringArray());
    // A new adapter clears the cached selection and re-arms the skip of the first selection
    // callback.
    isInitialized = false;
    selectedItem = null;
    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    view.setAdapter(adapter);
  }

  /**
   * Returns the elements for this picker
   */
  @SimpleProperty(category=PropertyCategory.BEHAVIOR)
  public YailList Elements() {
    return items;
  }

  /**
   * Sets the title of the Spinner.
   * If left blank, then Spinner title bar will be hidden
   */
  @DesignerProperty(defaultValue="Please Select", editorType="string")
  @SimpleProperty(
      description = "Sets the title of the Spinner. If left blank, then Spinner title bar will be hidden")
  public void Title(String title) {
    title = title.trim();
    view.setPrompt(title);
  }

  /**
   * Returns the title
   */
  @SimpleProperty(category=PropertyCategory.BEHAVIOR)
  public String Title() {
    return view.getPrompt().toString();
  }

  /**
   * Returns the current element
   */
  @SimpleProperty(category=PropertyCategory.BEHAVIOR)
  public String Selection() {
    if (selectedItem == null) {
      // This needs to return the current display
      // Default to first element, instead of containing DEFAULT_TITLE ("" if there is none)
      selectedItem = view.getCount() == 0 ? "" : (String) view.getItemAtPosition(0);
    }
    return selectedItem;
  }

  @DesignerProperty(defaultValue="Option 1", editorType="string")
  @SimpleProperty
  public void Selection(String element) {
    @SuppressWarnings("unchecked")
    ArrayAdapter<CharSequence> adapter = (ArrayAdapter<CharSequence>) view.getAdapter();
    // Matches the element by equality against the adapter's items. A missing element gives
    // position -1.
    int position = adapter.getPosition(element);
    view.setSelection(position);
  }

  @Override
  public View getView() {
    return view;
  }

  @SimpleEvent
  public void AfterPicking(String item) {
    EventDispatcher.dispatchEvent(this, "AfterPicking", item);
  }

  /**
   * Returns the component's background color as an alpha-red-green-blue
   * integer.
   */
  @SimpleProperty(
      category = PropertyCategory.APPEARANCE,
      description = "Returns the component's background color")
  public int BackgroundColor() {
    return backgroundColor;
  }

  /**
   * Specifies the component's background color as an alpha-red-green-blue
   * integer. The background color will not be visible if an Image
   * is being displayed.
   */
  @DesignerProperty(defaultValue = Component.DEFAULT_VALUE_COLOR_NONE, editorType =
      "color")
  @SimpleProperty(
      description = "Specifies the component's background color. The background color " +
          "will not be visible if an Image is being displayed.")
  public void BackgroundColor(int argb) {
    backgroundColor = argb;
    // Applies the color at once. updateAppearance may then cover it with the image or with the
    // default drawable.
    getView().setBackgroundColor(argb);
    updateAppearance();
  }

  /**
   * Returns the path of the component's image.  If there is both an
   * Image and a BackgroundColor, only the Image will be visible.
   */
  @SimpleProperty(category = PropertyCategory.APPEARANCE)
  public String Image() {
    return imagePath;
  }

  /**
   * Specifies the path of the component's image.  If there is both an
   * Image and a BackgroundColor, only the Image will be visible.
   */
  @DesignerProperty(defaultValue = "", editorType = "asset")
  @SimpleProperty(
      description = "Specifies the path of the component's image.  If there is both "
          + "an Image and a BackgroundColor, only the Image will be visible.")
  public void Image(String path) {
    // Reloads when the path changes or no drawable is held, so setting the same path again retries
    // a load that failed.
    if (!path.equals(imagePath) || backgroundImageDrawable == null) {
      imagePath = (path == null) ? "" : path;
      // Cleared before loading so a failed load leaves no stale image. The IOException is
      // swallowed, and the color is shown instead.
      backgroundImageDrawable = null; // in case we fail.

      if (imagePath.length() > 0) {
        try {
          backgroundImageDrawable = MediaUtil.getBitmapDrawable(container.$form(), imagePath);
        } catch (IOException ioe) {
        }
      }
      updateAppearance();
    }
  }

  /**
   * The image always wins over the color. COLOR_DEFAULT restores the platform drawable, and any
   * other color first removes the drawable, then paints the color.
   */
  private void updateAppearance() {
    if (backgroundImageDrawable == null) {
      if (backgroundColor == Component.COLOR_DEFAULT) {
        // To correctly set the default button appearance we have to set the
        // background drawable.
        ViewUtil.setBackgroundDrawable(getView(), defaultButtonDrawable);
      } else {
        ViewUtil.setBackgroundDrawable(getView(), null);
        getView().setBackgroundColor(backgroundColor);
      }
    } else {
      ViewUtil.setBackgroundImage(getView(), backgroundImageDrawable);
    }
  }

  @Override
  public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
    if (!isInitialized) {
      isInitialized = true;
    } else {
      // Stored before the event is raised, so Selection returns the new item inside the
      // AfterPicking handler.
      selectedItem = parent.getItemAtPosition(pos).toString();
      AfterPicking(selectedItem);
    }
  }

  @Override
  public void onNothingSelected(AdapterView<?> parent) {
  }

}
