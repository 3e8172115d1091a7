/*
 * Stand-in for the app's Google Play billing helper (a billing service: not rebuilt). It reports
 * itself ready, owns nothing, and every purchase ends in a "billing unavailable" error, so the
 * app stays unpaid.
 */
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anjlab.android.iab.v3.PurchaseInfo;

public class BillingHelper {
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    public interface BillingListener {
        void onProductPurchased(String productId, PurchaseInfo details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private BillingListener listener;

    public BillingHelper(Activity activity, String licenseKey, String merchantId, BillingListener listener) {
        this.listener = listener;
        handler.post(() -> {
            if (this.listener != null) {
                this.listener.onBillingInitialized();
            }
        });
    }

    public static boolean isServiceAvailable(Context context) {
        return true;
    }

    public boolean isPurchased(String productId) {
        return false;
    }

    /** Reloads the owned items from the store (a restore): there are none here. */
    public boolean loadOwnedPurchasesFromGoogle() {
        return true;
    }

    public boolean purchase(Activity activity, String productId) {
        handler.post(() -> {
            if (listener != null) {
                listener.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
            }
        });
        return false;
    }

    public void release() {
        listener = null;
    }
}
