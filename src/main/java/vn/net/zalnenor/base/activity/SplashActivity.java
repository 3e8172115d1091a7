package vn.net.zalnenor.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;
import com.orhanobut.hawk.Hawk;

import api.PaymentStatusApi;
import request.PaymentStatusRequest;
import responses.PaymentResponse;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import app.util.CipherUtil;
import app.util.DeviceInfo;
import app.util.FontManager;
import app.util.PurchaseManager;
import app.util.NetworkUtil;
import app.util.StringUtils;

public class SplashActivity extends BaseActivity {

    // Used to load the 'native-lib' library on application startup.
    static {
        System.loadLibrary("native-lib");
    }

    /**
     * A single field so that onDestroy can cancel the launch that scheduleTodayLaunch posts.
     */
    private final Handler handler = new Handler();

    /**
     * Chuyen sang TodayActivity sau 2s
     */
    private void scheduleTodayLaunch() {
        // The Handler is created on the main thread with the activity, so openTodayActivity runs
        // there.
        handler.postDelayed(this::openTodayActivity, 2000L);
    }

    /**
     * Show copyright
     */
    private void showCopyright() {
        ((TextView) findViewById(R.id.textViewCopyright)).setText(getString(R.string.copyright));
    }

    /**
     * Runs only while no key is stored, so the native call happens on a first launch or after the
     * key has been cleared.
     */
    private void loadAppKey() {
        if (StringUtils.isEmpty(PurchaseManager.getInstance(this).getAppKey())) {
            String str = this.stringFromJNI();
            str = StringUtils.sanitizeCode(str);
            PurchaseManager.getInstance(this).setAppKey(CipherUtil.decode(str));
        }
    }

    private void openTodayActivity() {
        Intent intent = new Intent(this, TodayActivity.class);
        intent.putExtra("FROM_ACTIVITY", "SplashActivity");
        startActivity(intent);
        // finish removes the splash from the back stack, so pressing back in TodayActivity does
        // not return here.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        showCopyright();

        loadAppKey();

        PurchaseManager.getInstance(getBaseContext()).setActive(false);

        FontManager.setFont(this, FontManager.MonoFont, (TextView) findViewById(R.id.textViewCopyright));

        // A default of 0 means no status is stored; once success stores 1, this check is skipped.
        if (
            NetworkUtil.isConnected(this)
            && Hawk.get("KEY_PAYMENT_STATUS", 0) == 0
        ) {
            PaymentStatusRequest mApiRequest = new PaymentStatusRequest();
            mApiRequest.appId = 1;
            mApiRequest.appVersion = DeviceInfo.getInstance(this).getAppVersion();

            PaymentStatusApi mApiCall = new PaymentStatusApi(mApiRequest, new Callback<PaymentResponse>() {
                @Override
                public void success(PaymentResponse paymentResponse, Response response) {
                    // Any other value leaves the stored status at 0, so the request repeats on the
                    // next launch; failure does the same.
                    if (paymentResponse.can_payment == 1) {
                        Hawk.put("KEY_PAYMENT_STATUS", 1);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // Do nothing
                }
            });

            // The launch below is scheduled whatever the request's outcome.
            mApiCall.execute();
        }

        scheduleTodayLaunch();
    }

    @Override
    protected void onDestroy() {
        // A splash left early (back, or recreated) opens no screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Implemented in the native library; its result is the raw input that loadAppKey cleans and
     * decodes.
     */
    public native String stringFromJNI();
}
