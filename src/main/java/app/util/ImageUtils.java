/*
 * A shared singleton that holds no state: resize returns a filtered, scaled copy of the bitmap,
 * and save writes a bitmap to disk as a JPEG.
 */
package app.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Scales bitmaps and writes them as JPEG files. */
public class ImageUtils {
    private static final ImageUtils instance = new ImageUtils();

    public static ImageUtils getInstance() {
        return instance;
    }

    public Bitmap resize(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** Creates the file's folder when it is missing. */
    public void save(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        // mkdirs returns false when the folder already exists; that result is ignored, and a real
        // failure surfaces from FileOutputStream.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on a 0..100 scale; try-with-resources closes the stream even when
            // compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
