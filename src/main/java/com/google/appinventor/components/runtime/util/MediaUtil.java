package com.google.appinventor.components.runtime.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.google.appinventor.components.runtime.Form;

import java.io.IOException;
import java.io.InputStream;

/**
 * The app's media.
 */
public final class MediaUtil {
  private MediaUtil() {
  }

  /**
   * The app's image asset at that path, as a drawable.
   *
   * @throws IOException when the asset is missing or is no image
   */
  public static BitmapDrawable getBitmapDrawable(Form form, String mediaPath) throws IOException {
    // Reads the app's bundled assets, not storage; the stream is closed on every path.
    try (InputStream in = form.getAssets().open(mediaPath)) {
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      // decodeStream returns null rather than throwing for data that is no image, so this matches
      // the missing-asset case.
      if (bitmap == null) {
        throw new IOException("Not an image: " + mediaPath);
      }
      return new BitmapDrawable(form.getResources(), bitmap);
    }
  }
}
