/*
 * Has a private constructor and no members, so the only value that can be passed for it is null.
 */
package appset;

/** Marker type of ExpiryCheckTask's constructor; ProStatus passes null. */
final class ExpiryScheduler {
    private ExpiryScheduler() {
    }
}
