/*
 * Runs one pick in two steps. pickImage stores the caller's type and starts a chooser; the
 * screen's activity result then goes to handleResult, which copies the chosen image into a new
 * cache file and reports through the callback. The type lives in one static field, so only one
 * pick can be pending at a time.
 */
package picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import vn.net.zalnenor.base.activity.CameraActivity;

/**
 * Picks one image, from the gallery or taken with the app's camera screen, and hands it back as a
 * file. type is the caller's own number, given back with the result.
 */
public class ImagePicker {
    public enum ImageSource {
        GALLERY,
        CAMERA
    }

    public interface ImagePickerCallback {
        void onImagePicked(File file, ImageSource source, int type);

        void onError(Exception e, ImageSource source, int type);

        void onCancelled(ImageSource source, int type);
    }

    private static final int REQUEST_CODE = 7002;
    /**
     * Set by pickImage and read by handleResult; release resets it to 0.
     */
    private static int pendingType;

    /** A chooser over the gallery apps, with the camera screen offered beside them. */
    public static void pickImage(Activity activity, String title, int type) {
        pendingType = type;
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        Intent chooser = Intent.createChooser(gallery, title)
                .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(activity, CameraActivity.class)});
        activity.startActivityForResult(chooser, REQUEST_CODE);
    }

    /** Results of other requests are left alone. The picked image is copied into the cache folder. */
    public static void handleResult(int requestCode, int resultCode, Intent data, Activity activity, ImagePickerCallback callback) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // A result with no data at all, as on cancel, leaves uri null.
        Uri uri = data == null ? null : data.getData();
        // The camera screen answers with its file; gallery apps answer with a content address.
        ImageSource source = uri != null && "file".equals(uri.getScheme()) ? ImageSource.CAMERA : ImageSource.GALLERY;
        // A cancelled or empty result still reports a source; with no uri that source is GALLERY.
        if (resultCode != Activity.RESULT_OK || uri == null) {
            callback.onCancelled(source, pendingType);
            return;
        }
        // Named by the current time in milliseconds, so each pick gets a new file in the app's
        // cache folder.
        File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis());
        // Both streams close even on failure, and any IO or runtime error goes to onError and ends
        // the call.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            callback.onError(e, source, pendingType);
            return;
        }
        callback.onImagePicked(file, source, pendingType);
    }

    /** Forgets the open request when its screen goes away. */
    public static void release(Activity activity) {
        pendingType = 0;
    }
}
