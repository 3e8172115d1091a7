/*
 * Shows a home screen whose grid of icons changes with one of three stages (preparing, pregnant,
 * postnatal), picked by a segmented control, with pregnant as the starting stage. onCreate binds
 * views and shows a one-time tooltip. It also posts onLayoutReady, so the cell height comes from
 * the measured main layout before the first list is built. Each load method replaces the shared
 * items list and sets a new GridAdapter. onGridItemClick reads that same list, together with the
 * current stage, to pick the screen for the tapped item's id. Four bottom buttons open other
 * screens and finish this one, all behind a shared one-second tap guard.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import info.hoang8f.android.segmented.SegmentedGroup;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.List;

import app.util.FontManager;
import app.util.PurchaseManager;
import app.util.ShareIntents;

import db.query.DbQueries;

public class PregnancyActivity extends BaseActivity {

    @BindView(R.id.lblTitle)
    TextView lblTitle;

    @BindView(R.id.btn3)
    ImageView btnHighlight;

    @BindView(R.id.gridView)
    GridViewWithHeaderAndFooter gridView;

    /**
     * Replaced whole by each load method. onGridItemClick indexes it by the clicked position, so
     * it must be the same list the current adapter shows.
     */
    List<GridItem> items;
    /**
     * Pixel height that GridAdapter applies to every grid cell; it is set in onLayoutReady once
     * main has been measured.
     */
    int itemHeight;

    @BindView(R.id.main)
    LinearLayout main;

    /**
     * Chooses both which list is loaded and which switch handles clicks; it starts at MANG_THAI,
     * so the pregnant list is the first one shown.
     */
    private PregnancyStage stage = PregnancyStage.MANG_THAI;

    public enum PregnancyStage {
        CHUAN_BI, MANG_THAI, SAU_SINH
    }

    @BindView(R.id.segment)
    SegmentedGroup segment;

    /**
     * Key for the one-time tooltip count, taken from the runtime class's simple name, so a
     * subclass would keep its own count.
     */
    final String tag = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me);
        ButterKnife.bind(this);
        // Runs after binding because it sets btnHighlight's alpha and anchors the tooltip to the
        // segment view.
        initView();
        // The grid is not filled here; loading waits until main has been laid out so its height is
        // known.
        scheduleSetup();
        setupClickListeners();
        applyStyles();
    }

    private void setupClickListeners() {
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            onGridItemClick(parent, view, position, id);
        });
    }

    private void scheduleSetup() {
        // post queues the runnable behind the pending layout pass, so main.getHeight() returns the
        // measured height instead of 0.
        main.post(() -> {
            onLayoutReady();
        });
    }

    private void applyStyles() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.applyFont(this, segment, FontManager.MonoFont);
    }

    /**
     * Each branch rebuilds items and installs a new adapter together, which keeps the displayed
     * cells and the click lookup in step.
     */
    private void loadItemsForStage() {
        if (stage == PregnancyStage.MANG_THAI) {
            loadPregnancyItems();
        } else if (stage == PregnancyStage.CHUAN_BI) {
            loadPreparingItems();
        } else if (stage == PregnancyStage.SAU_SINH) {
            loadPostnatalItems();
        }
    }

    private void loadPreparingItems() {
        items = new ArrayList<>();
        items.add(new GridItem(1, R.drawable.m_icon_1));
        items.add(new GridItem(2, R.drawable.m_icon_2));
        items.add(new GridItem(3, R.drawable.m_icon_3));
        items.add(new GridItem(4, R.drawable.m_icon_4));
        items.add(new GridItem(5, R.drawable.m_icon_5));
        // -6 opens the fixed article 10 in ArticleDetailActivity instead of going to
        // ArticleActivity.
        items.add(new GridItem(-6, R.drawable.m_icon_6));
        items.add(new GridItem(7, R.drawable.m_icon_7));
        // In this stage, id 8 opens the husband section view instead of an article list.
        items.add(new GridItem(8, R.drawable.m_icon_30));
        gridView.setAdapter(new GridAdapter(this, items));
    }

    /**
     * Clicks are routed by itemId, not position, so entries can be reordered freely, but changing
     * an id changes what it opens. Negative ids and 18, 100 and 101 have their own cases; the
     * rest, 15 (the visit schedule, category 15) included, open ArticleActivity with the id.
     */
    private void loadPregnancyItems() {
        items = new ArrayList<>();
        items.add(new GridItem(-9, R.drawable.m_icon_9));
        items.add(new GridItem(-10, R.drawable.m_icon_10));
        items.add(new GridItem(-11, R.drawable.m_icon_11));
        items.add(new GridItem(-12, R.drawable.m_icon_8));
        items.add(new GridItem(18, R.drawable.m_icon_5));
        items.add(new GridItem(15, R.drawable.m_icon_12));
        items.add(new GridItem(100, R.drawable.m_icon_sokhamthai));
        items.add(new GridItem(-13, R.drawable.m_icon_13));
        items.add(new GridItem(-14, R.drawable.m_icon_14));
        items.add(new GridItem(-15, R.drawable.m_icon_15));
        items.add(new GridItem(-16, R.drawable.m_icon_16));
        items.add(new GridItem(-17, R.drawable.m_icon_17));
        // -6 appears in both this list and the preparing list and opens the same article in each.
        items.add(new GridItem(-6, R.drawable.m_icon_6));
        items.add(new GridItem(14, R.drawable.m_icon_18));
        items.add(new GridItem(12, R.drawable.m_icon_19));
        items.add(new GridItem(11, R.drawable.m_icon_20));
        items.add(new GridItem(13, R.drawable.m_icon_21));
        items.add(new GridItem(10, R.drawable.m_icon_22));
        items.add(new GridItem(9, R.drawable.m_icon_23));
        items.add(new GridItem(-24, R.drawable.m_icon_24));
        items.add(new GridItem(101, R.drawable.m_icon_30));

        gridView.getFooterViewCount();
        gridView.setAdapter(new GridAdapter(this, items));
    }

    private void loadPostnatalItems() {
        items = new ArrayList<>();
        items.add(new GridItem(25, R.drawable.m_icon_25));
        items.add(new GridItem(26, R.drawable.m_icon_26));
        items.add(new GridItem(24, R.drawable.m_icon_27));
        // -5 opens the vitamin web page, the same target that 18 has in the pregnancy list and 5
        // has in the preparing list.
        items.add(new GridItem(-5, R.drawable.m_icon_5));
        items.add(new GridItem(22, R.drawable.m_icon_21));
        items.add(new GridItem(20, R.drawable.m_icon_28));
        // -29 opens article 148 directly in ArticleDetailActivity.
        items.add(new GridItem(-29, R.drawable.m_icon_29));
        // 21 opens the husband section view here; 8 does so in the preparing list and 101 in the
        // pregnancy list.
        items.add(new GridItem(21, R.drawable.m_icon_30));
        gridView.setAdapter(new GridAdapter(this, items));
    }

    /**
     * The segment buttons only change stage and reload; the cell height from the first layout pass
     * is reused.
     */
    @OnClick(R.id.button1)
    public void button1() {
        stage = PregnancyStage.CHUAN_BI;
        reloadItems();
    }

    @OnClick(R.id.button2)
    public void button2() {
        stage = PregnancyStage.MANG_THAI;
        reloadItems();
    }

    @OnClick(R.id.button3)
    public void button3() {
        stage = PregnancyStage.SAU_SINH;
        reloadItems();
    }

    private void initView() {
        setupHeader(0, "BÀ BẦU", 0);
        // Sets full opacity on the btn3 view, the bottom button that has no click handler on this
        // screen.
        btnHighlight.setAlpha(1f);

        showStageTooltip();
    }

    @Override
    protected void onResume() {
        super.onResume();
        finishSetup();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @OnClick(R.id.btn1)
    public void btn1() {
        // Ignore taps within a second of the previous one
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // lastTime lives on the application, so the 1000 ms window is shared with every
        // screen that checks it. After a tap at 5000 ms, a tap at 5600 ms is dropped and one at
        // 6000 ms goes through. elapsedRealtime is monotonic, so wall-clock changes do not shift
        // the window.
        if (elapsedRealtime - application.lastTime < 1000L)
            return;
        application.lastTime = SystemClock.elapsedRealtime();

        startActivity(new Intent(this, TodayActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // finish takes this screen off the back stack, so switching between bottom tabs does not
        // pile up activities.
        finish();
    }

    @OnClick(R.id.btn2)
    public void btn2() {
        // Same shared one-second guard as btn1.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - application.lastTime < 1000L)
            return;
        application.lastTime = SystemClock.elapsedRealtime();

        startActivity(new Intent(this, FetusActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @OnClick(R.id.btn4)
    public void btn4() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - application.lastTime < 1000L)
            return;
        application.lastTime = SystemClock.elapsedRealtime();

        // Unlike btn1 and btn2, no custom transition is set here, so the default animation plays.
        startActivity(new Intent(this, BabyActivity.class));
        finish();
    }

    @OnClick(R.id.btn5)
    public void btn5() {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - application.lastTime < 1000L)
            return;
        application.lastTime = SystemClock.elapsedRealtime();

        startActivity(new Intent(this, MoreActivity.class));
        finish();
    }

    /**
     * Non-static inner class so that getView can read the activity's itemHeight.
     */
    public class GridAdapter extends ArrayAdapter<GridItem> {

        private List<GridItem> items;
        private Context context;

        public GridAdapter(Context context, List<GridItem> items) {

            // Resource id 0 is passed because getView inflates its own layout and never uses
            // ArrayAdapter's default text view; getItem reads from the same list given here.
            super(context, 0, items);
            this.items = items;
            this.context = context;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused as they are; height and image are set again on every call,
            // so nothing from an earlier position carries over.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.layout_item_gird, parent, false);
            }

            RelativeLayout rlItem = convertView.findViewById(R.id.rlItemGrid);
            // Setting the height on the existing layout params, before the cell is laid out, gives
            // every cell the quarter height from onLayoutReady.
            rlItem.getLayoutParams().height = itemHeight;

            ImageView imgThumb = convertView.findViewById(R.id.imgThumb);
            imgThumb.setImageResource(getItem(position).iconRes);

            return convertView;
        }

    }

    /**
     * Looks up the tapped item by position in items, then switches on its id under the current
     * stage. Ids without a case fall to default, which sends the id to ArticleActivity as
     * EXTRA_ARTICLE_ID.
     */
    private void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (stage == PregnancyStage.MANG_THAI) {
            switch (items.get(position).itemId) {
                case -6:
                    Intent intent = new Intent(this, ArticleDetailActivity.class);
                    // Looks up article 10 now and sends the result as the extra, so the detail
                    // screen gets the loaded article, not an id.
                    intent.putExtra("EXTRA_ARTICLE", DbQueries.findArticleById(10));
                    startActivity(intent);
                    break;
                case -9:
                    openActivity(NewsActivity.class);
                    break;
                case -10:
                    // Opens a group through ShareIntents, passing a numeric id and a web address
                    // as the second argument.
                    ShareIntents.getInstance(this).openFacebookGroup("1089956791182668", "http://facebook.com/groups/bauxinh");
                    break;
                case -11:
                    ShareIntents.getInstance(this).openFacebookPage("1659707904334513", "https://facebook.com/camnangbabaupro");
                    break;
                case -12:
                    openActivity(AdsActivity.class);
                    break;
                case -13:
                    openActivity(BirthPlanActivity.class);
                    break;
                case -14:
                    openActivity(PhoneActivity.class);
                    break;
                case -15:
                    // A status of 0 blocks this screen, and a notice is shown instead.
                    if (DbQueries.findToday().status == 0) {
                        showMessage("Thông báo", "Chức năng này chỉ hoạt động khi bạn đã thiết lập thông tin thai nhi. Xin cảm ơn!");
                    } else {
                        openActivity(MyPhotoActivity.class);
                    }
                    break;

                case -16:
                    openActivity(CanNangActivity.class);
                    break;

                case -17:
                    openActivity(ShoppingActivity.class);
                    break;
                case 18:
                    // Reuses the intent declared in case -6; all cases of a Java switch share one
                    // scope, so later cases assign it without declaring it again.
                    intent = new Intent(this, WebviewActivity.class);
                    intent.putExtra("EXTRA_TAG", "TAG_VITAMIN");
                    startActivity(intent);
                    break;
                case 100:
                    // Same status gate as -15.
                    if (DbQueries.findToday().status == 0) {
                        showMessage("Thông báo", "Chức năng này chỉ hoạt động khi bạn đã thiết lập thông tin thai nhi. Xin cảm ơn!");
                    } else {
                        openActivity(MedicalListActivity.class);
                    }
                    break;
                case -24:
                    openActivity(QuotesActivity.class);
                    break;

                case 101:
                    intent = new Intent(this, ArticleWithSectionActivity.class);
                    intent.putExtra("EXTRA_ARTICLE", "EXTRA_ARTICLE_HUSBAND");
                    startActivity(intent);
                    break;
                default:
                    intent = new Intent(this, ArticleActivity.class);
                    // For example, tapping the icon with id 14 sends 14; in this list the positive
                    // ids without their own case double as article ids.
                    intent.putExtra("EXTRA_ARTICLE_ID", items.get(position).itemId);
                    startActivity(intent);
                    break;
            }
        } else if (stage == PregnancyStage.CHUAN_BI) {
            // Preparing stage: only -6, 5 and 8 have their own targets, so ids 1 to 4 and 7 reach
            // ArticleActivity.
            switch (items.get(position).itemId) {
                case -6:
                    Intent intent = new Intent(this, ArticleDetailActivity.class);
                    intent.putExtra("EXTRA_ARTICLE", DbQueries.findArticleById(10));
                    startActivity(intent);
                    break;
                case 5:
                    intent = new Intent(this, WebviewActivity.class);
                    intent.putExtra("EXTRA_TAG", "TAG_VITAMIN");
                    startActivity(intent);
                    break;
                case 8:
                    intent = new Intent(this, ArticleWithSectionActivity.class);
                    intent.putExtra("EXTRA_ARTICLE", "EXTRA_ARTICLE_HUSBAND");
                    startActivity(intent);
                    break;
                default:
                    intent = new Intent(this, ArticleActivity.class);
                    intent.putExtra("EXTRA_ARTICLE_ID", items.get(position).itemId);
                    startActivity(intent);
                    break;
            }
        } else if (stage == PregnancyStage.SAU_SINH) {
            // Postnatal stage: ids 25, 26, 24, 22 and 20 fall to default and open ArticleActivity.
            switch (items.get(position).itemId) {
                case -29:
                    Intent intent = new Intent(this, ArticleDetailActivity.class);
                    intent.putExtra("EXTRA_ARTICLE", DbQueries.findArticleById(148));
                    startActivity(intent);
                    break;
                case -5:
                    intent = new Intent(this, WebviewActivity.class);
                    intent.putExtra("EXTRA_TAG", "TAG_VITAMIN");
                    startActivity(intent);
                    break;
                case 21:
                    intent = new Intent(this, ArticleWithSectionActivity.class);
                    intent.putExtra("EXTRA_ARTICLE", "EXTRA_ARTICLE_HUSBAND");
                    startActivity(intent);
                    break;
                default:
                    intent = new Intent(this, ArticleActivity.class);
                    intent.putExtra("EXTRA_ARTICLE_ID", items.get(position).itemId);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * The id is what onGridItemClick switches on; one drawable can carry different ids in
     * different lists, as m_icon_30 does with 8, 101 and 21.
     */
    static class GridItem {
        public int itemId;
        public int iconRes;

        public GridItem(int id, int icon) {
            itemId = id;
            iconRes = icon;
        }
    }

    /**
     * Runs once, through main.post. For example, a main layout 1602 px tall gives 400 px cells,
     * because integer division drops the 2 px remainder.
     */
    private void onLayoutReady() {
        // Each grid cell takes a quarter of the main layout's height
        itemHeight = main.getHeight() / 4;
        // Loads only after itemHeight is set, since GridAdapter applies it to each cell it builds.
        loadItemsForStage();
    }

    private void showStageTooltip() {
        // Shows only while the stored count for this tag is below 1. markShown then records the
        // showing, so later visits skip the tooltip.
        if (PurchaseManager.getInstance(this).getShownCount(tag) < 1) {
            new SimpleTooltip.Builder(this)
                    .anchorView(findViewById(R.id.segment))
                    .text("Chọn giai đoạn chuẩn bị mang thai, mang thai hoặc sau sinh")
                    .gravity(Gravity.BOTTOM)
                    .animated(true)
                    .dismissOnOutsideTouch(true)
                    .transparentOverlay(false)
                    .modal(true)
                    .backgroundColor(getResources().getColor(R.color.primary_color_pink))
                    .arrowColor(getResources().getColor(R.color.primary_color_pink))
                    .textColor(getResources().getColor(R.color.white))
                    .build()
                    .show();
            PurchaseManager.getInstance(this).markShown(tag);
        }
    }

    /**
     * Segment buttons call this; it reuses the existing itemHeight without measuring again.
     */
    private void reloadItems() {
        loadItemsForStage();
    }

}
