/*
 * Saves a Bitmap as a PNG under the PhotoAlbum directory on external storage and adds a MediaStore
 * images row for it so galleries can list it. saveBitmap drives the flow. It names the file from
 * the current time in seconds, creating the directory if it is absent, and moves to a free name if
 * that one is taken. It then writes the PNG and finally inserts the gallery row.
 */
package app.web;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageSaver {
    private static final String DATE_TAKEN_COLUMN = "datetaken";
    private static final String IMAGE_DIRECTORY_NAME = "PhotoAlbum";
    private static final String MIME_TYPE_COLUMN = "mime_type";
    private static final String MIME_TYPE_IMAGE = "image/png";

    public static final File getImageDirectory() {
        File file = new File(Environment.getExternalStorageDirectory().toString() + File.separator + IMAGE_DIRECTORY_NAME);
        if (!file.exists()) {
            // The result of mkdir is not checked; if the directory cannot be created, opening the
            // stream throws and saveBitmap returns false.
            file.mkdir();
        }
        return file;
    }

    /**
     * Whole seconds since the epoch, so two calls within one second return the same name;
     * saveBitmap resolves the clash.
     */
    public static final String createImageFileName() {
        return (System.currentTimeMillis() / 1000) + ".png";
    }

    public static final boolean saveBitmap(Bitmap finalBitmap, Context ctx) {
        if (finalBitmap == null) {
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            String fileName = createImageFileName();
            File file = new File(getImageDirectory(), fileName);
            // Each attempt replaces ".png" in the original name, so "N.png" is followed by
            // "N_1.png", then "N_2.png", never "N_1_2.png".
            for (int i = 1; file.exists(); i++) {
                file = new File(getImageDirectory(), fileName.replace(".png", "_" + i + ".png"));
            }
            fileOutputStream = new FileOutputStream(file);
            if (finalBitmap != null) {
                finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            }
            String absolutePath = file.getAbsolutePath();
            insertImageIntoGallery(absolutePath, ctx);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Any failure, including an unwritable directory or a failing MediaStore insert, is
            // logged and reported as false.
            return false;
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Stores the absolute path in the "_data" column, with a PNG MIME type and the current time in
     * milliseconds as the date taken.
     */
    public static final void insertImageIntoGallery(String imagePath, Context ctx) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DATE_TAKEN_COLUMN, Long.valueOf(System.currentTimeMillis()));
        contentValues.put(MIME_TYPE_COLUMN, MIME_TYPE_IMAGE);
        contentValues.put("_data", imagePath);
        ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }
}
