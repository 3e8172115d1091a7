/*
 * Deprecated view of mediated native ad data: video presence and controller, readiness, adapter
 * response info and an extras map.
 */
package mediation;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.VideoController;

import java.util.Map;

@Deprecated
public interface MediationNativeAdData extends MediationAdData {
    boolean hasVideoContent();

    VideoController getVideoController();

    boolean isReady();

    @Deprecated
    public AdapterResponseInfo getAdapterResponseInfo();

    public Map getExtras();
}
