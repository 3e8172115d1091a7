/*
 * Shows month-by-month development text for the baby, and for months up to 12 also for the mother,
 * in a WebView, with a horizontal strip of month numbers 1 to 30 for picking a stage. The shown
 * record lives in currentWeek. Swipes on the page, taps on the strip and the header's right button
 * each fetch a new record through DbQueries and then call refreshView, which updates the title,
 * strip highlight, right label, upgrade banner and page HTML. onCreate must run setupWebView
 * before setupViews, because setupViews triggers the first loadContent, which concatenates
 * htmlHeader. From month 10 on, an upgrade banner is shown until a purchase is recorded.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.h2team.android.camnangbabau.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import billing.BillingHelper;

import db.query.DbQueries;

import app.util.FontManager;
import app.util.PregnancyTracker;
import app.util.PurchaseManager;
import app.util.StringUtils;

import vn.net.zalnenor.base.dbmanager.model.SuPhatTrien;
import vn.net.zalnenor.base.view.HorizontalListView;

public class SuPhatTrienActivity extends BaseActivity {

    @BindView(R.id.layoutUpgrade)
    LinearLayout layoutUpgrade;

    @BindView(R.id.lblTitle)

    TextView lblTitle;
    @BindView(R.id.lblRight)
    TextView lblRight;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.listview)
    HorizontalListView listviewSub;
    /**
     * Set on ACTION_DOWN and compared against the lift-off point in handleSwipe.
     */
    protected float touchDownX;
    protected float touchDownY;
    /**
     * Result of the last swipe: 0 none or too short, 1 next stage, 2 previous stage, 4 upward, 8
     * downward.
     */
    int swipeState = 0;
    SuPhatTrien currentWeek;
    String htmlHeader;
    String htmlFooter;
    SubItemAdapter adapter;
    /**
     * Labels "1" to "30", one per stage; list position p stands for stage id p + 1.
     */
    List<String> weekLabels;

    @OnClick(R.id.doClose)
    public void doClose() {
        layoutUpgrade.setVisibility(View.GONE);
    }
    @OnClick(R.id.doUpgrade)
    public void doUpgrade() {
        // The stored status defaults to 0 when nothing was saved; only the value 1 switches to the
        // payment status view instead of the purchase dialog.
        Integer status = Hawk.get("KEY_PAYMENT_STATUS", 0);
        if (status==1) {
            showPaymentStatus();
        }else {
            showRemoveAdsDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly);
        ButterKnife.bind(this);
        BaseActivity.productId = getString(R.string.item_id);
        BaseActivity.licenseKey = getString(R.string.public_key);
        setupBilling();
        resetToCurrentWeek();
        setupWebView();
        setupViews();
        applyFonts();
        finishSetup();
    }

    @Override
    public void onDestroy() {
        // The helper exists only if setupBilling created it, so it is released before the activity
        // is torn down.
        if (billingHelper != null) {
            billingHelper.release();
        }
        super.onDestroy();
    }
    /**
     * x and y are the lift-off position, deltaX and deltaY the offsets from touch-down. The fling velocity
     * constant is reused here as a pixel distance threshold.
     */
    private boolean handleSwipe(float x, float deltaX, float y, float deltaY) {
        // Reset first so a swipe shorter than the threshold leaves 0.
        swipeState = 0;
        int MIN_DISTANCE = ViewConfiguration.getMinimumFlingVelocity();
        float absDistanceX = Math.abs(deltaX);
        float absDistanceY = Math.abs(deltaY);
        // Example: a delta of (-120, 30) passes when the threshold is below 120, and it is treated
        // as horizontal because 30 < 120.
        if (absDistanceX > MIN_DISTANCE || absDistanceY > MIN_DISTANCE) {
            boolean verticalSwipe = absDistanceY >= absDistanceX;
            // For horizontal swipes, lifting left of the touch-down point means "next"; for
            // vertical swipes, lifting above it means "up".
            boolean hasDirection = verticalSwipe ? y < this.touchDownY : x < this.touchDownX;
            if (verticalSwipe) {
                // Vertical swipes only record a state and never change the stage or refresh the
                // view.
                this.swipeState = hasDirection ? 4 : 8;
            } else {
                if (hasDirection)
                {
                    this.swipeState = 1;
                    // The pre-increment writes into the current record's id before the clamp, so
                    // at stage 30 it asks for 31, gets 30 and reloads the same stage.
                    this.currentWeek= DbQueries.findDevelopment(clampWeek(++currentWeek.id));
                }
                else
                {
                    this.swipeState = 2;
                    this.currentWeek= DbQueries.findDevelopment(clampWeek(--currentWeek.id));
                }

                refreshView();
            }

        }
        // Always reports the gesture as handled, whatever the distance.
        return true;
    }

    /**
     * Range 1 to 30 matches the 30 strip labels; for example, 0 becomes 1 and 35 becomes 30.
     */
    private int clampWeek(int value) {
        if (value < 1) {
            return 1;
        }
        if (value > 30) {
            return 30;
        }
        return value;
    }

    private void setupViews() {
        // The listener returns true for every event, so the WebView's own touch handling never
        // receives them and all interaction goes through handleSwipe.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                final int action = ev.getAction();
                // Masking strips the pointer index bits, so multi-touch action codes compare
                // correctly.
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = ev.getX();
                        touchDownY = ev.getY();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        // Cancelled gestures return here without the sleep below and without a
                        // swipe check.
                        return true;
                    case MotionEvent.ACTION_UP:
                        final float xup = ev.getX();
                        final float yup = ev.getY();
                        final float xoffset = xup - touchDownX;
                        final float yoffset = yup - touchDownY;
                        handleSwipe(xup, xoffset, yup, yoffset);
                        break;
                }

                try {
                    // Pauses the UI thread for 16 ms on each touch event that reaches this point.
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        weekLabels = new ArrayList<>();
        for (int i = 1; i <= 30; i++)
            weekLabels.add(i + "");

        adapter = new SubItemAdapter(SuPhatTrienActivity.this, weekLabels);
        listviewSub.setAdapter(adapter);
        // The first stage shown is the baby's age in months, clamped; an age of 0 opens stage 1.
        currentWeek = DbQueries.findDevelopment(clampWeek(PregnancyTracker.getInstance(this).getBabyAgeMonths()));

        refreshView();
        listviewSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Strip positions are 0-based, so position 3 opens stage 4.
                currentWeek = DbQueries.findDevelopment(clampWeek(position + 1));
                refreshView();
            }
        });
    }

    private void resetToCurrentWeek() {

        // Gives currentWeek a value during onCreate; setupViews later replaces it with the stage
        // for the baby's age.
        currentWeek = DbQueries.findDevelopment(1);
    }

    private void applyFonts() {
        FontManager.setFont(SuPhatTrienActivity.this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(SuPhatTrienActivity.this, FontManager.MonoFont, lblRight);
        FontManager.applyFont(SuPhatTrienActivity.this, layoutUpgrade, FontManager.MonoFont);
    }

    private void setupWebView() {
        setupHeader(R.drawable.btn_back, "S\u1ef0 PH\u00c1T TRI\u1ec2N", "H\u00f4m nay");
        // Alpha 1 out of 255 makes the page background almost fully transparent, so the layout
        // behind shows through.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        String fontpath = "@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}";
        String fontBoldPath = "@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}";
        String fontSize = "px";
        String fontColorLight = "#095226";
        int fontSizeNumber = 16;
        String boldTag = "b";
        // Line height comes out as 16 + 6 = 22px, and b elements use the MyFontBold family.
        htmlHeader = "<html><head><style type=\"text/css\">" + fontpath + fontBoldPath + "*{-webkit-user-select:none}body{font-family:MyFont;text-align:justify;padding:3px 5px;color:" + fontColorLight + ";line-height:" + (fontSizeNumber + 6) + fontSize + ";line-height:" + (fontSizeNumber + 6) + fontSize + ";} " + boldTag + "{font-family:MyFontBold;}</style></head><body>";
        htmlFooter = "</body></html>";
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The text zoom percentage comes from a resource, so it can vary by screen configuration.
        webView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        webView.setHapticFeedbackEnabled(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadContent() {
        // Stages above 12 show only the baby section; stages up to 12 add a dashed rule and a
        // mother section filled from the mommy field.
        String html =currentWeek.id>12?String.format( "<p style=\"color:#fb0015\" align=\"center\"><b>CON Y\u00caU TH\u00c1NG TH\u1ee8 %s</b></p>\n %s",currentWeek.id,currentWeek.baby): String.format("<p style=\"color:#fb0015\" align=\"center\"><b>CON Y\u00caU TH\u00c1NG TH\u1ee8 %s</b></p>\n %s<hr style=\"border-top: 1px dashed red;\"><p style=\"color:#fb0015\" align=\"center\"><b>M\u1eb8 RA SAO</b></p>\n %s"
                ,currentWeek.id, currentWeek.baby,currentWeek.mommy);

        webView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s", htmlHeader, html, htmlFooter), "text/html", "UTF-8", null);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the WebView itself never navigates when a link in the
                // content is tapped.
                return true;
            }
        });
    }


    private void setupBilling() {
        // When the billing service is unavailable, only a message is shown and no helper is
        // created here.
        if (!BillingHelper.isServiceAvailable(this)) {
            showMessage(getString(R.string.iap_service_unavailable));
        } else {
            // An already recorded purchase skips the helper entirely.
            if (!PurchaseManager.getInstance(this).isPurchased()) {
                billingHelper = new BillingHelper(this, licenseKey, merchantId, new BillingHelper.BillingListener() {
                    @Override
                    public void onBillingInitialized() {
                        billingInitialized = true;
                        // A purchase the store reports on start is copied into PurchaseManager, so
                        // later refreshView calls keep the banner hidden.
                        if (billingHelper.isPurchased(productId)) {
                            PurchaseManager.getInstance(SuPhatTrienActivity.this).setPurchased();
                            layoutUpgrade.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onProductPurchased(String productId, PurchaseInfo details) {
                        showMessage(getString(R.string.iap_succec_title), getString(R.string.iap_succec_content));
                        PurchaseManager.getInstance(SuPhatTrienActivity.this).setPurchased();
                        layoutUpgrade.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBillingError(int errorCode, Throwable error) {
                        // The numeric error code is appended to the failure text.
                        showMessage(getString(R.string.iap_failse_title),
                                getString(R.string.iap_failse_content) +
                                        Integer.toString(errorCode));
                    }

                    @Override
                    public void onPurchaseHistoryRestored() {
                    }
                });
            }
        }
    }

    private void refreshView() {
        lblTitle.setText(String.format("S\u1ef0 PH\u00c1T TRI\u1ec2N", currentWeek.id));
        // Stage ids are 1-based and adapter positions 0-based.
        adapter.setSelectedPosition(currentWeek.id - 1);
        adapter.notifyDataSetChanged();
        // Scrolls so the selected item sits about three places in; for stage 7 this is position 3.
        listviewSub.setSelection(currentWeek.id-4);
        loadContent();
        // The right label appears only when the shown stage differs from the baby's current month
        // (clamped like the reload) and a birthday is stored.
        if (currentWeek.id != clampWeek(PregnancyTracker.getInstance(this).getBabyAgeMonths()) && !StringUtils.isEmpty(PurchaseManager.getInstance(this).getBirthday())) {
            lblRight.setVisibility(View.VISIBLE);
        } else {
            lblRight.setVisibility(View.GONE);
        }

        // For example, stage 9 never shows the banner, and stage 10 shows it unless a purchase is
        // recorded.
        if (currentWeek.id >= 10 && !PurchaseManager.getInstance(this).isPurchased()) {
            layoutUpgrade.setVisibility(View.VISIBLE);
        } else {
            layoutUpgrade.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRightButtonClick() {
        // Returns to the stage for the baby's current age, clamped the same way as in setupViews.
        currentWeek = DbQueries.findDevelopment(clampWeek(PregnancyTracker.getInstance(this).getBabyAgeMonths()));
        refreshView();
    }

    protected void showRemoveAdsDialog() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        // The dialog can close only through its two buttons, not by the back key or by touching
        // outside.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_remove_ads_new);
        // A transparent window background lets the layout's own background define the dialog's
        // look.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FontManager.setFont(SuPhatTrienActivity.this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogTitle));
        FontManager.setFont(SuPhatTrienActivity.this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogExplain));
        FontManager.setFont(SuPhatTrienActivity.this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogBtnPurchase));
        FontManager.setFont(SuPhatTrienActivity.this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogBtnClose));
        dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no helper, tapping purchase only dismisses the dialog.
                if (billingHelper != null)
                    billingHelper.purchase(SuPhatTrienActivity.this, productId);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Draws the strip of stage numbers and highlights the one set through setSelectedPosition.
     */
    public class SubItemAdapter extends ArrayAdapter<String> {

        private List<String> items;
        private Context context;
        /**
         * -1 matches no position, so no item is highlighted until refreshView sets one.
         */
        private int selectedIndex = -1;

        public SubItemAdapter(Context context, List<String> items) {
            super(context, 0, items);
            this.items = items;
            this.context = context;
        }

        public void setSelectedPosition(int position)
        {
            selectedIndex=position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            String item = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_sub, parent, false);
            }
            TextView txtTitle = convertView.findViewById(R.id.txtTitle);
            FontManager.setFont(context, FontManager.FuturaExtended, txtTitle);
            txtTitle.setText(item);

            TextView txtDateDay = convertView.findViewById(R.id.texviewDate);
            txtDateDay.setText("TH\u00c1NG" );
            FontManager.setFont(context, FontManager.FuturaExtended, txtDateDay);

            LinearLayout linearLayoutLayoutContent = convertView.findViewById(R.id.linearLayout);
            DisplayMetrics displaymetrics = new DisplayMetrics();
             // Reads the display through the enclosing activity, which is why this adapter is an
             // inner class.
             getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

            int width=displaymetrics.widthPixels;
            // About six items fit across the screen; for example, a width of 1080 px gives (1080 -
            // 20) / 6 = 176 px per item.
            linearLayoutLayoutContent.getLayoutParams().width=(width-20)/6;

            // Both branches set every color, so a recycled view never keeps the highlight of a
            // different position.
            if (selectedIndex == position) {
                linearLayoutLayoutContent.setBackgroundColor(Color.parseColor("#ed2c24"));
                txtTitle.setTextColor(Color.WHITE);
                txtDateDay.setTextColor(Color.WHITE);
            } else {
                linearLayoutLayoutContent.setBackgroundColor(Color.parseColor("#bbffffff"));
                txtTitle.setTextColor(getResources().getColor(R.color.primary_color_green_text));
                txtDateDay.setTextColor(getResources().getColor(R.color.primary_color_green_text));
            }
            int currentGlobalWeek=PregnancyTracker.getInstance(context).getGestationalWeeks();


            // Return the completed view to render on screen
            return convertView;
        }
    }
}
