/*
 * AdConfiguration that also holds an AdEventListener; every other argument is forwarded to the
 * superclass constructor unchanged and in the same order.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import ads.AdEventListener;

public class AdConfigurationWithListener extends AdConfiguration {
    /**
     * Final and set once in the constructor, so a configuration keeps the same listener for its
     * lifetime.
     */
    private final AdEventListener listener;

    /**
     * The listener sits between adapterResponse and adapterClassName in this signature but is not
     * passed to super, so callers must keep that argument order.
     */
    public AdConfigurationWithListener(Context context,
                                       String bidResponse,
                                       Bundle mediationExtras,
                                       Bundle serverParameters,
                                       boolean tagForChildDirectedTreatment,
                                       Location userLocation,
                                       int maxAdContentRating,
                                       int networkTypeCode,
                                       String adapterResponse,
                                       AdEventListener listener,
                                       String adapterClassName) {
        super(
                context,
                bidResponse,
                mediationExtras,
                serverParameters,
                tagForChildDirectedTreatment,
                userLocation,
                maxAdContentRating,
                networkTypeCode,
                adapterResponse,
                adapterClassName
        );
        this.listener = listener;
    }
}
