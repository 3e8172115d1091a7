/*
 * Runnable that checks the owner's expiry time and, once it has passed, resets the owner's state
 * through ProStatus.resetExpired.
 */
package appset;

import com.google.android.gms.common.util.DefaultClock;

final class ExpiryCheckTask implements Runnable {
    final ProStatus owner;

    @Override
    public final void run() {
        long expiry = owner.getExpiryTime();
        // An expiry of -1 is skipped; any other value is compared with the current wall-clock time
        // in milliseconds.
        if (expiry != -1L && DefaultClock.getInstance().currentTimeMillis() > expiry) {
            ProStatus.resetExpired(ProStatus.stateOf(owner));
        }
    }

    ExpiryCheckTask(ProStatus owner, ExpiryScheduler scheduler) {
        this.owner = owner;
    }
}
