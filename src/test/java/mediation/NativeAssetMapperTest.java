/*
 * Checks that NativeAssetMapper keeps what a subclass sets in its constructor and returns it
 * through its getters. Fields left unset keep empty or false defaults. NetworkAd holds a network's
 * values, and NetworkAdMapper copies them in, passing the ad itself as the mapped ad.
 */
package mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.List;
import java.util.Map;

import com.google.android.gms.ads.formats.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeAssetMapperTest {

    /** A network's native ad, as an adapter receives it. */
    static class NetworkAd {
        String title = "Sữa bầu";
        String text = "Bổ sung DHA";
        String button = "Mua ngay";
        double rating = 4.5;
        /**
         * Empty anonymous images; only their identity matters, and it is checked with assertSame.
         */
        NativeAd.Image logo = new NativeAd.Image() { };
        NativeAd.Image cover = new NativeAd.Image() { };
    }

    /** An adapter's mapper, filling the fields from the network's ad. */
    static class NetworkAdMapper extends NativeAssetMapper {
        NetworkAdMapper(NetworkAd ad) {
            setHeadline(ad.title);
            setBody(ad.text);
            setCallToAction(ad.button);
            setStarRating(ad.rating);
            setIcon(ad.logo);
            setImages(List.of(ad.cover));
            // Click handling is turned on, while impression recording is left alone; the test
            // expects it to stay false.
            setOverrideClickHandling(true);
            // The extras are written in place through getExtras, and the test reads the key back
            // later through another getExtras call.
            getExtras().putString("network", "demo");
            setMappedAd(ad);
        }

        /**
         * trackView does nothing here; the test reads only the mapped fields.
         */
        @Override
        public void trackView(View containerView, Map<String, View> assetViews, Map<String, View> otherAssetViews) {
        }
    }

    @Test
    public void mapsTheAdsAssets() {
        NetworkAd ad = new NetworkAd();
        NetworkAdMapper mapper = new NetworkAdMapper(ad);
        assertEquals("Sữa bầu", mapper.getHeadline());
        assertEquals("Bổ sung DHA", mapper.getBody());
        assertEquals("Mua ngay", mapper.getCallToAction());
        // The rating comes back as a boxed Double.
        assertEquals(Double.valueOf(4.5), mapper.getStarRating());
        assertSame(ad.logo, mapper.getIcon());
        // The images list is compared by equality, while the icon and the mapped ad are compared
        // by identity.
        assertEquals(List.of(ad.cover), mapper.getImages());
        assertSame(ad, mapper.getMappedAd());
        assertEquals("demo", mapper.getExtras().getString("network"));
        assertTrue(mapper.isOverrideClickHandling());
        // what the ad does not give stays unset
        assertNull(mapper.getAdvertiser());
        assertNull(mapper.getPrice());
        assertFalse(mapper.isOverrideImpressionRecording());
        assertFalse(mapper.hasVideoContent());
    }
}
