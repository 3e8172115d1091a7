/*
 * Base configuration built through one ten-argument constructor: context, bid response, mediation
 * extras and server parameters as Bundles, child-directed flag, user location, maximum content
 * rating, network type code, adapter response and adapter class name.
 */
package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * What a mediation adapter is given to load one ad. Subclasses add what their ad format needs.
 */
public class AdConfiguration {
    public AdConfiguration(Context context,
                           String bidResponse,
                           Bundle mediationExtras,
                           Bundle serverParameters,
                           boolean tagForChildDirectedTreatment,
                           Location userLocation,
                           int maxAdContentRating,
                           int networkTypeCode,
                           String adapterResponse,
                           String adapterClassName) {
    }
}
