/* Stand-in for Google Mobile Ads (ad service, not served here): lets the app run and shows no ad. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static RequestConfiguration configuration;

    public static void setRequestConfiguration(RequestConfiguration requestConfiguration) {
        configuration = requestConfiguration;
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // This calls back at once, whereas the SDK reports completion asynchronously after it
        // initialises.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
