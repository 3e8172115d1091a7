package mediation;

import java.util.Map;

import nativead.NativeAdInfo;
import video.VideoControllerHandle;

/**
 * getExtras returns a raw Map, so callers must cast its values.
 */
@Deprecated
public interface MediationNativeAdData extends MediationAdData {
    boolean hasVideoContent();

    VideoControllerHandle getVideoController();

    boolean isReady();

    @Deprecated
    public NativeAdInfo getAdapterResponseInfo();

    public Map getExtras();
}
