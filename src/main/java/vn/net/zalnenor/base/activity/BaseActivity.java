/*
 * Common superclass of the screens. onCreate keeps the MyApplication object, onResume and onPause
 * keep its tag for the front screen, and subclasses call setupHeader, loadAds and the message and
 * navigation helpers from their own code. Header taps come back through the overridable
 * onLeftButtonClick and onRightButtonClick hooks, runtime permission answers go on to
 * PermissionHelper, and loadAds uses the ad view held by MyApplication.
 */
package vn.net.zalnenor.base.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.h2team.android.camnangbabau.R;

import java.util.Random;

import app.util.FontManager;
import app.util.PurchaseManager;
import billing.BillingHelper;
import permission.PermissionHelper;
import vn.net.zalnenor.base.MyApplication;

/**
 * Base of every screen: the header (left button, title, right button or text), the shared banner,
 * the billing fields, message dialogs and navigation helpers.
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Static, so one value is shared by every screen; nothing in this class assigns them.
     */
    public static String productId;
    public static String licenseKey;
    public static String merchantId;

    /**
     * Set in onCreate, so it can be used only after that.
     */
    protected MyApplication application;
    protected BillingHelper billingHelper;
    protected boolean billingInitialized;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Application class must be MyApplication, or this cast throws ClassCastException.
        application = (MyApplication) getApplication();
    }

    /** The screen in front is recorded, so a notification tap brings the running app back. */
    @Override
    protected void onResume() {
        super.onResume();
        application.setTag(getClass().getSimpleName());
    }

    /** A screen that goes away for good clears it; the screen handed over to records itself next. */
    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            application.setTag(null);
        }
    }

    /** Header with a right icon; 0 leaves a button out. */
    public void setupHeader(int leftIcon, String title, int rightIcon) {
        // Casting null picks the text overload, which sets the title and left button and hides the
        // right views. The icon is shown only afterwards, so this order must stay.
        setupHeader(leftIcon, title, (String) null);
        ImageView imageRight = findViewById(R.id.imageRight);
        if (imageRight != null) {
            if (rightIcon != 0) {
                imageRight.setImageResource(rightIcon);
                imageRight.setVisibility(View.VISIBLE);
                imageRight.setOnClickListener(v -> onRightButtonClick());
            } else {
                // INVISIBLE keeps the icon's space in the layout, while an empty right text uses
                // GONE.
                imageRight.setVisibility(View.INVISIBLE);
            }
        }
    }

    /** Header with a right text (null or empty leaves it out); 0 leaves the left button out. */
    public void setupHeader(int leftIcon, String title, String rightText) {
        TextView lblTitle = findViewById(R.id.lblTitle);
        if (lblTitle != null) {
            lblTitle.setText(title);
            FontManager.setFont(this, FontManager.FuturaExtended, lblTitle);
        }
        ImageView imageLeft = findViewById(R.id.imageLeft);
        if (imageLeft != null) {
            if (leftIcon != 0) {
                imageLeft.setImageResource(leftIcon);
                imageLeft.setVisibility(View.VISIBLE);
                imageLeft.setOnClickListener(v -> onLeftButtonClick());
            } else {
                imageLeft.setVisibility(View.INVISIBLE);
            }
        }
        ImageView imageRight = findViewById(R.id.imageRight);
        if (imageRight != null) {
            imageRight.setVisibility(View.INVISIBLE);
        }
        TextView lblRight = findViewById(R.id.lblRight);
        if (lblRight != null) {
            // Null and empty both count as no text.
            boolean shown = rightText != null && !rightText.isEmpty();
            lblRight.setText(shown ? rightText : "");
            lblRight.setVisibility(shown ? View.VISIBLE : View.GONE);
            // The listener is set even when the text is GONE, but a gone view gets no taps.
            lblRight.setOnClickListener(v -> onRightButtonClick());
            FontManager.setFont(this, FontManager.MonoFont, lblRight);
        }
    }

    /** The header's left button: back by default. */
    public void onLeftButtonClick() {
        onBackPressed();
    }

    /** The header's right button or right text. */
    public void onRightButtonClick() {
    }

    /** Back on a tab screen: leaves the app. */
    public void handleBackPress() {
        finish();
    }

    /** Called at the end of a screen's onCreate. */
    protected void finishSetup() {
    }

    public void openActivity(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }

    /** A random number from min to max, both included. */
    protected int randomIndex(int min, int max) {
        // There are max - min + 1 possible values: min 2 and max 5 give nextInt(4), which is 0 to
        // 3, so 2 to 5. When max is below min the bound is not positive and nextInt throws
        // IllegalArgumentException.
        return min + new Random().nextInt(max - min + 1);
    }

    /** The upgrade offer when the server allows another way to pay: the PRO purchase screen. */
    public void showPaymentStatus() {
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("EXTRA_TAG", "TAG_PAYMENT");
        startActivity(intent);
    }

    /** Opens an installed app, or its store page when it is not installed. */
    public void openApp(String packageName) {
        // The result is null when the package is missing or has no launcher activity.
        Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            startActivity(launch);
            return;
        }
        try {
            // The market scheme needs a store app; without one, the web store page opens instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public void showMessage(String message) {
        // The app's name becomes the title.
        showMessage(getString(R.string.app_name), message);
    }

    public void showMessage(String title, String message) {
        // OK with a null listener just closes the dialog.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showInfoDialog(String title, String message, String percent) {
        // percent goes after a blank line below the message.
        new AlertDialog.Builder(this).setTitle(title).setMessage(message + "\n\n" + percent).setPositiveButton("OK", null).show();
    }

    public void hideKeyboard() {
        // Without a focused view there is no window token, so nothing is hidden.
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Shows the shared banner in the screen's layadDisplay for unpaid users; layad shows once an ad loads. */
    protected void loadAds() {
        LinearLayout layadDisplay = findViewById(R.id.layadDisplay);
        FrameLayout layad = findViewById(R.id.layad);
        // A screen without the banner container, or a paid user, gets no ad, and layad is hidden.
        if (layadDisplay == null || PurchaseManager.getInstance(this).isPurchased()) {
            hideBanner();
            return;
        }
        // Set on every call, replacing the listener of the screen that loaded before, so only the
        // latest screen reacts.
        application.getAdView().setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // layad may be missing from a layout, so it is checked before use.
                if (layad != null) {
                    layad.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failed load hides the whole layad frame.
                hideBanner();
            }
        });
        application.showBanner(layadDisplay);
    }

    public void hideBanner() {
        View layad = findViewById(R.id.layad);
        if (layad != null) {
            layad.setVisibility(View.GONE);
        }
    }

    /** Runtime permission answers go to the PermissionHelper request that asked for them. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super comes first, so fragments still get their own answers.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
