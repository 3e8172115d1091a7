/*
 * Shows one pregnancy picture per week: a horizontal strip of weeks 1 to 42, an image for the
 * chosen week in one of three styles, an upgrade banner and a bottom ad. currentWeek is the shared
 * state. Swipes on the image, taps in the strip and the right header button each load a new Weeks
 * row through DbQueries, clamped to 1..42. Each then calls updateWeekView, which refreshes the
 * title, strip selection, image, header button and banner together. Purchases go through
 * BillingHelper and PurchaseManager, and a stored purchase hides the upgrade banner and skips
 * banner ads.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.h2team.android.camnangbabau.R;
import com.orhanobut.hawk.Hawk;

import db.query.DbQueries;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import billing.BillingHelper;

import app.util.DateUtils;
import app.util.FontManager;
import app.util.PregnancyTracker;
import app.util.PurchaseManager;

import vn.net.zalnenor.base.dbmanager.model.Today;
import vn.net.zalnenor.base.dbmanager.model.Weeks;
import vn.net.zalnenor.base.view.HorizontalListView;

public class BabyImageActivity extends BaseActivity {
    /**
     * touch event
     */
    int swipeDirection = 0;
    /**
     * Start point of the current touch on the image, recorded on ACTION_DOWN and compared with the
     * lift point in handleSwipe to tell the direction.
     */
    protected float touchDownX;
    protected float touchDownY;

    /**
     * Selects the asset folder loadWeekImage reads from; only the three style buttons change it,
     * so the chosen style survives week changes.
     */
    public enum ImageType {
        TWO_D,
        IMAGE,
        THREE_D
    }

    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.lblRight)
    TextView lblRight;
    @BindView(R.id.listview)
    HorizontalListView listviewSub;
    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.layoutBottom)
    RelativeLayout layoutBottomPhoto;
    @BindView(R.id.layoutUpgrade)
    LinearLayout layoutUpgrade;

    /**
     * Week row on screen; its id (1..42 after clamping) drives the title, strip highlight, image
     * file name and banner rule.
     */
    Weeks currentWeek;
    private ImageType imageType = ImageType.TWO_D;

    /**
     * Strings "1".."42"; list position p holds week p+1, and WeekAdapter parses the label back to
     * a number for the date.
     */
    List<String> weekLabels;
    WeekAdapter weekAdapter;

    /**
     * Takes the lift point and the deltas from the down point (x1 = up x, x2 = dx, y1 = up y, y2 =
     * dy). Only horizontal swipes change the week; vertical ones just set swipeDirection to 4 or
     * 8. A move whose deltas are both within the threshold does nothing. Always returns true.
     */
    private boolean handleSwipe(float x1, float x2, float y1, float y2) {
        swipeDirection = 0;
        // the swipe distance must exceed the minimum fling velocity
        int minFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
        if (Math.abs(x2) > minFlingVelocity || Math.abs(y2) > minFlingVelocity) {
            // check whether the swipe is vertical or horizontal
            boolean swipeToTopBottom;
            boolean swipeToLeftRight;
            boolean swipeDownRight;
            // Ties count as vertical: dx = 50 and dy = -50 is treated as a vertical swipe.
            swipeToTopBottom = Math.abs(y2) >= Math.abs(x2);
            if (swipeToTopBottom) { // vertical swipe
                swipeDownRight = y1 < touchDownY;
                if (swipeDownRight) {
                    swipeDirection = 4;
                } else {
                    swipeDirection = 8;
                }
            } else { // horizontal swipe
                // The finger ended left of where it went down. Example: down at x 300 and up at x
                // 100 gives dx -200 and moves to the next week.
                swipeToLeftRight = x1 < touchDownX;
                if (swipeToLeftRight) { // moving to the left: next week
                    swipeDirection = 1;
                    // The id is stepped on the current object and then clamped, so a left swipe at
                    // week 42 reloads week 42 and a right swipe at week 1 reloads week 1.
                    currentWeek = DbQueries.findWeek(clampWeek(++currentWeek.id));
                } else { // moving to the right: previous week
                    swipeDirection = 2;
                    currentWeek = DbQueries.findWeek(clampWeek(--currentWeek.id));
                }
                updateWeekView();
            }

        }
        return true;
    }

    /**
     * Renders one strip cell per week label and highlights the cell at selectedPosition;
     * updateWeekView sets that position and calls notifyDataSetChanged to redraw.
     */
    public class WeekAdapter extends ArrayAdapter<String> {
        /**
         * -1 matches no position, so no cell is highlighted until updateWeekView runs.
         */
        private int selectedPosition = -1;
        private List<String> weekItems;
        private Context context;

        public WeekAdapter(Context context, List<String> objects) {
            super(context, 0, objects);
            this.weekItems = objects;
            this.context = context;
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String s = getItem(position);

            // A recycled cell may come in, so the colours are set on both branches below and no
            // cell keeps another week's highlight.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_sub, parent, false);
            }
            TextView txtTitle = convertView.findViewById(R.id.txtTitle);
            txtTitle.setText(s);
            FontManager.setFont(context, FontManager.FuturaExtended, txtTitle);

            TextView texviewDate = convertView.findViewById(R.id.texviewDate);
            FontManager.setFont(context, FontManager.FuturaExtended, texviewDate);
            LinearLayout linearLayout = convertView.findViewById(R.id.linearLayout);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            // Sizes each cell to a seventh of the screen width less 20 px; for example, a 1080 px
            // screen gives (1080 - 20) / 7 = 151 px.
            linearLayout.getLayoutParams().width = (width - 20) / 7;

            if (this.selectedPosition == position) {
                linearLayout.setBackgroundColor(Color.parseColor("#ed2c24"));
                txtTitle.setTextColor(Color.WHITE);
                texviewDate.setTextColor(Color.WHITE);
            } else {
                linearLayout.setBackgroundColor(Color.parseColor("#bbffffff"));
                txtTitle.setTextColor(getResources().getColor(R.color.primary_color_green_text));
                texviewDate.setTextColor(getResources().getColor(R.color.primary_color_green_text));
            }

            // With status 0 only the week label is filled in. Otherwise each item also shows a
            // calendar date derived from today.dueDate.
            Today today = DbQueries.findToday();
            if (today.status == 0) {
                linearLayout.setWeightSum(1);
            } else {
                linearLayout.setWeightSum(2);
                Calendar calendarCompare = Calendar.getInstance();
                calendarCompare.setTime(DateUtils.parseDateTime(today.dueDate));
                // Offsets the due date by week*7 - 294 + 14 days. Week 40 gives 0, so the cell
                // shows the due date itself, and week 1 gives -273 days. parseInt works because
                // the labels are plain numbers.
                calendarCompare.add(Calendar.DAY_OF_MONTH, Integer.parseInt(s) * 7 - 294 + 14);
                texviewDate.setText(DateUtils.formatDate(calendarCompare.getTime(), "MMM d"));
            }
            return convertView;
        }

    }
    /**
     * Wires touch handling on the image, fills the strip and then moves to the current gestational
     * week. The adapter must be set before updateWeekView runs, because updateWeekView uses
     * weekAdapter.
     */
    private void setupViews() {
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                // Masking strips the pointer index so only the kind of action is compared.
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        float x = event.getX();
                        float y = event.getY();
                        float ax = x - touchDownX;
                        float ay = y - touchDownY;
                        // Passes the lift position together with the deltas, in the argument order
                        // handleSwipe expects.
                        handleSwipe(x, ax, y, ay);
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                        // Cancelled gestures return before the pause and never reach handleSwipe.
                        return true;
                }
                // Runs on the thread that dispatches touches and pauses it for 16 ms on every
                // event, move events included.
                try {
                    // slow down the event handling
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Returning true claims the gesture, so the image keeps receiving events through
                // ACTION_UP.
                return true;
            }
        });

        // Construct the data source
        weekLabels = new ArrayList<String>();
        for (int i = 1; i <= 42; i++) {
            weekLabels.add("" + i);
        }
        // Create the adapter to convert the array to views
        weekAdapter = new WeekAdapter(this, weekLabels);
        listviewSub.setAdapter(weekAdapter);

        currentWeek = DbQueries.findWeek(clampWeek(
                PregnancyTracker.getInstance(this).getGestationalWeeks()));
        updateWeekView();

        listviewSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position p is week p+1, matching the labels built above.
                currentWeek = DbQueries.findWeek(clampWeek(position + 1));
                updateWeekView();
            }
        });
    }

    // Helper method to clamp week between 1 and 42
    private int clampWeek(int week) {
        if (week < 1) return 1;
        if (week > 42) return 42;
        return week;
    }
    /**
     * Gives currentWeek a value before setupToolbar reads its id; setupViews later moves to the
     * gestational week.
     */
    private void resetToFirstWeek() {
        currentWeek = DbQueries.findWeek(1);
        loadWeekImage();
    }
    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(this, FontManager.MonoFont, lblRight);

        FontManager.applyFont(this, layoutUpgrade, FontManager.MonoFont);
        FontManager.applyFont(this, layoutBottomPhoto, FontManager.MonoFont);
    }


    private void loadWeekImage() {
        switch (imageType) {
            case TWO_D: {
                ImageLoader.getInstance().displayImage(String.format("assets://40Weeks/2D/week_2d_%s.jpg",
                        currentWeek.id <= 40 ? currentWeek.id : 40), image);
                break;
            }
            case IMAGE: {
                ImageLoader.getInstance().displayImage(String.format("assets://40Weeks/Images/week_image_%s.jpg",
                        currentWeek.id <= 40 ? currentWeek.id : 40), image);
                break;
            }
            case THREE_D: {
                ImageLoader.getInstance().displayImage(String.format("assets://40Weeks/3D/week_3d_%s.jpg",
                        currentWeek.id <= 40 ? currentWeek.id : 40), image);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reads currentWeek.id, so currentWeek must already be set when this runs.
     */
    private void setupToolbar() {
        setupHeader(R.drawable.btn_back,
                String.format("TUẦN %s", currentWeek.id),
                "Hôm nay");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_image);

        // Binding must come before every call below, since they all use bound view fields.
        ButterKnife.bind(this);

        // productId and licenseKey must be set before initPurchase passes them on.
        productId = getString(R.string.item_id);
        licenseKey = getString(R.string.public_key);

        initPurchase();
        resetToFirstWeek();
        setupToolbar();
        // setupViews needs the bound list and image; applyFonts then styles lblTitle, lblRight and
        // the two layouts.
        setupViews();
        applyFonts();
        loadAds();

    }

    @Override
    public void onDestroy() {
        // billingHelper stays null when billing is unavailable or a purchase is already stored, so
        // it is released only when it was created.
        if (billingHelper != null) {
            billingHelper.release();
        }
        super.onDestroy();
    }

    /**
     * Creates billingHelper only when billing is available and nothing is purchased yet; otherwise
     * billingHelper is left untouched.
     */
    private void initPurchase() {
        // Without billing, billingHelper stays null and the purchase button in the dialog does
        // nothing.
        if (!BillingHelper.isServiceAvailable(this)) {
            // billing service not available
            showToast(this.getString(R.string.iap_service_unavailable));
            return;
        }
        if (!PurchaseManager.getInstance(this).isPurchased()) {
            // The callbacks record the purchase in PurchaseManager and hide layoutUpgrade; after
            // that updateWeekView keeps the banner hidden because isPurchased() reads true.
            billingHelper = new BillingHelper(BabyImageActivity.this, licenseKey, merchantId, new BillingHelper.BillingListener() {
                @Override
                public void onProductPurchased(String s, PurchaseInfo purchaseInfo) {
                    // show success message and store the purchase
                    showMessage(getString(R.string.iap_succec_title),
                            getString(R.string.iap_succec_content));
                    PurchaseManager.getInstance(BabyImageActivity.this).setPurchased();
                    layoutUpgrade.setVisibility(View.GONE);
                }

                @Override
                public void onBillingError(int errorCode, Throwable error) {
                    // show alert
                    showMessage(getString(R.string.iap_failse_title),
                            getString(R.string.iap_failse_content) + Integer.toString(errorCode));
                }

                @Override
                public void onPurchaseHistoryRestored() {
                    /* no-impl */
                }

                // Sets purchased before the check. The purchase is stored and the banner hidden
                // only when billingHelper.isPurchased(productId) is true.
                @Override
                public void onBillingInitialized() {
                    billingInitialized = true;
                    if (billingHelper.isPurchased(productId)) {
                        PurchaseManager.getInstance(BabyImageActivity.this).setPurchased();
                        layoutUpgrade.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Single refresh point after any week change; it reads currentWeek.id and assumes weekAdapter
     * already exists.
     */
    private void updateWeekView() {
        // update title
        lblTitle.setText(String.format("TUẦN %s", currentWeek.id));
        // update week selector
        weekAdapter.setSelectedPosition(currentWeek.id - 1);
        weekAdapter.notifyDataSetChanged();
        // update scroll pos
        listviewSub.setSelection(currentWeek.id - 4);
        // update image
        loadWeekImage();

        // The right header button is hidden while the shown week equals the gestational week, the
        // week that onRightButtonClick jumps to.
        lblRight.setVisibility(currentWeek.id == PregnancyTracker.getInstance(this).getGestationalWeeks()
                ? View.GONE : View.VISIBLE);

        // Weeks 15 and later show the upgrade banner until a purchase is stored; earlier weeks
        // always hide it.
        if(currentWeek.id >= 15 && !PurchaseManager.getInstance(BabyImageActivity.this).isPurchased()){
            layoutUpgrade.setVisibility(View.VISIBLE);
        }else{
            layoutUpgrade.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadAds() {
        // Starts with the ad container hidden and the bottom panel pinned to the bottom of its
        // parent. When a purchase is stored, that layout stays and no banner is requested.
        final LinearLayout layadDisplay = findViewById(R.id.layadDisplay);
        final FrameLayout adContainer = findViewById(R.id.layad);

        adContainer.setVisibility(View.GONE);

        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutBottomPhoto.getLayoutParams();

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutBottomPhoto.setLayoutParams(params);
        if (!PurchaseManager.getInstance(this).isPurchased()) {
            // load banner ads
            application.getAdView().setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adContainer.setVisibility(View.VISIBLE);
                    // A value of 0 removes the ALIGN_PARENT_BOTTOM rule; the same params object is
                    // shared with the failure path, which adds the rule back.
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    layoutBottomPhoto.setLayoutParams(params);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError i) {
					adContainer.setVisibility(View.GONE);
					params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					layoutBottomPhoto.setLayoutParams(params);
                }
            });
            application.showBanner(layadDisplay);
        }
    }

    @Override
    public void onRightButtonClick() {
        // Jumps back to the gestational week, clamped to 1..42, the same start point setupViews
        // uses.
        currentWeek = DbQueries.findWeek(clampWeek(
                PregnancyTracker.getInstance(this).getGestationalWeeks()));
        updateWeekView();
    }

    @OnClick(R.id.button1)
    public void button1(){
        // Each style button swaps imageType and reloads only the image; the week stays the same.
        imageType = ImageType.TWO_D;
        loadWeekImage();
    }

    @OnClick(R.id.button2)
    public void button2(){
        imageType = ImageType.IMAGE;
        loadWeekImage();
    }

    @OnClick(R.id.button3)
    public void button3(){
        imageType = ImageType.THREE_D;
        loadWeekImage();
    }

    protected void showRemoveAdsDialog() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        // Touches outside and the back key are both disabled, so only the dialog's two buttons
        // close it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_remove_ads_new);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogTitle));
        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogExplain));
        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogBtnPurchase));
        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogBtnClose));
        dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // billingHelper is null when billing was unavailable or the purchase was already
                // stored; the dialog still closes.
                if (BabyImageActivity.this.billingHelper != null) {
                    BabyImageActivity.this.billingHelper.purchase(BabyImageActivity.this, productId);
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
    public void doClose(){
        // Hides the banner only until the next updateWeekView, which shows it again for week 15
        // and later while nothing is purchased.
        layoutUpgrade.setVisibility(View.GONE);
    }

    @OnClick(R.id.doUpgrade)
    public void doUpgrade(){
        // Reads the payment flag from Hawk, which defaults to 0 when the key is absent; only the
        // value 1 counts as paid.
        if (Hawk.get("KEY_PAYMENT_STATUS", Integer.valueOf(0)).intValue() == 1) {
            // purchased
            showPaymentStatus();
        } else {
            // show remove ads dialog
            showRemoveAdsDialog();
        }
    }
}
