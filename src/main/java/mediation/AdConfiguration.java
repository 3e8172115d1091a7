package mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * What a mediation adapter is given to load one ad. Subclasses add what their ad format needs.
 */
public class AdConfiguration {
    private final Context context;
    private final String bidResponse;
    private final Bundle mediationExtras;
    private final Bundle serverParameters;
    private final boolean tagForChildDirectedTreatment;
    private final Location userLocation;
    private final int maxAdContentRating;
    private final int networkTypeCode;
    private final String adapterResponse;
    private final String adapterClassName;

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
        this.context = context;
        this.bidResponse = bidResponse;
        this.mediationExtras = mediationExtras;
        this.serverParameters = serverParameters;
        this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
        this.userLocation = userLocation;
        this.maxAdContentRating = maxAdContentRating;
        this.networkTypeCode = networkTypeCode;
        this.adapterResponse = adapterResponse;
        this.adapterClassName = adapterClassName;
    }
}
