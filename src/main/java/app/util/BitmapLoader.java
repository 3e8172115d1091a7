/*
 * Decodes a file into a Bitmap. BitmapFactory returns null for a missing or undecodable file, and
 * that null becomes an IOException, so callers never receive null.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/** Decodes image files. */
public class BitmapLoader {
    public static Bitmap loadBitmap(String path) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            throw new IOException("Cannot decode " + path);
        }
        return bitmap;
    }
}
