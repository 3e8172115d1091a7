/*
 * Shows a baby's weight and height reference values for one month of age and one gender, as HTML
 * tables in a WebView above a horizontal strip of month cells. The shown record lives in
 * currentSize and gender. The gender buttons, swipes on the WebView, taps on the strip and
 * onRightButtonClick each fetch a new record through DbQueries.findKidsSize and then call
 * refreshDisplay. refreshDisplay highlights the cell, redraws the chart and shows or hides the
 * header label and the upgrade banner. Month values and strip indices are converted by
 * toDisplayValue and toIndex. onCreate runs billing setup, the saved gender, the WebView, the
 * strip, fonts and the ad banner in that order.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.h2team.android.camnangbabau.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import billing.BillingHelper;

import app.util.FontManager;
import app.util.PregnancyTracker;
import app.util.PurchaseManager;

import db.query.DbQueries;

import vn.net.zalnenor.base.dbmanager.model.KidsSize;
import vn.net.zalnenor.base.view.HorizontalListView;

/**
 * Bảng cân nặng - chiều cao của bé theo từng tháng tuổi
 */

public class KidsSizeActivity extends BaseActivity {

    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.lblRight)
    TextView lblRight;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.listview)
    HorizontalListView listviewSub;

    @BindView(R.id.layoutUpgrade)
    LinearLayout layoutUpgrade;
    @BindView(R.id.seg_gender)
    LinearLayout seg_gender;
    @BindView(R.id.button1)
    RadioButton button1;
    @BindView(R.id.button2)
    RadioButton button2;

    /**
     * Adapter over monthItems; its selected position is the highlighted cell.
     */
    MonthAdapter monthAdapter;
    /**
     * Holds 31 labels, one per strip index, filled by setupListViews.
     */
    List<String>
            monthItems;

    /**
     * First set by loadSavedSize. The gender buttons and swipes read its month, so it must be set
     * before the user can touch anything.
     */
    KidsSize currentSize;
    /**
     * htmlHead and htmlFoot wrap every chart body. setupWebView sets them, so it must run before
     * the first loadSizeChart.
     */
    String htmlHead;
    String htmlFoot;
    /**
     * Also chooses the title word in the chart and which radio button setupWebView checks.
     */
    int gender = 0; //0: Trai, 1: Gai

    /**
     * Hides the ad frame and pins the gender bar to the bottom of its RelativeLayout parent until
     * a banner arrives. Purchased users never get the listener, so for them the bar stays at the
     * bottom.
     */
    @Override
    protected void loadAds() {
        final LinearLayout adDisplayLayout = findViewById(R.id.layadDisplay);
        final FrameLayout adLayout = findViewById(R.id.layad);
        adLayout.setVisibility(View.GONE);

        // The cast holds only while seg_gender's parent is a RelativeLayout. Both listener
        // callbacks edit and reapply this same params object.
        final RelativeLayout.LayoutParams adParams = (RelativeLayout.LayoutParams)seg_gender.getLayoutParams();  // Casting to parent LayoutParams
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);  // Add new rule
        seg_gender.setLayoutParams(adParams);  // Set new LayoutParams

        if (!(PurchaseManager.getInstance(this).isPurchased())) {
            application.getAdView().setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adLayout.setVisibility(View.VISIBLE);
                    // A rule value of 0 removes the bottom alignment, so the bar is no longer held
                    // at the bottom while the ad frame is visible.
                    adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    seg_gender.setLayoutParams(adParams);  // Set new LayoutParams
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // A failed load restores the state set before the request.
                    adLayout.setVisibility(View.GONE);
                    adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);  // Add new rule
                    seg_gender.setLayoutParams(adParams);  // Set new LayoutParams
                }
            });
            // The listener is attached before the banner is shown, so the load result reaches it.
            application.showBanner(adDisplayLayout);
        }
    }

    /**
     * Switches to the boys' table for the same month.
     */
    @OnClick(R.id.button1)
    public void selectButton1() {
        gender = 0;
        // The record's month is looked up again for the other gender.
        currentSize = DbQueries.findKidsSize(currentSize.month, gender);
        refreshDisplay();
    }

    @OnClick(R.id.button2)
    public void selectButton2() {
        // Girls' table for the same month; like selectButton1, it needs currentSize to be set.
        gender = 1;
        currentSize = DbQueries.findKidsSize(currentSize.month, gender);
        refreshDisplay();
    }

    //*****************************   WEBVIEW  ****************************************************************

    private void setupWebView() {
        setupHeader(R.drawable.btn_back, "CÂN NẶNG - CHIỀU CAO", "Hôm nay");

        // Alpha 1 of 255 makes the page background almost fully transparent, so the layout behind
        // the WebView shows through.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        htmlHead = "<html><head><style type=\"text/css\">" +
                "@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}" + //font file in assets/fonts
                "@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}" +
                "*{-webkit-user-select:none}" +
                "body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#095226;line-height:22px;line-height:22px;} b{font-family:MyFontBold;}" +
                "table, th, td {\n" +
                "  border: 1px solid #095226;\n" +
                "  border-collapse: collapse;\n" +
                "}\n" +
                "th, td {\n" +
                "  padding: 10px;\n" +
                "  text-align: center;\n" +
                "}" +
                "</style></head><body>";
        htmlFoot = "</body></html>";

        // Each chart is built from strings on every refresh, so no cache is used. The text zoom
        // comes from an integer resource.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        webView.setHapticFeedbackEnabled(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Checks the radio button that matches the gender set by loadSavedSize. A value other than
        // 0 or 1 leaves both unchecked.
        switch (gender) {
            case 0:
                button1.setChecked(true);
            break;
            case 1:
                button2.setChecked(true);
                break;
        }
    }

    /**
     * Touch-down point, kept from ACTION_DOWN until ACTION_UP in the WebView's touch listener.
     */
    protected float downX;
    protected float downY;
    /**
     * Last swipe: 1 left, 2 right, 4 up, 8 down, 0 when too short. Only handleFling writes it.
     */
    int swipeDirection = 0;

    /**
     * Builds the chart for currentSize and gender and loads it into the WebView, wrapped in
     * htmlHead and htmlFoot.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadSizeChart() {
        // The template has ten %s slots in this order: gender word, month title, five weight bands
        // from lowest to highest, then the lower, middle and upper height. %% escapes the percent
        // sign in width:100% for String.format.
        String body = "<h2 style=\"text-align: center;color:red\">BÉ %s - %s</h2>" +
                "<table style=\"width:100%%\">\n" +
                "  <caption style=\"font-weight: bold;\">CÂN NẶNG (kg)</caption>\n" +
                "  <tr>\n" +
                "    <th>--</th>\n" +
                "    <th>-</th>\n" +
                "    <th>TB</th>\n" +
                "    <th>+</th>\n" +
                "    <th>++</th>\n" +
                "  </tr>\n" +
                "  <tr>\n" +
                "    <td>%s</td>\n" +
                "    <td>%s</td>\n" +
                "    <td>%s</td>\n" +
                "    <td>%s</td>\n" +
                "    <td>%s</td>\n" +
                "  </tr>\n" +
                "</table>\n" +
                "<p>Giải thích:<br>\n" +
                "<span style=\"font-weight: bold;color:red\">--</span> = Suy dinh dưỡng<br>" +
                " <span style=\"font-weight: bold;color:red\">-</span> = Nguy cơ suy dinh dưỡng<br>" +
                " <span style=\"font-weight: bold;color:red\">TB</span> = Trung bình<br>" +
                " <span style=\"font-weight: bold;color:red\">+</span> = Nguy cơ béo phì<br>" +
                " <span style=\"font-weight: bold;color:red\">++</span> = Béo phì<br></p>\n" +
                "\n" +
                "<hr style=\"border-top: 1px dashed red;\">\n" +
                "\n" +
                "<table style=\"width:100%%\">\n" +
                "  <caption style=\"font-weight: bold;\">CHIỀU CAO (cm)</caption>\n" +
                "  <tr>\n" +
                "    <th>Giới hạn dưới</th>\n" +
                "    <th>Trung bình</th>\n" +
                "    <th>Giới hạn trên</th>\n" +
                "  </tr>\n" +
                "  <tr>\n" +
                "    <td>%s</td>\n" +
                "    <td>%s</td>\n" +
                "    <td>%s</td>\n" +
                "  </tr>\n" +
                "</table>";
        // Arguments must keep the slot order. A missing one throws MissingFormatArgumentException,
        // and a swapped pair puts values in the wrong cells.
        body = String.format(body, gender == 0 ? "TRAI" : "GÁI", currentSize.title, currentSize.wSdd, currentSize.wCanSdd, currentSize.wTb, currentSize.wCanBp, currentSize.wBp, currentSize.hGhd, currentSize.hTb, currentSize.hGht);
        // The asset base URL lets the @font-face URLs in htmlHead load.
        webView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s", htmlHead, body, htmlFoot), "text/html", "UTF-8", null);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView on the chart when any link is followed.
                return true;
            }
        });
    }

    /**
     * Sorts a finished touch by its displacement, not its speed, using the system minimum fling
     * velocity as a pixel threshold. Only horizontal swipes change the month; vertical ones just
     * record a direction. Example: down at x 500 and up at x 300 gives deltaX -200. That is above
     * the threshold, horizontal and with upX < downX, so it is a left swipe to the next cell.
     */
    private boolean handleFling(float upX, float deltaX, float upY, float deltaY) {
        swipeDirection = 0;
        boolean isVertical = false;
        int minFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();

        if (Math.abs(deltaX) > minFlingVelocity || Math.abs(deltaY) > minFlingVelocity) {
            // vertical or horizontal?
            isVertical = Math.abs(deltaY) >= Math.abs(deltaX);
            // Backwards means ending above, or to the left of, the down point.
            boolean isBackwards = (isVertical) ? (upY < downY) : (upX < downX);

            // vertical!
            if (isVertical) {
                // moves up
                if (isBackwards) swipeDirection = 4;
                else swipeDirection = 8;
            }
            else { // horizontal!
                // moves left
                if (isBackwards) {
                    // A left swipe advances one cell of the strip; toDisplayValue stops at the last.
                    swipeDirection = 1;
                    currentSize = DbQueries.findKidsSize(toDisplayValue(toIndex(currentSize.month) + 1), gender);
                    refreshDisplay();
                }
                else {
                    // A right swipe goes back one cell. At index 0 the -1 is clamped by
                    // toDisplayValue to month 0.
                    swipeDirection = 2;
                    currentSize = DbQueries.findKidsSize(toDisplayValue(toIndex(currentSize.month) - 1), gender);
                    refreshDisplay();
                }
            }
            return true;
        }
        return true;
    }

    /**
     * Attaches swipe detection to the WebView, fills the month strip, loads the record for the
     * baby's age and handles taps on the strip.
     */
    private void setupListViews() {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Masking drops the pointer-index bits, so the switch compares only the action
                // code.
                int actionCode = action & MotionEvent.ACTION_MASK;
                switch (actionCode) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float upX = event.getX();
                        float upY = event.getY();
                        float deltaX = upX - downX;
                        float deltaY = upY - downY;

                        // detect swipe direction
                        handleFling(upX, deltaX, upY, deltaY);
                        break;
                    // A cancelled gesture is consumed without a swipe.
                    case MotionEvent.ACTION_CANCEL:
                        return true;
                }
                try {
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Returning true consumes every event, so the WebView's own scrolling and clicks
                // never run.
                return true;
            }
        });

        monthItems = new ArrayList<>();
        // Indices 0 to 24 label months 0 to 24. Indices 25 to 30 label 30 to 60 in steps of six,
        // the same mapping as toDisplayValue; i = 27 gives (3 * 6) + 24 = 42.
        for (int i = 0; i <= 30; i++) {
            if (i > 24) {
                monthItems.add((i - 24) * 6 + 24 + "");
            }
            else {
                monthItems.add(i + "");
            }
        }

        monthAdapter = new MonthAdapter(this, monthItems);
        listviewSub.setAdapter(monthAdapter);

        // The round trip through toIndex and toDisplayValue snaps the age to a cell. 26 months
        // gives index 24, so month 24. 75 months gives index 32, which is clamped to month 60.
        currentSize = DbQueries.findKidsSize(toDisplayValue(toIndex(PregnancyTracker.getInstance(this).getBabyAgeMonths())), gender);
        refreshDisplay();

        listviewSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the strip index, converted to its month value.
                currentSize = DbQueries.findKidsSize(toDisplayValue(position), gender);
                refreshDisplay();
            }
        });
    }

    /**
     * Maps a list index to a month value. Negative values give 0, 0 to 24 are unchanged, and above
     * 24 each step adds 6 months, up to index 30 (month 60). For example, 25 becomes 30 and 27
     * becomes 42.
     */
    private int toDisplayValue(int value) {
        if (value < 0) {
            return 0;
        } else {
            if (value > 24) {
                return (Math.min(value, 30) - 24) * 6 + 24;
            } else {
                return value;
            }

        }
    }

    /**
     * The list index of a month: the reverse of toDisplayValue. A month between two cells gives
     * the cell below it, for example 26 gives index 24 (month 24).
     */
    private int toIndex(int month) {
        // Integer division rounds down. Nothing is clamped here: months past 60 give indices past
        // 30, and negative months pass through unchanged.
        return month > 24 ? (month - 24) / 6 + 24 : month;
    }

    private void loadSavedSize() {
        // The stored gender is one-based, so 1 becomes 0 (boy) and 2 becomes 1 (girl); unknown (0)
        // shows the boys' table.
        gender = Math.max(0, PurchaseManager.getInstance(this).getGender() - 1);
        // Month 0 is only the first record. setupListViews replaces it with the record for the
        // baby's age.
        currentSize = DbQueries.findKidsSize(0, gender);
    }

    private void applyTextFonts() {
        // Header labels get MonoFont; the banner and gender bar layouts are passed whole to
        // FontManager.applyFont.
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(this, FontManager.MonoFont, lblRight);

        FontManager.applyFont(this, layoutUpgrade ,FontManager.MonoFont);
        FontManager.applyFont(this, seg_gender ,FontManager.FuturaExtended);
    }

    //*****************************   IN APP BILLING  ****************************************************************

    private void setupBilling() {
        // When billing is unavailable, the message shows and no helper is created here. Later uses
        // of billingHelper therefore check for null.
        if (!BillingHelper.isServiceAvailable(this)) {
            showMessage(getString(R.string.iap_service_unavailable));
            return;
        }

        // Purchased users skip billing entirely, so a helper exists only while a purchase could
        // still happen.
        if (!(PurchaseManager.getInstance(this).isPurchased())) {
            billingHelper = new BillingHelper(this, licenseKey, merchantId, new BillingHelper.BillingListener(){


                @Override
                public void onProductPurchased(String productId, PurchaseInfo details) {
                    showMessage(getString(R.string.iap_succec_title),getString(R.string.iap_succec_content));
                    // Stores the purchase flag and hides the banner. refreshDisplay reads the same
                    // flag, so the banner stays hidden for later months.
                    PurchaseManager.getInstance(KidsSizeActivity.this).setPurchased();
                    layoutUpgrade.setVisibility(View.GONE);
                }

                @Override
                public void onBillingError(int errorCode, Throwable error) {
                    // The failure text ends with the numeric error code.
                    showMessage(getString(R.string.iap_failse_title),getString(R.string.iap_failse_content) + Integer.toString(errorCode) );
                }

                @Override
                public void onPurchaseHistoryRestored() {
                }

                @Override
                public void onBillingInitialized() {
                    // Once billing is ready, an already owned product is recorded as purchased and
                    // the banner is hidden.
                    billingInitialized = true;
                    if (billingHelper.isPurchased(productId)) {
                        PurchaseManager.getInstance(KidsSizeActivity.this).setPurchased();
                        layoutUpgrade.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    //  Hien thi Popup nhan thanh toan
    protected void showRemoveAdsDialog() {
        // Cancel and outside touches are off, so only the two buttons close the dialog.
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_remove_ads_new);
        // A transparent window background, full width and wrapped height let the layout draw its
        // own background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        FontManager.setFont(this, FontManager.MonoFont, (TextView)dialog.findViewById(R.id.dialogTitle));
        FontManager.setFont(this, FontManager.MonoFont, (TextView)dialog.findViewById(R.id.dialogExplain));
        FontManager.setFont(this, FontManager.MonoFont, (TextView)dialog.findViewById(R.id.dialogBtnPurchase));
        FontManager.setFont(this, FontManager.MonoFont, (TextView)dialog.findViewById(R.id.dialogBtnClose));

        dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A purchase starts only if setupBilling created a helper; the dialog closes
                // either way.
                if (billingHelper!= null) billingHelper.purchase(KidsSizeActivity.this, productId);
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
    //*****************************   LIFE CYCLE  ****************************************************************

    @OnClick(R.id.doUpgrade)
    public void doUpgrade() {
        // A stored payment status of 1 goes to showPaymentStatus instead of the purchase dialog. A
        // missing key reads as 0.
        if (Hawk.get("KEY_PAYMENT_STATUS", 0) == 1) {
            showPaymentStatus();
        }
        else {
            showRemoveAdsDialog();
        }
    }

    @OnClick(R.id.doClose)
    public void doClose() {
        // Hides the banner only until the next refreshDisplay, which shows it again for months 10
        // and up while unpurchased.
        layoutUpgrade.setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kids_size);

        // Binding must follow setContentView so the views exist; every later step uses the bound
        // fields.
        ButterKnife.bind(this);

        // productId and licenseKey are read before setupBilling, which passes them on.
        productId = getString(R.string.item_id);
        licenseKey = getString(R.string.public_key);

        //  Init Purchase
        setupBilling();

        // Runs before setupWebView, which checks the radio button for the gender set here, and
        // before setupListViews, which loads records for that gender.
        loadSavedSize();

        setupWebView();
        // Creates monthAdapter and calls refreshDisplay, so it needs the HTML pieces from
        // setupWebView first.
        setupListViews();
        applyTextFonts();
        loadAds();
    }

    @Override
    public void onDestroy() {
        // The null check covers purchased users and devices where the billing service was
        // unavailable.
        if (billingHelper != null) {
            billingHelper.release();
        }

        super.onDestroy();
    }

    @Override
    public void onRightButtonClick() {
        // Jumps back to the cell for the baby's age, snapped the same way as in setupListViews.
        currentSize = DbQueries.findKidsSize(toDisplayValue(toIndex(PregnancyTracker.getInstance(this).getBabyAgeMonths())), gender);
        refreshDisplay();
    }

    private void refreshDisplay() {
        // Highlights the month's cell. setSelection scrolls so the list starts four cells before
        // it.
        monthAdapter.setSelectedPosition(toIndex(currentSize.month));
        monthAdapter.notifyDataSetChanged();
        listviewSub.setSelection(toIndex(currentSize.month)-4);
        loadSizeChart();
        // lblRight only appears when the shown month differs from the cell of the baby's age.
        if (currentSize.month == toDisplayValue(toIndex(PregnancyTracker.getInstance(this).getBabyAgeMonths()))) {
            lblRight.setVisibility(View.GONE);
        } else {
            lblRight.setVisibility(View.VISIBLE);

        }

        // Months 10 and up show the upgrade banner to unpurchased users: month 9 hides it, month
        // 10 shows it.
        if (currentSize.month >= 10 && !(PurchaseManager.getInstance(KidsSizeActivity.this).isPurchased())) {
            layoutUpgrade.setVisibility(View.VISIBLE);
        } else {
            layoutUpgrade.setVisibility(View.GONE);
        }
    }

    //*****************************   Adapters  ****************************************************************
    public class MonthAdapter extends ArrayAdapter<String> {
        private Context context;
        /**
         * Only stores the index. Callers must then call notifyDataSetChanged to repaint, as
         * refreshDisplay does.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        private List<String> items;
        /**
         * -1 matches no cell, so nothing is highlighted until refreshDisplay sets a position.
         */
        private int selectedPosition = -1;

        public MonthAdapter(Context context, List<String> items) {
            // The resource id is 0 because getView inflates layout_item_sub itself.
            super(context, 0, items);
            this.items = items;
            this.context = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            String item = getItem(position);
            TextView txtTitle;    // item title
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                // Recycled views skip inflation, so every text, font, width and color below is set
                // again on each call.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_sub, parent, false);
            }

            txtTitle = convertView.findViewById(R.id.txtTitle);
            FontManager.setFont(context, FontManager.FuturaExtended, txtTitle);

            txtTitle.setText(item);

            TextView texviewDate = convertView.findViewById(R.id.texviewDate);
            texviewDate.setText("THÁNG");

            FontManager.setFont(context, FontManager.FuturaExtended, texviewDate);

            LinearLayout linearLayout = convertView.findViewById(R.id.linearLayout);
            DisplayMetrics metrics = new DisplayMetrics();
            // Each cell is a sixth of the screen width after subtracting 20 pixels: a 1080-pixel
            // screen gives (1080 - 20) / 6 = 176.
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int width = metrics.widthPixels;
            linearLayout.getLayoutParams().width = (width - 20) / 6;

            // Both branches set all colors because a recycled view may still carry the highlight
            // of another position.
            if (selectedPosition == position) {
                linearLayout.setBackgroundColor(Color.parseColor("#ed2c24"));
                txtTitle.setTextColor(Color.WHITE);
                texviewDate.setTextColor(Color.WHITE);
            } else {
                // this cell is deselected

                linearLayout.setBackgroundColor(Color.parseColor("#bbffffff"));
                txtTitle.setTextColor(getResources().getColor(R.color.primary_color_green_text));
                texviewDate.setTextColor(getResources().getColor(R.color.primary_color_green_text));
            }

            int day = PregnancyTracker.getInstance(context).getGestationalDays();

            // Return the completed view to render on screen
            return convertView;
        }
    }
}
