/*
 * decode returns its argument unchanged, so callers get back exactly the string they pass in.
 */
package app.util;

/**
 * The app key arrives hidden from the native library. This build holds no way to reveal it:
 * decode hands back what it is given.
 */
public class CipherUtil {
    public static String decode(String code) {
        return code;
    }
}
