/*
 * Keeps one pending callback in a static field. requestPermissions either answers at once or
 * stores the callback and asks the system, and onRequestPermissionsResult later hands the stored
 * callback its answer and clears it. Only one request can be open at a time; a new one replaces
 * the stored callback.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for Android runtime permissions and tells one callback the answer. The answer arrives
 * through onRequestPermissionsResult, which BaseActivity forwards here.
 */
public class PermissionHelper {
    /**
     * Answers carrying any other code are ignored, so results of other requests on the same screen
     * pass through.
     */
    private static final int REQUEST_CODE = 7001;
    private static PermissionCallback pending;

    /** A screen that starts asking drops any request left open by an earlier screen. */
    public static void attach(Activity activity) {
        pending = null;
    }

    /** Granted at once when every permission is already held; otherwise the system asks the user. */
    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        boolean granted = true;
        for (String permission : permissions) {
            // &= keeps granted true only if every permission is held; an empty array counts as all
            // granted.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        pending = callback;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /** Granted only when every asked permission was granted; an empty answer (cancelled) is a denial. */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        PermissionCallback callback = pending;
        // Cleared before the call, so the callback may start a new request without it being wiped.
        pending = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
