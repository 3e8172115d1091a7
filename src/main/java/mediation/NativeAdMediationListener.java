/*
 * Deprecated callback set that a native mediation adapter uses to report load, load failure, open,
 * close, impression, show failure and click events; each method receives the reporting adapter.
 */
package mediation;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;

import nativead.NativeCustomAd;

@Deprecated
public interface NativeAdMediationListener {
    void onAdLoaded(MediationNativeAdapter mediationNativeAdapter);

    void onAdFailedToLoad(MediationNativeAdapter mediationAdapter, AdError adError);

    void onAdOpened(MediationNativeAdapter mediationAdapter);

    void onAdClosed(MediationNativeAdapter mediationAdapter);

    void onAdImpression(MediationNativeAdapter mediation, NativeCustomAd ad);

    void onAdFailedToShow(MediationNativeAdapter mediationNativeAdapter,
                                  NativeCustomAd ad,
                                  String errorMessage);

    void onAdClicked(MediationNativeAdapter mediationAdapter);

    /**
     * Load variant that also hands over the NativeAssetMapper holding the mapped assets.
     */
    void onAdLoadedWithMapper(MediationNativeAdapter mediationNativeAdapter,
                              NativeAssetMapper mapper);
}
