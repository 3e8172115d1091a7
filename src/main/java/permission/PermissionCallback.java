/*
 * PermissionHelper calls exactly one of the two methods for each request it answers.
 */
package permission;

/** The answer to one PermissionHelper request. */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
