/*
 * Shows one day of a 294-day pregnancy calendar. The screen has a horizontal strip of day numbers,
 * a WebView with that day's title and content from DbQueries, and an upgrade banner from day 100
 * for users who have not purchased. currentDay is the shared state: strip taps, horizontal swipes
 * on the WebView and the header's right button each replace it through clampDay and then call
 * refreshDay. refreshDay updates the title, strip selection, content and banners. onCreate must
 * load a placeholder day and build htmlHead before setupViews, because refreshDay needs both.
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
import java.util.Calendar;
import java.util.List;

import app.util.DateUtils;
import app.util.DeviceIdProvider;
import app.util.FontManager;
import app.util.PregnancyTracker;
import app.util.PurchaseManager;

import db.query.DbQueries;

import billing.BillingHelper;

import crypto.ContentCipher;

import vn.net.zalnenor.base.dbmanager.model.Days;
import vn.net.zalnenor.base.dbmanager.model.Today;
import vn.net.zalnenor.base.view.HorizontalListView;

/**
 * Màn hiển thị nội dung chi tiết từng ngày thai kỳ, bao gồm:
 * - thanh chọn ngày (294 ngày)
 * - WebView hiển thị nội dung HTML từ database
 * - bật/tắt phần nâng cấp (IAP)
 */
public class DailyActivity extends BaseActivity {

    @BindView(R.id.listview)
    HorizontalListView listviewSub;

    @BindView(R.id.webView)
    WebView webView;
    String htmlHead, htmlFoot;
    Days currentDay;
    DayAdapter dayAdapter;
    List<String> dayLabels;
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.lblRight)
    TextView lblRight;
    @BindView(R.id.layoutUpgrade)
    LinearLayout layoutUpgrade;

    protected float downX, downY;
    int swipeDirection = 0;

    /**
     * Xử lý vuốt: vuốt ngang đủ tốc độ thì chuyển sang ngày sau/trước,
     * vuốt dọc chỉ ghi lại hướng. Luôn trả về true.
     */
    private boolean handleFling(float startX, float deltaX, float startY, float deltaY) {
        // The direction is reset on every call, so it describes only the latest gesture. It stays
        // 0 when the move is too short.
        swipeDirection = 0;

        int minimumVelocity = ViewConfiguration.getMinimumFlingVelocity();
        float absDeltaX = Math.abs(deltaX);
        float absDeltaY = Math.abs(deltaY);

        // A move counts only when either distance exceeds ViewConfiguration's minimum fling
        // velocity value. The larger axis decides the direction, and a tie counts as vertical.
        if (absDeltaX > minimumVelocity || absDeltaY > minimumVelocity) {
            boolean verticalDominant = absDeltaY >= absDeltaX;
            // reverse means the finger ended left of (or above) where it went down. For example,
            // down at x=300 and up at x=100 is a leftward swipe, which goes to the next day.
            boolean reverse = verticalDominant ? startY < downY : startX < downX;

            if (verticalDominant) {
                // Vertical swipes only record 4 (upward) or 8 (downward). The page is left to
                // scroll and the day does not change.
                swipeDirection = reverse ? 4 : 8;
            } else if (reverse) {
                swipeDirection = 1;
                // The current object's id is incremented and then clamped. For example, from day
                // 294 it becomes 295, clamps back to 294, and the last day simply reloads.
                currentDay = DbQueries.findDay(clampDay(++currentDay.id));
                refreshDay();
            } else {
                swipeDirection = 2;
                // The mirror case: from day 1 the id drops to 0, clampDay returns 1, and day 1
                // reloads.
                currentDay = DbQueries.findDay(clampDay(--currentDay.id));
                refreshDay();
            }
        }
        return true;
    }

    private void setupViews() {
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                // Masking strips the pointer index bits, so multi-touch down and up variants are
                // compared by their base action.
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        downX = motionEvent.getX();
                        downY = motionEvent.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        float upX = motionEvent.getX();
                        float upY = motionEvent.getY();
                        handleFling(upX, upX - downX, upY, upY - downY);
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture is consumed here without running the fling check or
                        // the pause below.
                        return true;
                }
                try {
                    // Every other touch event pauses the UI thread for about 16 ms before
                    // returning.
                    Thread.sleep(16);
                } catch (InterruptedException e2) {
                    e2.printStackTrace();
                }
                // Returning false leaves the event to the WebView too, so the page still scrolls.
                return false;
            }
        });

        dayLabels = new ArrayList<>();
        // There is one label per day, "1" to "294", so strip position i always stands for day i +
        // 1.
        for (int i = 1; i <= 294; i++) {
            dayLabels.add("" + i);
        }

        dayAdapter = new DayAdapter(this, dayLabels);
        listviewSub.setAdapter(dayAdapter);

        // The screen opens on the user's current gestational day, clamped into 1..294 so that the
        // lookup always asks for an existing day.
        currentDay = DbQueries.findDay(clampDay(PregnancyTracker.getInstance(this).getGestationalDays()));

        refreshDay();
        listviewSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position is converted to a day number. For example, position 0 gives
                // day 1.
                currentDay = DbQueries.findDay(clampDay(i + 1));
                refreshDay();
            }
        });
    }

    private void initCurrentDay() {
        // Day 1 is loaded only so that setupWebView has an id for the header. setupViews replaces
        // it with the real day afterwards.
        currentDay = DbQueries.findDay(1);
    }

    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(this, FontManager.MonoFont, lblRight);
        FontManager.applyFont(this, layoutUpgrade, FontManager.MonoFont);
    }

    private void setupWebView() {
        setupHeader(R.drawable.btn_back, String.format("DAY %s", currentDay.id), "Today");
        // An alpha of 1 out of 255 makes the WebView background nearly transparent, so the layout
        // behind it shows through.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        htmlHead = "<html><head><style type=\"text/css\">"
                + "@font-face{"
                + "font-family:MyFont;"
                + "src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");"
                + "}"
                + "@font-face{"
                + "font-family:MyFontBold;"
                + "src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");"
                + "}*{-webkit-user-select:none}body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#095226;line-height:22px;} b{font-family:MyFontBold;}</style></head><body>";
        htmlFoot = "</body></html>";

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        webView.setHapticFeedbackEnabled(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadContent() {
        String decryptedContent;
        try {
            // The stored content is decrypted with the device id as the key. If decryption throws,
            // the stored text is shown unchanged.
            decryptedContent = ContentCipher.decrypt(currentDay.content, DeviceIdProvider.getInstance(this).getDeviceId());
        } catch (Exception e) {
            decryptedContent = currentDay.content;
        }

        // The page is built as: head, the title in red bold upper case, the day's content, a line
        // break, then the closing tags.
        webView.loadDataWithBaseURL("file:///android_asset/",
                String.format("%s<p style=\"color:#e7242d;\"><b>%s</b></p>%s<br> %s",
                        htmlHead,
                        currentDay.title.toUpperCase(),
                        decryptedContent,
                        htmlFoot),
                "text/html",
                "UTF-8",
                null);

        // This client is set again on every load. Returning true from shouldOverrideUrlLoading
        // stops link taps from navigating away from the loaded page.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }

            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
            }

            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return true;
            }
        });
    }

    private void initBilling() {
        // When the billing service is unavailable, the user sees a message and this method creates
        // no helper.
        if (!BillingHelper.isServiceAvailable(this)) {
            showMessage(getString(R.string.iap_service_unavailable));
            return;
        }
        // A helper is created only for users not yet marked as purchased. The purchase button
        // therefore acts only when a helper exists.
        if (!PurchaseManager.getInstance(this).isPurchased()) {
            billingHelper = new BillingHelper(this, licenseKey, merchantId, new BillingHelper.BillingListener() {
                public void onPurchaseHistoryRestored() {
                }

                public void onBillingInitialized() {
                    billingInitialized = true;
                    // Once billing is ready, an existing purchase is recorded locally through
                    // PurchaseManager and the banner is hidden. From then on refreshDay also keeps
                    // the banner hidden.
                    if (billingHelper.isPurchased(productId)) {
                        PurchaseManager.getInstance(DailyActivity.this).setPurchased();
                        layoutUpgrade.setVisibility(View.GONE);
                    }
                }

                public void onProductPurchased(String merchantOrderID, PurchaseInfo purchaseInfo) {
                    showMessage(DailyActivity.this.getString(R.string.iap_succec_title), DailyActivity.this.getString(R.string.iap_succec_content));
                    PurchaseManager.getInstance(DailyActivity.this).setPurchased();
                    layoutUpgrade.setVisibility(View.GONE);
                }

                public void onBillingError(int error, Throwable exception) {
                    // The numeric billing error code is appended to the failure text.
                    showMessage(DailyActivity.this.getString(R.string.iap_failse_title), DailyActivity.this.getString(R.string.iap_failse_content) + Integer.toString(error));
                }
            });
        }
    }

    private void refreshDay() {
        lblTitle.setText(String.format("DAY %s", currentDay.id));
        // Adapter positions are the day id minus 1. Re-notifying the adapter redraws the highlight
        // on the new day.
        dayAdapter.setSelectedPosition(currentDay.id - 1);
        dayAdapter.notifyDataSetChanged();
        // The strip is scrolled so the selected day sits a few slots in. For example, day 10
        // selects position 6, while the highlight is at position 9.
        listviewSub.setSelection(currentDay.id - 4);
        loadContent();
        // The "Today" button is hidden while the user is already on the current gestational day,
        // since pressing it would change nothing.
        if (currentDay.id == PregnancyTracker.getInstance(this).getGestationalDays()) {
            lblRight.setVisibility(View.GONE);
        } else {
            lblRight.setVisibility(View.VISIBLE);
        }

        // The banner appears from day 100 for users who have not purchased. For example, day 99
        // hides it and day 100 shows it.
        if (currentDay.id >= 100 && !PurchaseManager.getInstance(this).isPurchased()) {
            layoutUpgrade.setVisibility(View.VISIBLE);
        } else {
            layoutUpgrade.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRightButtonClick() {
        // The right header button jumps back to the current gestational day, clamped like every
        // other day change.
        currentDay = DbQueries.findDay(clampDay(PregnancyTracker.getInstance(this).getGestationalDays()));
        refreshDay();
    }

    protected void showRemoveAdsDialog() {
        // The dialog ignores back presses and outside taps, so it closes only through its two
        // buttons.
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_remove_ads_new);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogTitle));
        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogExplain));
        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogBtnPurchase));
        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogBtnClose));

        dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (billingHelper != null) {
                    // Without a billing helper, the purchase button just closes the dialog.
                    billingHelper.purchase(DailyActivity.this, productId);
                }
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

    @OnClick(R.id.doClose)
    public void doClose() {
        layoutUpgrade.setVisibility(View.GONE);
    }

    @OnClick(R.id.doUpgrade)
    public void doUpgrade() {
        // A payment status stored in Hawk decides the path: 1 shows the payment status, and any
        // other value, including the default 0, opens the purchase dialog.
        int paymentStatus = Hawk.get("KEY_PAYMENT_STATUS", 0);
        if (paymentStatus == 1)
            showPaymentStatus();
        else
            showRemoveAdsDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weekly);
        ButterKnife.bind(this);

        // The product id and key are read before initBilling, which passes them to the
        // BillingHelper and checks the product on initialization.
        productId = getString(R.string.item_id);
        licenseKey = getString(R.string.public_key);
        initBilling();
        initCurrentDay();
        setupWebView();
        setupViews();
        applyFonts();
        finishSetup();
    }

    @Override
    public void onDestroy() {
        if (billingHelper != null) {
            // The helper exists only if initBilling created it, so a null check guards its
            // release.
            billingHelper.release();
        }
        super.onDestroy();
    }

    private int clampDay(int day) {
        // Every day lookup passes through here, so any computed day becomes a valid id from 1 to
        // 294.
        if (day < 1) return 1;
        if (day > 294) return 294;
        return day;
    }

    /**
     * Adapter của thanh chọn ngày. Ngày đang chọn được tô màu,
     * và khi đã có ngày dự sinh thì hiển thị thêm ngày lịch tương ứng.
     */
    public class DayAdapter extends ArrayAdapter<String> {
        /**
         * selectedPosition starts at -1, which matches no row, so nothing is highlighted until
         * refreshDay sets it.
         */
        private Context context;
        private List<String> days;
        private int selectedPosition = -1;

        public DayAdapter(Context context, List<String> days) {
            super(context, 0, days);
            this.days = days;
            this.context = context;
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String day = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_sub, parent, false);
            }

            TextView txtTitle = convertView.findViewById(R.id.txtTitle);
            txtTitle.setText(day);
            FontManager.setFont(context, FontManager.FuturaExtended, txtTitle);

            TextView texviewDate = convertView.findViewById(R.id.texviewDate);
            FontManager.setFont(context, FontManager.FuturaExtended, texviewDate);

            LinearLayout linearLayout = convertView.findViewById(R.id.linearLayout);
            DisplayMetrics metrics = new DisplayMetrics();
            DailyActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Each cell is one seventh of the screen width after 20 px are taken off. For example,
            // a 1080 px screen gives (1080 - 20) / 7 = 151 px.
            linearLayout.getLayoutParams().width = (metrics.widthPixels - 20) / 7;

            // The selected day gets a red background with white text. Every other row gets a
            // translucent white background with green text.
            if (selectedPosition == position) {
                linearLayout.setBackgroundColor(Color.parseColor("#ed2c24"));
                txtTitle.setTextColor(Color.WHITE);
                texviewDate.setTextColor(Color.WHITE);
            } else {
                linearLayout.setBackgroundColor(Color.parseColor("#bbffffff"));
                txtTitle.setTextColor(DailyActivity.this.getResources().getColor(R.color.primary_color_green_text));
                texviewDate.setTextColor(DailyActivity.this.getResources().getColor(R.color.primary_color_green_text));
            }

            // The stored Today record is looked up for every row drawn. A status of 0 shows only
            // the day number, and any other status widens the weight sum to 2 to fit a calendar
            // date as well.
            Today today = DbQueries.findToday();
            if (today.status == 0) {
                linearLayout.setWeightSum(1.0f);
            } else {
                linearLayout.setWeightSum(2.0f);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateUtils.parseDateTime(today.dueDate));
                // The day's date is counted from the due date. For example, day 280 gives 280 -
                // 294 + 14 = 0, which is the due date itself, and day 294 falls 14 days later.
                calendar.add(Calendar.DAY_OF_MONTH, (Integer.parseInt(day) - 294) + 14);
                texviewDate.setText(DateUtils.formatDate(calendar.getTime(), "MMM d"));
            }
            return convertView;
        }
    }
}
