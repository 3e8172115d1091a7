package vn.net.zalnenor.base;

import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.activeandroid.ActiveAndroid;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.h2team.android.camnangbabau.R;
import com.orhanobut.hawk.Hawk;

import d6.c_2;

import g6.d_2;

import h6.g_2;

import java.util.Arrays;
import java.util.List;

import k2.e_2;
import k2.h_2;
import k2.i_2;
import k2.q_2;

import app.util.PurchaseManager;

import v2.a_2;

/**
 * Process-wide setup of the database, ad SDKs, image loader and Hawk storage, plus one shared
 * banner AdView and one interstitial slot used by every screen.
 */
public class MyApplication extends Application {
	private String tag;
	public int counter = 0;
	public long lastTime = 0;
    AdView adView;
    AdRequest adRequest;
    a_2 interstitialAd;

	@Override
	public void onCreate() {
		super.onCreate();
		ActiveAndroid.initialize(this);
        initMobileAds();
        initAdView();
		initImageLoader(getApplicationContext());
		AudienceNetworkAds.initialize(this);
		z5.a_2.a(this);
		Hawk.init(this).build();
	}

    private void initAdView() {
        adView = new AdView(this);
        adView.setAdSize(e_2.i);
        adView.setAdUnitId(getString(R.string.admob_code));
    }

    private void initMobileAds() {
        // These IDs go into the request configuration before MobileAds is initialized, so they
        // apply to every later request.
        List<String> testDeviceIds = Arrays.asList("354A8B55AC5C0F0B382F7DC3803B810F", "53065AAEFBB7D7B97E2D4D88C6E42306", "1E59AAA3E5E8B601969B27084E8183D4");
        MobileAds.b(new q_2.a_2()
                .b(testDeviceIds)
                .a());
        MobileAds.a(this, status -> onMobileAdsInitialized(status));

        // One AdRequest is built here and reused for every banner and interstitial load;
        // initAdView runs after this, so showBanner never sees a null request.
        adRequest = new AdRequest.Builder().build();
    }

	public static void initImageLoader(Context context) {
		// This configuration tuning is custom.
		g6.e_2.b_2 config = new g6.e_2.b_2(context);
		config.A(3);
		config.u();
		config.v(new c_2());
		// 100 * 1024 * 1024 = 104,857,600.
		config.w(100 * 1024 * 1024);
		config.y(g_2.FIFO);
		config.z(5);

		// Initialize the image loader with this configuration.
		d_2.j().k(config.t());
	}

	public AdView getAdView() {
		return adView;
	}

	public String getTag() {
		return tag;
	}

    /**
     * The single AdView is moved between screens: it is detached from its previous parent first,
     * because addView throws if the view already has a parent.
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
     * Does nothing once the purchase is recorded. With no ad ready, this call only starts a load,
     * and the ad can appear on a later call.
     */
    public void showInterstitial(FragmentActivity context) {
        if (!PurchaseManager.getInstance(this).isPurchased()) {
            if (interstitialAd != null) {
                interstitialAd.e(context);
            } else {
                loadInterstitial();
            }
        }
    }

    private void loadInterstitial() {
        if (!PurchaseManager.getInstance(this).isPurchased()) {
            // interstitialAd stays null on failure, and b and c below drop a loaded ad again, so
            // the next showInterstitial starts a fresh load.
            a_2.b(this, getString(R.string.fullscreen_admob_code), adRequest, new v2.b_2() {
                @Override
                public void a(i_2 error) {
                    interstitialAd = null;
                }

                @Override
                public void b(a_2 loadedAd) {
                    interstitialAd = loadedAd;
                    loadedAd.c(new h_2() {
                        @Override
                        public void b() {
                            interstitialAd = null;
                        }

                        @Override
                        public void c(k2.a_2 error) {
                            interstitialAd = null;
                        }

                        @Override
                        public void e() {
                        }
                    });
                }
            });
        }
    }

	private static void onMobileAdsInitialized(q2.b_2 status) {

    }
}
