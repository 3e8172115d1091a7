/* Stand-in for Google Mobile Ads (ad service, not served here): lets the app run and shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** An empty banner: every load fails with "no fill", so the screens' failure branches run. */
public class AdView extends View {
    private AdListener listener;
    private AdSize size;
    private String unitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        this.size = size;
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getAdListener() {
        return listener;
    }

    /**
     * This fails at once on the caller's thread, whereas Google Mobile Ads loads asynchronously
     * and calls back later.
     */
    public void loadAd(AdRequest request) {
        if (listener != null) {
            listener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad: stand-in"));
        }
    }
}
