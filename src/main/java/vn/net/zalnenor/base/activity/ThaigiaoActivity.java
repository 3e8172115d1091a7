/*
 * Shows one article per month, for months 1 to 9, from a single article category in a WebView,
 * with a horizontal strip of month cells above it. The month can be changed by tapping a cell, by
 * a horizontal swipe on the WebView, or by the header's right button, which jumps to the month
 * reported by PregnancyTracker. Every change replaces currentArticle and calls refreshArticle,
 * which keeps the strip selection, the right label, the upgrade banner and the page in step.
 * Months 1 to 3 are always shown without the banner; from month 4 the banner appears until
 * PurchaseManager records a purchase through the billing callbacks.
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
import android.view.WindowManager;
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

import vn.net.zalnenor.base.dbmanager.model.Articles;
import vn.net.zalnenor.base.view.HorizontalListView;

public class ThaigiaoActivity extends BaseActivity {
    @BindView(R.id.lblTitle)        TextView lblTitle;
    @BindView(R.id.lblRight)         TextView lblRight;
    @BindView(R.id.webView)        WebView webView;
    @BindView(R.id.listview)        HorizontalListView listviewSub;
    @BindView(R.id.layoutUpgrade)        LinearLayout layoutUpgrade;

    String htmlHead;
    String htmlTail;

    Articles currentArticle;

    /**
     * Category passed to every DbQueries.findArticle call; only the month number changes between
     * lookups.
     */
    int categoryId = 16;
    List<String> months;
    MonthAdapter monthAdapter;

    /**
     * Finger-down position from the last ACTION_DOWN, read by handleSwipe on ACTION_UP.
     */
    protected float downX;
    protected float downY;
    /**
     * Reset to 0 on each handleSwipe call, then set to 1, 2, 4 or 8 when the movement passes the
     * threshold.
     */
    int swipeDirection = 0;

    /**
     * upX and upY are the finger-up position; the deltas are up minus down. The fling-velocity
     * value is compared directly against a distance in pixels. This always returns true.
     */
    private boolean handleSwipe(float upX, float deltaX, float upY, float deltaY) {
        swipeDirection = 0;
        int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();

        float absDeltaX = Math.abs(deltaX);
        float absDeltaY = Math.abs(deltaY);
        if (absDeltaX > minimumFlingVelocity ||
                absDeltaY > minimumFlingVelocity) {

            // A tie counts as vertical, so a move of 100 px across and 100 px down takes the
            // vertical branch.
            boolean isVerticalMove = (absDeltaY >= absDeltaX);
            // "Next" means the finger moved up or left, since the up coordinate is smaller than
            // the down coordinate.
            boolean nextScreen = isVerticalMove ? (upY < downY) : (upX < downX);

            // 4/8: vertical swipe, 1/2: horizontal swipe
            if (isVerticalMove) {
                // Vertical swipes only record a direction; the article is left unchanged.
                swipeDirection = (nextScreen) ? 4 : 8;
            } else {
                if (nextScreen) {
                    swipeDirection = 1;
                    // The pre-increment changes the current article's id before the lookup. On
                    // month 9 it becomes 10, is clamped back to 9, and month 9 is loaded again.
                    currentArticle = DbQueries.findArticle(categoryId, clampMonth(++currentArticle.articleId));
                } else {
                    swipeDirection = 2;
                    // On month 1 the id drops to 0 and is clamped to 1, so swiping right on the
                    // first month reloads it.
                    currentArticle = DbQueries.findArticle(categoryId, clampMonth(--currentArticle.articleId));
                }
                refreshArticle();
            }
        }
        return true;
    }

    private void setupListeners() {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Masking removes the pointer-index bits, so multi-touch variants still match the
                // plain action constants.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        float upX = event.getX();
                        float upY = event.getY();

                        handleSwipe(upX, upX - downX, upY, upY - downY);
                        break;

                    // Cancel is consumed at once, without the pause below.
                    case MotionEvent.ACTION_CANCEL:
                        return true;
                }

                // Every other event pauses the calling thread for 16 ms before it is consumed.
                try {
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Returning true consumes each event, so the WebView's own touch handling never
                // runs and all navigation goes through handleSwipe.
                return true;
            }
        });

        // Labels "1" to "9". Strip position p stands for month p + 1.
        months = new ArrayList<>();

        for (int i = 1; i <= 9; i++)
            months.add(i + "");

        // The adapter must exist before refreshArticle runs below, because refreshArticle sets its
        // selection.
        monthAdapter = new MonthAdapter(this, months);
        listviewSub.setAdapter(monthAdapter);

        // Replaces the month-1 article from loadFirstArticle with the tracker's month, clamped to
        // 1..9.
        currentArticle = DbQueries.findArticle(categoryId, clampMonth(PregnancyTracker.getInstance(this).getGestationalMonths()));
        refreshArticle();

        listviewSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 maps to month 1; the clamp keeps the value within the nine months.
                currentArticle = DbQueries.findArticle(categoryId, clampMonth(position + 1));

                refreshArticle();
            }
        });
    }

    private void loadFirstArticle() {
        // Month 1 is only a starting value; setupListeners replaces it during onCreate.
        currentArticle = DbQueries.findArticle(categoryId, 1);
    }

    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(this, FontManager.MonoFont, lblRight);
        FontManager.applyFont(this, layoutUpgrade, FontManager.MonoFont);
    }

    private void setupWebView() {
        setupHeader(R.drawable.btn_back, "THAI GIÁO", "Hôm nay");
        // Alpha 1 out of 255 gives an almost fully transparent background, so the layout behind
        // shows through.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        // Must be set before the first loadArticleContent. onCreate calls this method before
        // setupListeners for that reason. Both font faces point to the same font file.
        htmlHead = "<html><head><style type=\"text/css\">@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}*{-webkit-user-select:none}" +
                "body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#095226;line-height:" + "22" + "px;" +
                "line-height:" + "22" + "px;} b{font-family:MyFontBold;}</style></head><body>";

        htmlTail = "</body></html>";

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Text zoom comes from an integer resource rather than the system setting.
        webView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        webView.setHapticFeedbackEnabled(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadArticleContent() {
        // Heading block: the article image from the folder ArticleActivity.imagePaths gives for
        // the category, named art_<cateId>_<articleId>.jpg, then the upper-cased title in red. For
        // cateId 16 and article 3 the file is art_16_3.jpg. The %% puts a literal percent sign
        // into the CSS.
        String html = String.format("<center><img src=\"%s/art_%s_%s.jpg\" style=\"display: inline;" +
                "height: auto;max-width: 100%%;\"><br><br><span style=\"color:#e7242d\">%s</span></center>",
                ArticleActivity.imagePaths[currentArticle.cateId],
                currentArticle.cateId,
                currentArticle.articleId,
                currentArticle.title.toUpperCase());

        // With an asset base URL, relative image paths resolve inside assets. The replace
        // redirects image names starting with Labour-Positions_ into their assets subfolder. The
        // page is built as head, heading, content, tail.
        webView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s%s",
                htmlHead,
                html,
                currentArticle.content.replace("src=\"Labour-Positions_", "src=\"ArticleImages/14-Labor/Positions/Labour-Positions_"),
                htmlTail),
                "text/html", "UTF-8", null);

        // A new client is installed on each load. Returning true from shouldOverrideUrlLoading
        // stops the WebView from following links in the content.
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

                return true;

            }

        });

    }

    /**
     * No billing helper is created here when the service is unavailable or the purchase is already
     * recorded. In both cases the purchase dialog's button does nothing but close.
     */
    private void setupPurchase() {
        if (BillingHelper.isServiceAvailable(this) == false) {
            showMessage(getString(R.string.iap_service_unavailable));
            return;
        }

        if (!PurchaseManager.getInstance(this).isPurchased()) {
            billingHelper = new BillingHelper(this, licenseKey, merchantId, new BillingHelper.BillingListener() {
                @Override
                public void onProductPurchased(String productId, PurchaseInfo details) {
                    showMessage(getString(R.string.iap_succec_title), getString(R.string.iap_succec_content));

                    PurchaseManager.getInstance(ThaigiaoActivity.this).setPurchased();
                    layoutUpgrade.setVisibility(View.GONE);
                }

                @Override public void onPurchaseHistoryRestored() { }

                @Override
                public void onBillingInitialized() {
                    // Once billing is ready, an owned product is written to PurchaseManager and
                    // the banner is hidden. This restores a purchase made earlier.
                    billingInitialized = true;
                    if (billingHelper.isPurchased(productId)) {
                        PurchaseManager.getInstance(ThaigiaoActivity.this).setPurchased();
                        layoutUpgrade.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onBillingError(int errorCode, Throwable error) {
                    // The numeric error code is appended to the failure text.
                    showMessage(getString(R.string.iap_failse_title), getString(R.string.iap_failse_content) + Integer.toString(errorCode));
                }
            });
        }
    }

    /**
     * Relies on currentArticle's id being a month in 1..9. It drives the strip position (id - 1)
     * and the scroll target (id - 4). For month 6 that means cell 5 is selected and cell 2 is
     * scrolled to.
     */
    private void refreshArticle() {
        lblTitle.setText(String.format("THAI GIÁO", currentArticle.articleId));

        monthAdapter.setSelectedPosition(currentArticle.articleId - 1);
        monthAdapter.notifyDataSetChanged();
        listviewSub.setSelection(currentArticle.articleId - 4);

        loadArticleContent();

        // The right label jumps to the tracker's month, so it is hidden when that month is already
        // shown. The tracker value is not clamped here, so if it is outside 1..9 the label stays
        // visible.
        if (currentArticle.articleId == PregnancyTracker.getInstance(this).getGestationalMonths()) {
            lblRight.setVisibility(View.GONE);
        }
        else {
            lblRight.setVisibility(View.VISIBLE);

        }

        // Months 1 to 3 are free. The banner is re-evaluated on every refresh, so a banner closed
        // with doClose comes back on the next month change.
        if(currentArticle.articleId < 4 || PurchaseManager.getInstance(this).isPurchased()){
            layoutUpgrade.setVisibility(View.GONE);
        }else{
            layoutUpgrade.setVisibility(View.VISIBLE);
        }
    }

    private int clampMonth(int month) {
        // For example, 0 becomes 1, 12 becomes 9, and 5 stays 5.
        return month < 1 ? 1 : month > 9 ? 9 : month;
    }

    @Override
    public void onRightButtonClick() {
        // Clamped the same way as at start-up, so a tracker month beyond 9 shows month 9.
        currentArticle = DbQueries.findArticle(categoryId, clampMonth(PregnancyTracker.getInstance(this).getGestationalMonths()));
        refreshArticle();
    }

    protected void showPurchaseDialog() {
        // The dialog cannot be cancelled by back or an outside touch; only its two buttons close
        // it.
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_remove_ads_new);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialogTitle);
        TextView dialogExplain = (TextView) dialog.findViewById(R.id.dialogExplain);
        TextView dialogBtnPurchase = (TextView) dialog.findViewById(R.id.dialogBtnPurchase);
        TextView dialogBtnClose = (TextView) dialog.findViewById(R.id.dialogBtnClose);

        FontManager.setFont(this, FontManager.MonoFont, dialogTitle);
        FontManager.setFont(this, FontManager.MonoFont, dialogExplain);
        FontManager.setFont(this, FontManager.MonoFont, dialogBtnPurchase);
        FontManager.setFont(this, FontManager.MonoFont, dialogBtnClose);

        dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a purchase only when setupPurchase created a helper. The dialog closes
                // either way, and the result arrives later through the billing listener.
                if (billingHelper != null)
                    billingHelper.purchase(ThaigiaoActivity.this, productId);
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

    @OnClick(R.id.doClose)         public void doClose() {
        // Hides the banner only until the next refreshArticle.
        layoutUpgrade.setVisibility(View.GONE);
    }

    @OnClick(R.id.doUpgrade)         public void doUpgrade() {
        // The stored status defaults to 0 when absent. Only the value 1 shows the payment status
        // instead of the purchase dialog.
        int paymentStatus = Hawk.get("KEY_PAYMENT_STATUS", 0);
        if(paymentStatus == 1){
            showPaymentStatus();
        }else{
            showPurchaseDialog();
        }
    }

    /**
     * Inner class so that getView can reach the activity's window manager and resources.
     * selectedPosition -1 means no cell is highlighted.
     */
    public class MonthAdapter extends ArrayAdapter<String> {
        private List<String> items;
        private Context context;
        private int selectedPosition = -1;

        public MonthAdapter(Context context, List<String> items) {
            super(context, 0, items);
            this.items = items;
            this.context = context;
        }

        /**
         * The caller must call notifyDataSetChanged afterwards for the highlight to be redrawn.
         */
        public void setSelectedPosition(int value) {
            selectedPosition = value;
        }

        @Override
        public View getView(final int pos, View view, ViewGroup parent) {
            String item = getItem(pos);

            // Recycled rows are reused, so every colour and text is set again below for both the
            // selected and unselected cases.
            if (view == null)
                view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_sub, parent, false);

            TextView txtTitle   = view.findViewById(R.id.txtTitle);
            txtTitle.setText("THÁNG");

            FontManager.setFont(context, FontManager.FuturaExtended, txtTitle);

            TextView txtTime  = view.findViewById(R.id.texviewDate);
            FontManager.setFont(context, FontManager.FuturaExtended, txtTime);
            txtTime.setText(item);

            LinearLayout linearLayout = view.findViewById(R.id.linearLayout);

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int width = displaymetrics.widthPixels;

            // Each cell takes a sixth of the screen width less 20 px. On a 1080 px screen that is
            // (1080 - 20) / 6 = 176 px.
            linearLayout.getLayoutParams().width = (width - 20) / 6;

            if (selectedPosition == pos) {
                // The selected month gets a red cell with white text; the others get a translucent
                // white cell with green text.
                linearLayout.setBackgroundColor(Color.parseColor("#ed2c24"));
                txtTitle.setTextColor(Color.WHITE);
                txtTime.setTextColor(Color.WHITE);
            } else {
                linearLayout.setBackgroundColor(Color.parseColor("#bbffffff"));
                txtTitle.setTextColor(getResources().getColor(R.color.primary_color_green_text));
                txtTime.setTextColor(getResources().getColor(R.color.primary_color_green_text));
            }

            return view;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly);
        ButterKnife.bind(this);

        // The product id and license key must be set before setupPurchase builds the helper with
        // them.
        productId = getString(R.string.item_id);
        licenseKey = getString(R.string.public_key);
        setupPurchase();
        loadFirstArticle();
        setupWebView();
        setupListeners();
        applyFonts();
        loadAds();
        finishSetup();
    }

    @Override
    public void onDestroy() {
        // The helper exists only if setupPurchase created it, so it is released only when it was
        // set.
        if (billingHelper != null)
            billingHelper.release();
        super.onDestroy();
    }
}
