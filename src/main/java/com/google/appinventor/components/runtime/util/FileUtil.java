package com.google.appinventor.components.runtime.util;

import android.os.Environment;

import java.io.File;

/**
 * Files of the app on the device.
 */
public final class FileUtil {
  private FileUtil() {
  }

  /**
   * The file at that path under external storage, with its parent folders made.
   */
  public static File getExternalFile(String path) {
    // The path is relative to the external storage root.
    File file = new File(Environment.getExternalStorageDirectory(), path);
    // Made so that a write to a nested path can open the file.
    file.getParentFile().mkdirs();
    return file;
  }
}
