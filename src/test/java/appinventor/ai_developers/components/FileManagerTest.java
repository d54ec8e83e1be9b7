/*
 * Runs Screen1 under Robolectric and drives its FileManager against the emulated external storage,
 * checking the reply string each call gives. The first group covers writing, appending, listing,
 * deleting and storage state. The second covers folder-name cleaning and the error texts for
 * missing, empty or folder names. Each test starts a fresh screen in startScreen1, and root holds
 * the storage path that folder results are compared against.
 */
package appinventor.ai_developers.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.google.appinventor.components.runtime.FileManager;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {
  private FileManager files;
  private String root;

  @Before
  public void startScreen1() {
    files = Robolectric.buildActivity(Screen1.class).setup().get().FileManager1;
    root = Environment.getExternalStorageDirectory().getAbsolutePath();
  }

  // The jobs

  @Test
  public void writesAppendsAndReadsAFile() {
    assertEquals("Done", files.WriteFile("notes.txt", "hello", false));
    assertEquals("Done", files.WriteFile("notes.txt", "world", true));
    // The appended write is expected to read back after a line break, not joined to the first
    // text.
    assertEquals("hello\nworld", files.ReadFile("notes.txt"));
  }

  @Test
  public void listsTheFolder() {
    files.WriteFile("a.txt", "1", false);
    files.WriteFile("b.txt", "2", false);
    Object[] names = files.DirectoryList().toArray();
    // Sorted because the test does not rely on the order of the listing.
    Arrays.sort(names);
    assertEquals(Arrays.asList("a.txt", "b.txt"), Arrays.asList(names));
  }

  @Test
  public void deletesAFile() {
    files.WriteFile("old.txt", "x", false);
    assertEquals("Done", files.DeleteFile("old.txt"));
    assertTrue(files.DirectoryList().isEmpty());
  }

  @Test
  public void writesAndReadsThroughFileUtil() {
    // The padded name is expected to be trimmed, so both readers find the file as two.txt.
    assertEquals("Done", files.WriteFile2(" two.txt ", "hi\nthere", false));
    assertEquals("hi\nthere", files.ReadFile2("two.txt"));
    assertEquals("hi\nthere", files.ReadFile("two.txt"));
  }

  @Test
  public void followsTheStorageStateWhereReadOnlyIsNotWritable() {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    assertTrue(files.isExternalStorageWritable());
    assertTrue(files.isExternalStorageReadable());
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
    assertFalse(files.isExternalStorageWritable());
    assertTrue(files.isExternalStorageReadable());
  }

  // The rules and error paths

  @Test
  public void cleansTheFolderName() {
    // Spaces and backslashes are expected to go, doubled or trailing slashes to collapse, and the
    // result to sit under root; a blank name gives root itself.
    files.StorageFolder(" /my docs\\notes// ");
    assertEquals(root + "/mydocs/notes", files.StorageFolder());
    files.StorageFolder("  ");
    assertEquals(root, files.StorageFolder());
  }

  @Test
  public void readingAMissingFileGivesTheErrorText() {
    assertTrue(files.ReadFile("missing.txt").startsWith("ERROR: Exception in reading file: "));
    assertTrue(files.ReadFile2("missing.txt").startsWith("ERROR: Exception in reading file: "));
  }

  @Test
  public void refusesToDeleteAFolderOrAMissingFile() {
    files.WriteFile("a.txt", "1", false);
    // With the folder set to empty, names resolve against root, where download is expected to be a
    // folder.
    files.StorageFolder("");
    assertEquals("ERROR. Can not delete directory", files.DeleteFile("download"));
    assertEquals("Error deleting file", files.DeleteFile("missing.txt"));
  }

  @Test
  public void emptyNameIsRefusedByWriteFile2AndReadFile2() {
    assertEquals("ERROR: No filename has been specified!", files.WriteFile2(" ", "x", false));
    assertEquals("ERROR: No filename has been specified!", files.ReadFile2(""));
  }
}
