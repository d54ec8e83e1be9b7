/*
 * Reads, writes, lists and deletes text files in one folder under the device's external storage
 * directory, and reports whether that storage is mounted. The storageFolder field is shared by
 * every file operation: each one resolves the folder as root plus "/" plus storageFolder, or the
 * root itself when the field is empty. Failures come back as status or error strings rather than
 * exceptions, with "Done" marking a successful write or delete.
 */
package com.google.appinventor.components.runtime;

import android.os.Environment;
import android.text.TextUtils;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.PropertyCategory;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesPermissions;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.util.FileUtil;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;

@DesignerComponent(version = 1,
    category = ComponentCategory.ADVANCED,
    description = "This is the FileManager component blah blah blah",
    nonVisible = true,
    iconName = "images/filemanager.png")
@SimpleObject
@UsesPermissions(permissionNames = "android.permission.WRITE_EXTERNAL_STORAGE, android.permission.READ_EXTERNAL_STORAGE")
public class FileManager extends AndroidNonvisibleComponent implements Component {

    private static final String LOG_TAG = "FileManager";
    /**
     * Path relative to the external storage root, kept free of whitespace and of leading and
     * trailing slashes; an empty value means the root itself.
     */
    private String storageFolder = "download";

    public FileManager(ComponentContainer container) {
        super(container.$form());
        container.$context();
    }

    // Strips whitespace, normalizes separators and removes leading and trailing slashes
    private String sanitizeFolderName(String folderName) {
        // A null name throws NullPointerException here; a name that is blank after trimming is
        // returned as the empty string.
        String result = folderName.trim();
        if (!TextUtils.isEmpty(result)) {
            // Removes every whitespace character, even inside names, then turns backslashes into
            // slashes and strips the outer slashes; for example " /My Docs\sub/ " becomes
            // "/MyDocs\sub/", then "/MyDocs/sub/", then "MyDocs/sub".
            result = result.replaceAll("\\s","").replace("\\","/").replaceFirst("^/*","").replaceAll("/*$","");
        }
        return result;
    }

    //    Designer Property
    @DesignerProperty(
            defaultValue = "download",
            editorType = "string"
            )
    @SimpleProperty
    public void StorageFolder(String storageFolder) {
        this.storageFolder = sanitizeFolderName(storageFolder);
    }

    @SimpleProperty(
            category = PropertyCategory.BEHAVIOR)
    public String StorageFolder() {
        File root = Environment.getExternalStorageDirectory();
        // Returns the absolute path, not the stored relative value: with root R and the default
        // folder this gives R/download.
        return (TextUtils.isEmpty(storageFolder)) ? root.getAbsolutePath() : root.getAbsolutePath() + "/" + storageFolder;
    }

    @SimpleFunction
    public YailList DirectoryList() {
        File root = Environment.getExternalStorageDirectory();
        File dir;
        if (TextUtils.isEmpty(storageFolder)) {
            dir = new File(root.getAbsolutePath());
        } else {
            dir = new File(root.getAbsolutePath() + "/" + storageFolder);
        }

        // list() yields null when the folder is missing or unreadable; both null and an empty
        // array map to an empty list. Entries are bare names and include subfolders.
        String[] files = dir.list();
        return (files == null || files.length == 0) ? new YailList() : YailList.makeList(files);
    }

    @SimpleFunction
    public String DeleteFile(String filename) {
        File root = Environment.getExternalStorageDirectory();
        File dir;
        if (TextUtils.isEmpty(storageFolder)) {
            dir = new File(root.getAbsolutePath());
        } else {
            dir = new File(root.getAbsolutePath() + "/" + storageFolder);
        }
        // The filename is resolved against the folder, so a value such as "a/b.txt" reaches into a
        // subfolder.
        File file = new File(dir,filename);
        String s;
        if (file.isDirectory()) {
            s = "ERROR. Can not delete directory";
        } else {
            // delete() also returns false when the file does not exist, so a missing file gives
            // "Error deleting file".
            boolean success = file.delete();
            s = success ? "Done" : "Error deleting file";
        }
        return s;
    }

    @SimpleFunction
    public String WriteFile(String filename, String content, boolean shouldAppend) {
        File root = Environment.getExternalStorageDirectory();
        File dir;
        if (TextUtils.isEmpty(storageFolder)) {
            dir = new File(root.getAbsolutePath());
        } else {
            dir = new File(root.getAbsolutePath() + "/" + storageFolder);
        }
        // Creates the storage folder and its parents so the stream below can open; it does not
        // create subfolders named inside filename, and its result is ignored.
        dir.mkdirs();
        File file = new File(dir,filename);
        String s;
        try {
            // With shouldAppend false the file is truncated; with true the content is added at its
            // end.
            FileOutputStream f = new FileOutputStream(file,shouldAppend);
            PrintWriter pw = new PrintWriter(f);
            // println ends each write with a line separator, so two appended writes of "a" and "b"
            // leave two lines.
            pw.println(content);
            pw.flush();
            pw.close();
            f.close();
            s = "Done";
        } catch(Exception e) {
            e.printStackTrace();
            // The returned status is the exception message itself, which can be null.
            s = e.getMessage();
        }
        return s;
    }

    @SimpleFunction
    public String ReadFile(String filename) {
        String response = "";
        File root = Environment.getExternalStorageDirectory();
        File file;
        if (TextUtils.isEmpty(storageFolder)) {
            // Builds the same path as the folder-based methods, but by string joining; no folders
            // are created for reading.
            file = new File(root.getAbsolutePath() + "/" + filename);
        } else {
            file = new File(root.getAbsolutePath() + "/" + storageFolder + "/" + filename);
        }
        try {
            //Get the text file
            FileInputStream fis = new FileInputStream(file);

            //Read text from file
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String strLine;
            String separator = "";
            // Lines are joined with "\n" and no trailing separator, so a file holding "a\nb\n"
            // comes back as "a\nb".
            while ((strLine = br.readLine()) != null) {
                response += separator + strLine;
                separator = "\n";
            }
            // Closing the outer stream also closes the wrapped file stream.
            in.close();
        } catch (Exception e){//Catch exception if any
            response = "ERROR: Exception in reading file: " + e.getMessage();
        }
        return response;
    }

    /**
     * Trims the name and rejects an empty one before building the path; with an empty
     * storageFolder the relative path passed on is "/" plus the name.
     */
    public String WriteFile2(String filename, String content, boolean shouldAppend) {
        filename = filename.trim();
        String s;
        if (TextUtils.isEmpty(filename)) {
            s = "ERROR: No filename has been specified!";
        } else {
            try {
                // Path resolution is delegated to FileUtil; this method does not call mkdirs
                // itself.
                File file = FileUtil.getExternalFile(storageFolder + "/" + filename);
                FileOutputStream f = new FileOutputStream(file,shouldAppend);
                PrintWriter pw = new PrintWriter(f);
                pw.println(content);
                pw.flush();
                pw.close();
                f.close();
                s = "Done";
            } catch(Exception e) {
                e.printStackTrace();
                s = e.getMessage();
            }
        }
        return s;
    }

    public String ReadFile2(String filename) {
        String response = "";
        filename = filename.trim();
        if (TextUtils.isEmpty(filename)) {
            response = "ERROR: No filename has been specified!";
        } else {
            try {
                // Uses the same path rule as WriteFile2, so a file written there can be read back
                // here.
                File file = FileUtil.getExternalFile(storageFolder + "/" + filename);
                FileInputStream fis = new FileInputStream(file);

                //Read text from file
                DataInputStream in = new DataInputStream(fis);
                BufferedReader br = new BufferedReader(new InputStreamReader(in));
                String strLine;
                String separator = "";
                while ((strLine = br.readLine()) != null) {
                    response += separator + strLine;
                    separator = "\n";
                }
                in.close();
            } catch (Exception e) {//Catch exception if any
                e.printStackTrace();
                response = "ERROR: Exception in reading file: " + e.getMessage();
            }
        }
        return response;
    }


    @SimpleProperty
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // Writable only in the fully mounted state; a read-only mount returns false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

/* Checks if external storage is available for read and write */
    private static boolean isExternalStorageAvailable() {
        // Uses the same mounted-only test as isExternalStorageWritable.
        String extStorageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(extStorageState)) {
            return true;
        }
        return false;
    }

    /* Checks if external storage is available to at least read */

    @SimpleProperty
    public boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        // Accepts both the read-write and the read-only mount states.
        if (Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return true;
        }
        return false;
    }

    private static boolean isExternalStorageReadOnly() {
        String extStorageState = Environment.getExternalStorageState();
        // True only for a read-only mount, so it is false for a normal mounted card.
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {
            return true;
        }
        return false;
    }

}
