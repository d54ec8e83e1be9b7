/*
 * Starts Screen1 under Robolectric and checks SpinnerPicker1 both through its block properties and
 * through the Spinner view it shows. The first group covers placement, elements, title, selection,
 * opening the drop-down and background. The second covers empty element text, a return to the
 * default background and a missing image.
 */
package appinventor.ai_developers.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ListPopupWindow;
import android.widget.Spinner;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.SpinnerPicker;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SpinnerPickerTest {
  private Screen1 screen;
  private SpinnerPicker picker;
  private Spinner view;

  @Before
  public void startScreen1() {
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
    picker = screen.SpinnerPicker1;
    view = (Spinner) picker.getView();
  }

  // The jobs

  @Test
  public void showsOnScreen1WithTheDefaultOptionsAndNoPickAtFirstLayout() {
    ViewGroup content = screen.findViewById(android.R.id.content);
    // The content frame's first child is the Form's vertical layout, and the picker's Spinner is
    // expected as its first entry.
    assertSame(view, ((ViewGroup) content.getChildAt(0)).getChildAt(0));
    assertEquals(Arrays.asList("Option 1", "Option 2", "Option 3"), picker.Elements());
    assertEquals("Option 1", picker.Selection());
    // The title is still the default here, so no AfterPicking reached Screen1 when the view was
    // first laid out.
    assertEquals("Components", screen.getTitle().toString());
  }

  @Test
  public void takesElementsFromAString() {
    picker.Selection("Option 3");
    assertEquals("Option 3", picker.Selection());
    picker.ElementsFromString("red, green ,blue");
    assertEquals(Arrays.asList("red", "green", "blue"), picker.Elements());
    assertEquals("green", view.getAdapter().getItem(1));
    // Replacing the elements is expected to move the selection back to the first item, even though
    // Option 3 was picked before.
    assertEquals("red", picker.Selection());
  }

  @Test
  public void setsTheTitle() {
    picker.Title("  Pick a colour ");
    assertEquals("Pick a colour", picker.Title());
  }

  @Test
  public void setsAndReadsTheSelection() {
    picker.Selection("Option 3");
    // Selecting by text maps to the zero-based position, so Option 3 is index 2.
    assertEquals(2, view.getSelectedItemPosition());
    assertEquals("Option 3", picker.Selection());
  }

  @Test
  public void pickingFromTheOpenedListReachesScreen1() {
    picker.Open();
    ListPopupWindow dropDown = shadowOf(screen.getApplication()).getLatestListPopupWindow();
    assertTrue(dropDown.isShowing());
    dropDown.performItemClick(1);
    // The pick is handled through the main looper, so it runs before the title is checked;
    // Screen1.dispatchEvent then sets Option 2 as the title.
    ShadowLooper.idleMainLooper();
    assertEquals("Option 2", screen.getTitle().toString());
  }

  @Test
  public void setsTheBackgroundColor() {
    picker.BackgroundColor(Color.RED);
    assertEquals(Color.RED, ((ColorDrawable) view.getBackground()).getColor());
  }

  @Test
  public void showsAnImageAsset() {
    picker.Image("images/android-logo-mask.png");
    assertTrue(view.getBackground() instanceof BitmapDrawable);
  }

  // The rules

  @Test
  public void emptyStringGivesNoElements() {
    picker.ElementsFromString("");
    assertTrue(picker.Elements().isEmpty());
    assertEquals(0, view.getAdapter().getCount());
    assertEquals("", picker.Selection());
  }

  @Test
  public void colorDefaultBringsBackTheDefaultBackground() {
    picker.BackgroundColor(Color.RED);
    picker.BackgroundColor(Component.COLOR_DEFAULT);
    // COLOR_DEFAULT is expected to drop the colour drawable and bring back the view's own
    // background rather than paint it transparent.
    assertFalse(view.getBackground() instanceof ColorDrawable);
  }

  @Test
  public void aMissingImageLeavesTheColor() {
    picker.BackgroundColor(Color.BLUE);
    picker.Image("missing.png");
    // A failed image load is expected to leave the earlier background colour in place.
    assertEquals(Color.BLUE, ((ColorDrawable) view.getBackground()).getColor());
  }
}
