/*
 * Builds the extra-features screen: a grid of eight menu tiles, a header of five feature rows that
 * are unlocked or locked by purchase state, and a footer promoting a randomly picked companion
 * app. onCreate binds views, sets the billing keys and starts billing only for non-Pro users. It
 * then posts measureAndPopulate, so the grid is built after the first layout pass, with each tile
 * a quarter of the main layout's height. PurchaseManager's purchase flag decides which header
 * handlers are set, and onResume rewires them once Pro is bought. Locked rows lead to the Pro
 * dialog, then to handleUpgradeRequest, then to the billing purchase flow. The four bottom tab
 * buttons switch screens behind a shared one-second tap guard.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import billing.BillingHelper;

import app.util.FontManager;
import app.util.PurchaseManager;
import app.util.ShareIntents;

import db.query.DbQueries;

/**
 * Tab screen of the bottom bar: setupTitleBar shows btn5 at full opacity here, while btn1 to btn4
 * leave for the other tab activities and finish this one.
 */
public class MoreActivity extends BaseActivity {

    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.btn5)
    ImageView btnHighlight;
    @BindView(R.id.gridView)
    GridViewWithHeaderAndFooter gridView;

    @BindView(R.id.main)
    LinearLayout main;

    /**
     * The grid click listener indexes this list by position, so it must hold the items before the
     * adapter is attached; populateGrid assigns it just before setAdapter, and it is null until
     * then.
     */
    List<MenuItem> menuItems;

    /**
     * Back goes to handleBackPress() instead of the default finish.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        // Must follow setContentView so the binding finds lblTitle, gridView, main and the tab
        // buttons in the inflated layout; every later setup step reads these fields.
        ButterKnife.bind(this);

        // productId and licenseKey must be set before initBilling(), because the BillingHelper is
        // built with licenseKey and its callbacks read productId.
        productId = getString(R.string.item_id);
        licenseKey = getString(R.string.public_key);

        //Check in app purchase
        initBilling();
        //Setup title bar
        setupTitleBar();
        //Resize grid view with real view
        postLayoutSetup();
        //Init grid view
        setupGridItemClicks();
        //Bind font
        applyTitleFont();
    }

    private void setupGridItemClicks() {
        // Dispatches on item.type rather than on position, so reordering menuItems does not change
        // what each tile does. Types 1 to 8 each have a case; the default message only appears for
        // a type outside that range, and populateGrid creates none.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MenuItem item = menuItems.get(position);
                switch (item.type) {
                    case 1://Hàng ngày nên ăn gì?
                        Intent i = new Intent(MoreActivity.this, ArticleDetailActivity.class);
                        // Opens one fixed database article, id 119, passed to the detail screen
                        // under the EXTRA_ARTICLE key.
                        i.putExtra("EXTRA_ARTICLE", DbQueries.findArticleById(119));
                        startActivity(i);
                        break;
                    case 2://Tử vi cho bé
                        openActivity(HoroscopeActivity.class);
                        break;
                    case 3://Reset ứng dụng
                        openActivity(ResetAppActivity.class);
                        break;
                    case 4:
                        openAppInStore();
                        break;
                    case 5:
                        // The first argument is built from the app name, so an app named X gives
                        // "[Android] [X]"; the second argument is empty and the third comes from
                        // R.string.mail.
                        new ShareIntents(MoreActivity.this).sendEmail(String.format("[Android] [%s]",
                                getResources().getString(R.string.app_name)), "", getString(R.string.mail));
                        break;
                    case 6:
                        shareApp();
                        break;
                    case 7:
                        ShareIntents.getInstance(MoreActivity.this).openFacebookGroup("FACEBOOK_GROUP_ID", "http://facebook.com/groups/example_group");
                        break;
                    case 8:
                        ShareIntents.getInstance(MoreActivity.this).openFacebookPage("FACEBOOK_PAGE_ID", "https://facebook.com/example_page");
                        break;
                    default:
                        showMessage("Đang phát triển!", "Chúng tôi đang nỗ lực để hoàn thiện và cung cấp sớm nhất tới quý vị!");
                        break;
                }
            }
        });
    }

    private void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.content_share));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        // createChooser shows the system picker on every share, even when the user has set a
        // default app for plain-text ACTION_SEND.
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /***
     * Get real view and resize grid view
     * */
    private void postLayoutSetup() {
        // Posting to main defers measureAndPopulate until the view has been laid out; called
        // directly in onCreate, main.getHeight() would still be 0 and every tile would get height
        // 0.
        main.post(() -> measureAndPopulate());
    }

    /***
     * Bind font
     * */
    private void applyTitleFont() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
    }

    /**
     * Tile height in pixels. It is set once in measureAndPopulate, before the adapter exists, and
     * read by MenuAdapter.getView on every bind.
     */
    int itemHeight;

    // Each grid item takes a quarter of the main layout's height
    private void measureAndPopulate() {
        // Integer division drops the remainder: a 1000 px layout gives 250 per tile, and 1003 px
        // also gives 250.
        itemHeight = main.getHeight() / 4;
        populateGrid();
    }

    /**
     * Builds the item list, then the footer, then the header, and finally attaches the adapter. It
     * runs once, from measureAndPopulate; each call would add another header and footer, because
     * addHeaderView and addFooterView append.
     */
    private void populateGrid() {
        // 1. Danh sách menu chính
        menuItems = new ArrayList<>();
        MoreActivity.MenuItem item;
        // The first argument is the type that the switch in setupGridItemClicks reads, so a new
        // item needs a matching case; the order of add calls sets the tile order.
        item = new MenuItem(1, R.drawable.m_icon_31);
        menuItems.add(item);
        item = new MenuItem(2, R.drawable.m_icon_32);
        menuItems.add(item);
        item = new MenuItem(3, R.drawable.m_icon_33);
        menuItems.add(item);
        item = new MenuItem(4, R.drawable.m_icon_34);
        menuItems.add(item);
        item = new MenuItem(5, R.drawable.m_icon_35);
        menuItems.add(item);
        item = new MenuItem(6, R.drawable.m_icon_36);
        menuItems.add(item);
        item = new MenuItem(7, R.drawable.m_icon_10);
        menuItems.add(item);
        item = new MenuItem(8, R.drawable.m_icon_11);
        menuItems.add(item);

        // Picks one promoted app, passing randomIndex the bounds 0 and otherApps.length - 1, which
        // are 0 and 1 for the two entries. The pick is made once per grid build, so it stays fixed
        // until the activity is recreated.
        OtherApp otherApp = otherApps[randomIndex(0, otherApps.length - 1)];
        // Inflated with a null parent because the grid's footer slot, added below, holds it.
        View other_app = LayoutInflater.from(this).inflate(R.layout.layout_orther_app, null);
        FontManager.applyFont(this, other_app, FontManager.MonoFont);

        ((ImageView) other_app.findViewById(R.id.imageThum)).setImageResource(otherApp.iconResId);
        ((TextView) other_app.findViewById(R.id.appName)).setText(otherApp.appName);
        ((TextView) other_app.findViewById(R.id.appDes)).setText(otherApp.appDescription);
        // The three footer controls: openOtherApp opens the picked app's store page, gotoShop
        // opens the shop screen, and doUpgrade runs handleUpgradeRequest.
        other_app.findViewById(R.id.openOtherApp).setOnClickListener(v -> openOtherApp(otherApp, v));
        other_app.findViewById(R.id.gotoShop).setOnClickListener(v -> openShop(v));
        other_app.findViewById(R.id.doUpgrade).setOnClickListener(v -> onUpgradeClicked(v));

        // Kiểm tra xem ứng dụng co phai Pro khong?
        if (PurchaseManager.getInstance(this).isPurchased()) {
            //Bỏ nút "Nâng cấp"
            other_app.findViewById(R.id.doGetPro).setVisibility(View.GONE);
            // Both branches set the doGetPro and openOtherApp visibility explicitly, so the
            // layout's default does not matter: Pro users see neither, and free users see both.
            other_app.findViewById(R.id.openOtherApp).setVisibility(View.GONE);
        } else {
            other_app.findViewById(R.id.doGetPro).setVisibility(View.VISIBLE);
            other_app.findViewById(R.id.openOtherApp).setVisibility(View.VISIBLE);
        }

        other_app.setOnClickListener(v -> ignoreOtherAppClick(v));

        gridView.addFooterView(other_app);

        // 2. Header Menu
        View header_menu = LayoutInflater.from(this).inflate(R.layout.layout_header_more, null);
        FontManager.applyFont(this, header_menu, FontManager.MonoFont);

        //Label menu header
        ImageView icon_mtp_truoc_khi_sinh = header_menu.findViewById(R.id.action0);
        ImageView icon_mtp_khi_mang_thai = header_menu.findViewById(R.id.action1);
        ImageView icon_mtp_cho_be = header_menu.findViewById(R.id.action2);
        ImageView icon_np_dat_ten_cho_be = header_menu.findViewById(R.id.action3);
        ImageView icon_np_dat_ten_cho_be_phong_thuy = header_menu.findViewById(R.id.action4);


        // The five rows btn_pro0 to btn_pro4 pair in order with the icons action0 to action4.
        LinearLayout btn_pro0 = header_menu.findViewById(R.id.btn_pro0);
        LinearLayout btn_pro1 = header_menu.findViewById(R.id.btn_pro1);
        LinearLayout btn_pro2 = header_menu.findViewById(R.id.btn_pro2);
        LinearLayout btn_pro3 = header_menu.findViewById(R.id.btn_pro3);
        LinearLayout btn_pro4 = header_menu.findViewById(R.id.btn_pro4);

        //Kiem tra sáng độ ứng dung là FREE_APP hay PRO_APP
        if (PurchaseManager.getInstance(this).isPurchased()) {
            // Only Pro users get the arrow icon on every row; the free branch leaves the layout's
            // own icons in place.
            icon_mtp_truoc_khi_sinh.setImageResource(R.drawable.arrow_menu_pro);
            icon_mtp_khi_mang_thai.setImageResource(R.drawable.arrow_menu_pro);
            icon_mtp_cho_be.setImageResource(R.drawable.arrow_menu_pro);
            icon_np_dat_ten_cho_be.setImageResource(R.drawable.arrow_menu_pro);
            icon_np_dat_ten_cho_be_phong_thuy.setImageResource(R.drawable.arrow_menu_pro);


            //START//Nhảy vào Sinh mổ
            btn_pro0.setOnClickListener(v -> openCaesareanDatePro(v));
            //START//Nhảy vào Năm têt xem năm tới sinh là mấy
            btn_pro1.setOnClickListener(v -> openBirthMatchesPro(v));
            //START//Nhảy vào Coi tuối cho hai bậc cha mẹ
            btn_pro2.setOnClickListener(v -> openNameMatch(v));
            //START//Bé tên gì tốt theo Huyền Không
            btn_pro3.setOnClickListener(v -> openFengShuiNaming(v));
            //START//Bé tên gì tốt theo Bát chiến
            btn_pro4.setOnClickListener(v -> openNumerologyNaming(v));
        } else {
            //START//Nhảy vào Sinh mổ
            btn_pro0.setOnClickListener(v -> lockedItem1Clicked(v));
            //START//Nhảy vào Năm têt xem năm tới sinh là mấy
            btn_pro1.setOnClickListener(v -> lockedItem2Clicked(v));
            //START//Nhảy vào Coi tuối cho hai bậc cha mẹ
            btn_pro2.setOnClickListener(v -> lockedItem3Clicked(v));
            //START//Bé tên gì tốt theo Huyền Không
            btn_pro3.setOnClickListener(v -> lockedItem4Clicked(v));
            //START//Bé tên gì tốt theo Bát chiến
            btn_pro4.setOnClickListener(v -> lockedItem5Clicked(v));
        }

        header_menu.setOnClickListener(v -> ignoreHeaderClick(v));

        // Added before setAdapter below, together with the footer.
        gridView.addHeaderView(header_menu);

        // 3. Setup gridview
        gridView.setAdapter(new MoreActivity.MenuAdapter(MoreActivity.this, menuItems));
    }

    /**
     * All five locked-row handlers behave the same: whichever row is tapped, they open
     * showProFeatureDialog.
     */
    private void lockedItem5Clicked(View v) {
        showProFeatureDialog();
    }

    private void lockedItem4Clicked(View v) {
        showProFeatureDialog();
    }

    private void lockedItem3Clicked(View v) {
        showProFeatureDialog();
    }

    private void lockedItem2Clicked(View v) {
        showProFeatureDialog();
    }

    private void lockedItem1Clicked(View v) {
        showProFeatureDialog();
    }

    /***
     * Setup title bar
     */
    private void setupTitleBar() {
        setupHeader(0, "THÔNG TIN KHÁC", 0);
        // btnHighlight is bound to R.id.btn5; setting it to full alpha is the only change this
        // method makes to the tab bar.
        btnHighlight.setAlpha(1f);
    }

    /**
     * One grid tile: type is the action code read by the click switch, and iconResId is the
     * drawable shown in the tile.
     */
    static class MenuItem {
        public int type;
        public int iconResId;

        public MenuItem(int type, int iconResId) {
            this.type = type;
            this.iconResId = iconResId;
        }
    }

    /**
     * An inner rather than static class, because getView reads the activity's itemHeight field.
     */
    public class MenuAdapter extends ArrayAdapter<MoreActivity.MenuItem> {
        private List<MoreActivity.MenuItem> items;

        public MenuAdapter(Context ctx, List<MoreActivity.MenuItem> list) {
            super(ctx, 0, list);
            this.items = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses recycled tile views; only the height and the icon are rebound, and those are
            // the only things that differ between tiles.
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_gird, parent, false);

            RelativeLayout rlItemGrid = convertView.findViewById(R.id.rlItemGrid);
            // Applied on every bind, including reused views, so each tile takes itemHeight; a
            // value of 0 would collapse the tiles.
            rlItemGrid.getLayoutParams().height = itemHeight;

            ImageView imgThumb = convertView.findViewById(R.id.imgThumb);

            MoreActivity.MenuItem item = getItem(position);
            imgThumb.setImageResource(item.iconResId);

            return convertView;
        }
    }

    protected void openMarketPage(String pkgName) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("market://details?id=" + pkgName));
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName));
            startActivity(i);
        }
    }

    /**
     * The same two-step store lookup as openMarketPage, for this app's own package; grid item type
     * 4 calls it.
     */
    protected void openAppInStore() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("market://details?id=" + this.getPackageName()));
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName()));
            startActivity(i);
        }
    }

    /**
     * Data for one promoted app: drawable, display name, description, and the package id that
     * openMarketPage uses for the store link.
     */
    public class OtherApp implements Serializable {
        public int iconResId;
        public String appName;
        public String appDescription;
        public String packageName;

        public OtherApp(int iconResId, String appName, String appDescription, String packageName) {
            this.iconResId = iconResId;
            this.appName = appName;
            this.appDescription = appDescription;
            this.packageName = packageName;
        }
    }

    /**
     * Promoted apps for the footer. The random bound in populateGrid is computed from length, so
     * adding an entry widens the pick with no other change.
     */
    private final OtherApp[] otherApps = new OtherApp[]{
            new OtherApp(R.drawable.best_our_app_2, "Nhật Ký Eva", "\"Nhật Ký Eva\" là ứng dụng dành riêng cho phái nữ. Ứng dụng giúp chị em có thể dễ dàng theo dõi chu kỳ kinh nguyệt của mình một cách dễ dàng nhất.", "com.h2tech.nhatkyeva"),
            new OtherApp(R.drawable.best_our_app_3, "Con yêu", "\"Con yêu\" là ứng dụng hay nhất, đầy đủ nhất dành cho cha mẹ có con nhỏ. Ứng dụng cung cấp đầy đủ kiến thức chắm sóc con yêu từ lúc sinh ra đến khi 5 tuổi.", "com.h2tech.conyeu"),
    };

    private void openOtherApp(OtherApp otherApp, View v) {
        openMarketPage(otherApp.packageName);
    }

    private static void ignoreOtherAppClick(View v) {
        //prevent click event through to items behind this view
    }

    private void openShop(View v) {
        openActivity(ShopProductionsActivity.class);
    }

    private void onUpgradeClicked(View v) {
        handleUpgradeRequest();
    }

    private static void ignoreHeaderClick(View v) {
        //prevent click event through to items behind this view
    }

    /**
     * Each pair of open* methods, with and without the Pro suffix, launches the same activity;
     * populateGrid and onResume choose different members of the pairs, but the destinations are
     * identical.
     */
    private void openCaesareanDate(View v) {//Sinh moỏ
        openActivity(ChooseCaesareanDateActivity.class);
    }

    private void openCaesareanDatePro(View v) {//Sinh mổ
        openActivity(ChooseCaesareanDateActivity.class);
    }

    private void openBirthMatches(View v) {//Năm tới sinh là năm nào?
        openActivity(ChooseYearBirthMatchesParentsActivity.class);
    }

    private void openBirthMatchesPro(View v) {//Năm tới sinh là năm nào?
        openActivity(ChooseYearBirthMatchesParentsActivity.class);
    }

    private void openNameMatch(View v) {//Coi tuổi cho hai bậc cha mẹ
        openActivity(ChooseNameMatchParentsActivity.class);
    }

    private void openNameMatchPro(View v) {//Coi tuổi cho hai bậc cha mẹ
        openActivity(ChooseNameMatchParentsActivity.class);
    }

    private void openFengShuiNaming(View v) {//Đặt tên theo Huyền Không
        openActivity(ChooseNamingFengShuiActivity.class);
    }

    private void openFengShuiNamingPro(View v) {//Đặt tên theo Huyền Không
        openActivity(ChooseNamingFengShuiActivity.class);
    }

    private void openNumerologyNaming(View v) {//Đặt tên theo Bát trạch
        openActivity(ChooseNamingNumerologyActivity.class);
    }

    private void openNumerologyNamingPro(View v) {//Đặt tên theo Bát trạch
        openActivity(ChooseNamingNumerologyActivity.class);
    }

    /**
     * The last dialog before billing, reached from the footer upgrade button or through
     * showProDialog. Back and taps outside cannot close it, so one of its two buttons must be
     * pressed.
     */
    protected void showRemoveAdsDialog() {
        Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_remove_ads_new);
        // The transparent window background lets the layout draw its own shape instead of the
        // default dialog frame; setLayout makes the dialog full width and only as tall as its
        // content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //Change font
        TextView dialogTitle = dialog.findViewById(R.id.dialogTitle);
        TextView dialogExplain = dialog.findViewById(R.id.dialogExplain);
        TextView dialogBtnPurchase = dialog.findViewById(R.id.dialogBtnPurchase);
        TextView dialogBtnClose = dialog.findViewById(R.id.dialogBtnClose);

        FontManager.setFont(this, FontManager.MonoFont, dialogTitle);
        FontManager.setFont(this, FontManager.MonoFont, dialogExplain);
        FontManager.setFont(this, FontManager.MonoFont, dialogBtnPurchase);
        FontManager.setFont(this, FontManager.MonoFont, dialogBtnClose);

        // The purchase button starts billing through onPurchaseClicked; the close button only
        // dismisses.
        dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(v -> onPurchaseClicked(dialog, v));

        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(v -> dismissDialog(dialog, v));

        dialog.show();
    }

    /**
     * Reuses the remove-ads layout but replaces its title, message and button labels with the
     * caller's, and tints the title and the confirm button. The confirm button does not purchase
     * directly: it goes through handleUpgradeRequest, so the user sees the remove-ads dialog or
     * the payment status before any billing call.
     */
    protected void showProDialog(String title, String msg, String btnOknText, String btnNgNText) {
        Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_remove_ads_new);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //Change text
        TextView dialogTitle = dialog.findViewById(R.id.dialogTitle);
        TextView dialogExplain = dialog.findViewById(R.id.dialogExplain);

        Button dialogBtnPurchase = dialog.findViewById(R.id.dialogBtnPurchase);
        Button dialogBtnClose = dialog.findViewById(R.id.dialogBtnClose);

        //Title
        dialogTitle.setText(title);
        dialogTitle.setTextColor(Color.parseColor("#f60621"));

        //Message
        dialogExplain.setText(msg);

        //Button 1
        dialogBtnPurchase.setText(btnOknText);
        dialogBtnPurchase.setTextColor(Color.parseColor("#f60621"));

        //Button 2
        dialogBtnClose.setText(btnNgNText);

        //Change font
        FontManager.setFont(this, FontManager.MonoFont, dialogTitle);
        FontManager.setFont(this, FontManager.MonoFont, dialogExplain);
        FontManager.setFont(this, FontManager.MonoFont, dialogBtnPurchase);
        FontManager.setFont(this, FontManager.MonoFont, dialogBtnClose);

        // handleUpgradeRequest runs first and may open the remove-ads dialog; this dialog is then
        // dismissed, leaving only the new one on screen.
        dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(v -> confirmUpgradeAndDismiss(dialog, v));

        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(v -> dismissOnClose(dialog, v));

        dialog.show();
    }

    /**
     * Fixed prompt texts used by all five lockedItem handlers when a free user taps a header row.
     */
    protected void showProFeatureDialog() {
        String title = "Mua phiên bản PRO";
        String message = "Chức năng này bị giới hạn trong phiên bản FREE. Bạn có muốn mua phiên bản PRO của ứng dụng để sử dụng không giới hạn tất cả chức năng?";
        String btnOknText = "Mua phiên bản PRO";
        String btnNgNText = "Hủy";

        showProDialog(title, message, btnOknText, btnNgNText);
    }

    /**
     * Leaves billingHelper null in two cases: the billing service is unavailable, shown as a
     * toast, or the user is already Pro. onPurchaseClicked and onDestroy both check for null
     * before using it.
     */
    private void initBilling() {
        // Check Availability
        if (!BillingHelper.isServiceAvailable(this)) {
            showToast(getString(R.string.iap_service_unavailable));
            return;
        }

        boolean isPro = PurchaseManager.getInstance(this).isPurchased();

        // Only set up billing when the app is not pro yet
        if (isPro == false) {
            // merchantId is passed as it stands in this class. Only licenseKey and productId are
            // assigned in onCreate().
            billingHelper = new BillingHelper(this, licenseKey, merchantId, new BillingHelper.BillingListener() {

                @Override
                public void onBillingInitialized() {
                    billingInitialized = true;

                    //Sync Purchase Status
                    if (billingHelper.isPurchased(productId)) {
                        // Copies an existing store purchase into the local flag; when no purchase
                        // is found, the flag is left unchanged.
                        PurchaseManager.getInstance(MoreActivity.this).setPurchased();
                    }
                }

                @Override
                public void onProductPurchased(String productId, PurchaseInfo details) {
                    showMessage(getString(R.string.iap_succec_title), getString(R.string.iap_succec_content));
                    PurchaseManager.getInstance(MoreActivity.this).setPurchased();
                }

                @Override
                public void onBillingError(int errorCode, Throwable error) {
                    // The numeric error code is appended right after the message text, with no
                    // separator added here.
                    showToast(getString(R.string.iap_failse_content) + Integer.toString(errorCode));
                }

                @Override
                public void onPurchaseHistoryRestored() {
                }
            });
        }
    }

    /**
     * Kiểm tra trạng thái thanh toán
     * */
    private void handleUpgradeRequest() {
        // Hawk returns the default 0 when KEY_PAYMENT_STATUS was never stored, so only a saved
        // value of 1 leads to showPaymentStatus; any other value opens the remove-ads dialog.
        if (Hawk.get("KEY_PAYMENT_STATUS", 0) == 1) {
            showPaymentStatus();
        }else{
            showRemoveAdsDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Null when initBilling returned early or the user was already Pro, so release runs only
        // for a helper that was created.
        if (billingHelper != null)
            billingHelper.release();

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Only the Pro case is refreshed here. Without Pro, the header keeps the handlers set in
        // populateGrid(). On the first resume the header is not built yet (populateGrid() runs
        // after the first layout), so there is nothing to refresh.
        super.onResume();

        boolean isPro = PurchaseManager.getInstance(this).isPurchased();

        // findViewById searches the whole activity hierarchy, which includes the grid header once
        // populateGrid has added it, so the btn_pro0 lookup doubles as the check that the header
        // exists.
        if (isPro && findViewById(R.id.btn_pro0) != null) {
            //Thiet lap icon
            ImageView icon_mtp_truoc_khi_sinh = findViewById(R.id.action0);
            ImageView icon_mtp_khi_mang_thai = findViewById(R.id.action1);
            ImageView icon_mtp_cho_be = findViewById(R.id.action2);
            ImageView icon_np_dat_ten_cho_be = findViewById(R.id.action3);
            ImageView icon_np_dat_ten_cho_be_phong_thuy = findViewById(R.id.action4);

            icon_mtp_truoc_khi_sinh.setImageResource(R.drawable.arrow_menu_pro);
            icon_mtp_khi_mang_thai.setImageResource(R.drawable.arrow_menu_pro);
            icon_mtp_cho_be.setImageResource(R.drawable.arrow_menu_pro);
            icon_np_dat_ten_cho_be.setImageResource(R.drawable.arrow_menu_pro);
            icon_np_dat_ten_cho_be_phong_thuy.setImageResource(R.drawable.arrow_menu_pro);

            LinearLayout btn_pro0 = findViewById(R.id.btn_pro0);
            LinearLayout btn_pro1 = findViewById(R.id.btn_pro1);
            LinearLayout btn_pro2 = findViewById(R.id.btn_pro2);
            LinearLayout btn_pro3 = findViewById(R.id.btn_pro3);
            LinearLayout btn_pro4 = findViewById(R.id.btn_pro4);

            //START//Nhảy vào Sinh mổ
            btn_pro0.setOnClickListener(v -> openCaesareanDate(v));
            //START//Nhảy vào Năm têt xem năm tới sinh là mấy
            btn_pro1.setOnClickListener(v -> openBirthMatches(v));
            //START//Nhảy vào Coi tuối cho hai bậc cha mẹ
            btn_pro2.setOnClickListener(v -> openNameMatchPro(v));
            //START//Bé tên gì tốt theo Huyền Không
            btn_pro3.setOnClickListener(v -> openFengShuiNamingPro(v));
            //START//Bé tên gì tốt theo Bát chiến
            btn_pro4.setOnClickListener(v -> openNumerologyNamingPro(v));

        }
    }

    @OnClick(R.id.btn1)
    public void btn1() {
        // Taps within 1000 ms of application.lastTime are ignored. For example, lastTime 5000 and now 5600
        // is dropped, while now 6000 passes. elapsedRealtime is not affected by wall-clock
        // changes.
        if (SystemClock.elapsedRealtime() - application.lastTime < 1000) {
            return;
        }
        // The time is stamped only after a tap passes, so a run of rejected taps does not extend
        // the blocked window.
        application.lastTime = SystemClock.elapsedRealtime();

        startActivity(new Intent(this, TodayActivity.class));
        // Called right after startActivity, so the slide animation applies to this switch.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        // Finishing removes this tab from the back stack, so Back from the next tab does not
        // return here.
        finish();
    }

    @OnClick(R.id.btn2)
    public void btn2() {
        // The same 1000 ms guard as btn1, sharing application.lastTime, so a tap on any one of
        // btn1 to btn4 also blocks the other three.
        if (SystemClock.elapsedRealtime() - application.lastTime < 1000) {
            return;
        }
        application.lastTime = SystemClock.elapsedRealtime();

        startActivity(new Intent(this, FetusActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @OnClick(R.id.btn3)
    public void btn3() {
        if (SystemClock.elapsedRealtime() - application.lastTime < 1000) {
            return;
        }
        application.lastTime = SystemClock.elapsedRealtime();

        // Same switch pattern as btn1, for the PregnancyActivity tab.
        startActivity(new Intent(this, PregnancyActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }

    @OnClick(R.id.btn4)
    public void btn4() {
        if (SystemClock.elapsedRealtime() - application.lastTime < 1000) {
            return;
        }
        application.lastTime = SystemClock.elapsedRealtime();

        // Same switch pattern as btn1, for the BabyActivity tab.
        startActivity(new Intent(this, BabyActivity.class));
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        finish();
    }
    /**
     * Sau khi nhấn vào nút
     **/
    private void confirmUpgradeAndDismiss(Dialog dialog, View v) {
        handleUpgradeRequest();

        dialog.dismiss();
    }
    /**
     * Bấm vào nút đóng
     * */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }
    /**
     * Bấm vào nút mua phiên bản Pro
     * */
    private void onPurchaseClicked(Dialog dialog, View v) {//Bấm vào buy nút
        // billingHelper is null when billing was unavailable or the user was already Pro; in that
        // case the button only closes the dialog.
        if (billingHelper != null) {
            // Starts the store purchase flow for productId; the result arrives in the listener
            // built in initBilling.
            billingHelper.purchase(this, productId);
        }
        dialog.dismiss();
    }

    private static void dismissOnClose(Dialog dialog, View v) {

        dialog.dismiss();
    }
}
