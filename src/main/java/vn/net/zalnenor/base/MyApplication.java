/*
 * Initializes app-wide services once when the process starts and keeps the ad objects that screens
 * share through this Application instance. onCreate sets up the ActiveAndroid database, Google
 * Mobile Ads with one reusable AdRequest, a single banner AdView, the Universal Image Loader,
 * Audience Network ads, ThreeTen time data and Hawk storage. Screens call showBanner to move the
 * one banner into their own layout, and call showInterstitial to display a cached full-screen ad
 * that is loaded on demand and dropped after each use. Interstitials are skipped when
 * PurchaseManager reports a purchase; the banner path has no such check.
 */
package vn.net.zalnenor.base;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.activeandroid.ActiveAndroid;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.h2team.android.camnangbabau.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.orhanobut.hawk.Hawk;

import java.util.Arrays;
import java.util.List;

import app.util.PurchaseManager;

public class MyApplication extends Application {
	private String tag;
	public int counter = 0;
	public long lastTime = 0;
    AdView adView;
    AdRequest adRequest;
    InterstitialAd interstitialAd;

	@Override
	public void onCreate() {
		super.onCreate();
		// ActiveAndroid is initialized before everything else here, so database models can be used
		// by any code that runs later in the process.
		ActiveAndroid.initialize(this);
        // initMobileAds has to run before any ad path, because it builds the adRequest that
        // showBanner and loadInterstitial pass to every load.
        initMobileAds();
        initAdView();
		initImageLoader(getApplicationContext());
		AudienceNetworkAds.initialize(this);
		AndroidThreeTen.init(this);
		Hawk.init(this).build();
	}

    /**
     * Only the banner's size and unit id are set here; no ad is requested until showBanner is
     * called.
     */
    private void initAdView() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.admob_code));
    }

    private void initMobileAds() {
        // Devices in this list are served test ads instead of live ones through the Mobile Ads
        // request configuration.
        List<String> testDeviceIds = Arrays.asList("35EA1493B30D9085B903ADF81B8EE544", "53AC81F46E47C57EB138AAF5C6EF6674", "1E931700834859CA22A94A300C0A8468");
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
                .setTestDeviceIds(testDeviceIds)
                .build());
        MobileAds.initialize(this, status -> onMobileAdsInitialized(status));

        // This one AdRequest is reused for every banner and interstitial load.
        adRequest = new AdRequest.Builder().build();
    }

	/**
	 * Static, so it can be called with any Context. ImageLoader must be initialized with this
	 * configuration before it can load images.
	 */
	public static void initImageLoader(Context context) {
		// This configuration tuning is custom.
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		config.threadPriority(3);
		// Only one decoded size of each image is kept in the memory cache.
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		// 100 * 1024 * 1024 = 104,857,600 bytes, which gives a 100 MB disk cache.
		config.diskCacheSize(100 * 1024 * 1024);
		// Up to 5 load threads run at priority 3 and take queued tasks in the order they were
		// submitted.
		config.tasksProcessingOrder(QueueProcessingType.FIFO);
		config.threadPoolSize(5);

		// Initialize the image loader with this configuration.
		ImageLoader.getInstance().init(config.build());
	}

	public AdView getAdView() {
		return adView;
	}

	public String getTag() {
		return tag;
	}

    /**
     * Each call requests a fresh ad and then moves the single shared AdView into container. A view
     * can have only one parent, so the banner is first removed from the layout of the screen that
     * showed it last; otherwise addView would throw.
     */
    public void showBanner(LinearLayout container) {
        adView.loadAd(adRequest);
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        container.addView(adView);
    }

    public void setTag(String tag) {
		this.tag = tag;
	}

    /**
     * A call that finds no cached ad shows nothing and only starts a load. Example: the first call
     * loads, the second call shows the stored ad, dismissal clears the field, and the third call
     * loads again.
     */
    public void showInterstitial(FragmentActivity context) {
        if (!PurchaseManager.getInstance(this).isPurchased()) {
            if (interstitialAd != null) {
                interstitialAd.show(context);
            } else {
                loadInterstitial();
            }
        }
    }

    private void loadInterstitial() {
        if (!PurchaseManager.getInstance(this).isPurchased()) {
            // interstitialAd stays null on failure, and the callbacks below drop a loaded ad again, so
            // the next showInterstitial starts a fresh load.
            InterstitialAd.load(this, getString(R.string.fullscreen_admob_code), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd loadedAd) {
                    interstitialAd = loadedAd;
                    loadedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError error) {
                            interstitialAd = null;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                        }
                    });
                }
            });
        }
    }

	private static void onMobileAdsInitialized(InitializationStatus status) {

    }
}
