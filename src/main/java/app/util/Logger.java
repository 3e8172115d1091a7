/*
 * Thin wrappers over Android's error-level log. logObject writes any object's string form under a
 * fixed tag.
 */
package app.util;

import android.util.Log;

public class Logger {
    public static void logError(String tag, String message){
        Log.e(tag, message);
    }
    public static void logObject(Object object){
        Log.e("Hakaru", "test: " + object );
    }
}
