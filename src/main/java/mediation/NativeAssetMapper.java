/*
 * Holds the assets of a mediated native ad for rendering: subclasses fill headline, body, images
 * and the other fields through final setters, implement trackView, and may override the media,
 * scale, click and cleanup hooks. All setters and most getters are final, so only the hook methods
 * vary between mappers.
 */
package mediation;

import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.NativeAd;

import java.util.List;
import java.util.Map;

public abstract class NativeAssetMapper {
    private String headline;
    private List<NativeAd.Image> images;
    private String body;
    private NativeAd.Image icon;
    private String callToAction;
    private String advertiser;
    /**
     * Boxed, so an unset rating stays null rather than reading as 0.
     */
    private Double starRating;
    private String store;
    private String price;
    /**
     * Created at construction and never reassigned, so getExtras always returns a Bundle that
     * callers fill in place.
     */
    private Bundle extras = new Bundle();
    private View mediaView;
    private View adChoicesView;
    private boolean hasVideoContent;
    private float mediaContentAspectRatio;
    private VideoController videoController;
    /**
     * Opaque object set by subclasses and returned as is by getMappedAd.
     */
    private Object mappedAd;
    /**
     * Both flags stay false until a subclass sets them.
     */
    private boolean overrideImpressionRecording;
    private boolean overrideClickHandling;

    public NativeAssetMapper() {
    }

    public final View getAdChoicesView() {
        return this.adChoicesView;
    }

    public final VideoController getVideoController() {
        return this.videoController;
    }

    public final Object getMappedAd() {
        return this.mappedAd;
    }

    public final void setMappedAd(Object mappedAd) {
        this.mappedAd = mappedAd;
    }

    public final void setVideoController(VideoController videoController) {
        this.videoController = videoController;
    }

    public View getMediaView() {
        return this.mediaView;
    }

    public final String getAdvertiser() {
        return this.advertiser;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getCallToAction() {
        return this.callToAction;
    }

    /**
     * Both scale limits return 0 unless a subclass overrides them.
     */
    public float getMinimumScale() {
        return 0.0F;
    }

    public float getMaximumScale() {
        return 0.0F;
    }

    public final Bundle getExtras() {
        return this.extras;
    }

    public final String getHeadline() {
        return this.headline;
    }

    public final NativeAd.Image getIcon() {
        return this.icon;
    }

    public final List<NativeAd.Image> getImages() {
        return this.images;
    }

    public float getMediaContentAspectRatio() {
        return this.mediaContentAspectRatio;
    }

    public final boolean isOverrideClickHandling() {
        return this.overrideClickHandling;
    }

    public final boolean isOverrideImpressionRecording() {
        return this.overrideImpressionRecording;
    }

    public final String getPrice() {
        return this.price;
    }

    public final Double getStarRating() {
        return this.starRating;
    }

    public final String getStore() {
        return this.store;
    }

    /**
     * No-op by default, like cleanUp and untrackView; subclasses override whichever they need.
     */
    public void handleClick(View view) {
    }

    public boolean hasVideoContent() {
        return this.hasVideoContent;
    }

    public void cleanUp() {
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final void setIcon(NativeAd.Image icon) {
        this.icon = icon;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through getImages.
     */
    public final void setImages(List<NativeAd.Image> images) {
        this.images = images;
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    /**
     * The only abstract method: each mapper must handle the container view and the two
     * string-keyed maps of asset views.
     */
    public abstract void trackView(View containerView, Map<String, View> assetViews, Map<String, View> otherAssetViews);

    public void untrackView(View view) {
    }
}
