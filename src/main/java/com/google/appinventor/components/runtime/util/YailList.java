package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A list as the app's blocks see it.
 */
public class YailList extends ArrayList<Object> {
  public YailList() {
  }

  private YailList(Object[] objects) {
    // ArrayList copies the items, so later changes to the array don't reach the list.
    super(Arrays.asList(objects));
  }

  public static YailList makeList(Object[] objects) {
    return new YailList(objects);
  }

  /** The items, each as its text. */
  public String[] toStringArray() {
    String[] strings = new String[size()];
    for (int i = 0; i < strings.length; i++) {
      // A null item becomes the text "null" rather than failing.
      strings[i] = String.valueOf(get(i));
    }
    return strings;
  }
}
