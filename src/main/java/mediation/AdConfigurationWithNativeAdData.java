/*
 * AdConfiguration that also holds a zzbek value, passed as the last constructor argument; the
 * first ten arguments go to the superclass in the same order.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzbek;

public class AdConfigurationWithNativeAdData extends AdConfiguration {
    /**
     * Final and assigned only in the constructor.
     */
    private final zzbek nativeAdData;

    /**
     * adapterResponse and adapterClassName are adjacent Strings, so swapping them still compiles
     * but sends the wrong values to super.
     */
    public AdConfigurationWithNativeAdData(Context context,
                                           String bidResponse,
                                           Bundle mediationExtras,
                                           Bundle serverParameters,
                                           boolean tagForChildDirectedTreatment,
                                           Location userLocation,
                                           int maxAdContentRating,
                                           int networkTypeCode,
                                           String adapterResponse,
                                           String adapterClassName,
                                           zzbek nativeAdData) {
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
        this.nativeAdData = nativeAdData;
    }
}
