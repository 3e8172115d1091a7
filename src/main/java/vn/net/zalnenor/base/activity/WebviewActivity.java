/*
 * Shows one of several read-only HTML screens in a WebView, chosen by the "EXTRA_TAG" string
 * passed in the launching Intent. onCreate reads that tag first, then picks a layout, sets up the
 * header and WebView, and calls loadContent. loadContent either opens a bundled asset page or
 * builds HTML from local data or a partner-detail request, wrapped in the shared
 * htmlHead/htmlFooter. A WebViewClient then catches clicks on special http links and turns them
 * into native actions such as opening a page, placing a call or copying to the clipboard; each
 * partner contact action also sends a click-log request.
 */
package vn.net.zalnenor.base.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Date;
import java.util.List;

import permission.PermissionCallback;
import permission.PermissionHelper;

import models.AdsUnit;

import api.AdsDetailApi;
import api.ClickLogApi;

import responses.AdsInteractionResponse;
import responses.AdsUnitDetails;

import request.AdsDetailRequest;
import request.ClickLogRequest;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import app.util.FontManager;
import app.util.BabyFortune;
import app.util.ShareIntents;
import app.util.StringUtils;
import app.util.PregnancyTracker;

import db.query.DbQueries;

import vn.net.zalnenor.base.dbmanager.model.ShopProducts;
import vn.net.zalnenor.base.dbmanager.model.SizeGuide;

/**
 * screenTag decides the layout, header, content source and link handling for one run of the
 * screen, so nearly every method branches on it.
 */
public class WebviewActivity extends BaseActivity {
    /**
     * Stays null when the Intent has no extras; set once in readIntentTag before any layout is
     * inflated.
     */
    String screenTag;
    /**
     * Set only in the TAG_ADS_UNIT branch of loadContent; later read for ads_id by every contact
     * logger and by shouldOverrideUrlLoading.
     */
    AdsUnit adsUnit;
    /**
     * Filled only by a successful detail request; the contact* methods read partner fields from
     * it, and are reached only through links in the page built in that same success callback.
     */
    AdsUnitDetails partnerInfo;

    String htmlHead;
    /**
     * Starts empty because the size-guide branch appends rows with += before wrapping them in the
     * table markup.
     */
    String htmlBody = "";
    String htmlFooter;

    @BindView(R.id.lblTitle) TextView lblTitle;
    @BindView(R.id.webView) WebView webView;

    /**
     * Looked up only for the shop and ads layouts in onCreate; on other screens it stays null.
     */
    AVLoadingIndicatorView loadingIndicator;

    /**
     * Same view id as the reload button bound in bindClickListeners; hidden while a detail request
     * runs and shown when it fails.
     */
    LinearLayout reloadLayout;

    /**
     * getStringExtra is only reached when extras exist, so screenTag is left null for an Intent
     * with no extras.
     */
    private void readIntentTag() {
        if (this.getIntent().getExtras() != null) {
            screenTag = this.getIntent().getStringExtra("EXTRA_TAG");
        }
    }

    /**
     * Runs last in onCreate, after content loading has started, so the fonts are applied to views
     * that already exist.
     */
    private void setupViews() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.applyFont(this, reloadLayout, FontManager.MonoFont);

        // The right-hand header label is only styled on the vitamin screen, the only screen that
        // gives it text in configureWebView.
        if (screenTag.equals("TAG_VITAMIN")) {
            TextView lblRight = findViewById(R.id.lblRight);
            FontManager.setFont(this, FontManager.FuturaExtended, lblRight);
        }
    }

    /**
     * The header title comes from the tag; only TAG_VITAMIN also gets a right-button label, which
     * onRightButtonClick handles. TAG_NAMING_FENGSHUI falls to the empty title here and gets its
     * real title later in loadContent.
     */
    private void configureWebView() {
        if ("TAG_KICKS_COUNT".equals(screenTag)) {
            setupHeader(R.drawable.btn_back, "CỬ ĐỘNG THAI NHI?", "");
        } else if ("TAG_BABY_INDEX".equals(screenTag)) {
            setupHeader(R.drawable.btn_back, "Ý NGHĨA CÁC KÝ HIỆU", "");
        } else if ("TAG_APP_CONYEU".equals(screenTag)) {
            setupHeader(R.drawable.btn_back, "SỔ TIÊM CHỦNG", "");
        } else if ("TAG_SIZE_GUIDE".equals(screenTag)) {
            setupHeader(R.drawable.btn_back, "BẢNG KÍCH THƯỚC", "");
        } else if ("TAG_SHOP_PRODUCTION".equals(screenTag)) {
            setupHeader(R.drawable.btn_back, "CHI TIẾT SẢN PHẨM", "");
        } else if ("TAG_ADS_UNIT".equals(screenTag)) {
            setupHeader(R.drawable.btn_back, "PARTNER", "");
        } else if ("TAG_VITAMIN".equals(screenTag)) {
            setupHeader(R.drawable.btn_back, "BỔ SUNG VITAMIN", "Thêm");
        } else if ("TAG_NAMING_NUMEROLOGY".equals(screenTag) ||
                "TAG_NAME_MATCHES_PARENTS".equals(screenTag) ||
                "TAG_YEAR_MATCHES_PARENTS".equals(screenTag) ||
                "TAG_CAESAREAN_DATE".equals(screenTag)) {
            setupHeader(R.drawable.btn_back, "BÌNH GIẢI CHI TIẾT", "");
        } else {
            setupHeader(R.drawable.btn_back, "", "");
        }

        // An alpha of 1 out of 255 makes the WebView background almost fully transparent, so the
        // activity background shows through.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        // LOAD_NO_CACHE makes each load skip the cache, so a reload of the partner page asks the
        // network again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Text zoom is a percentage read from an integer resource, so it can be tuned per resource
        // qualifier without code changes.
        webView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        webView.setHapticFeedbackEnabled(false);
        // SINGLE_COLUMN makes the WebView lay content out to the screen width instead of a wide
        // desktop page.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    /**
     * JavaScript is switched on for every tag, both for bundled asset pages and for the generated
     * HTML.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadContent() {
        // Enabled before any load call below, so the first page load already runs its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        Bundle data = getIntent().getExtras();
        switch (screenTag) {
            case "TAG_BABY_INDEX":
                webView.loadUrl("file:///android_asset/HTML/baby_index.html");
                break;
            case "TAG_VITAMIN":
                webView.loadUrl("file:///android_asset/HTML/vitamin_index.html");
                break;
            case "TAG_APP_CONYEU":
                webView.loadUrl("file:///android_asset/HTML/app_conyeu.html");
                break;
            case "TAG_KICKS_COUNT":
                webView.loadUrl("file:///android_asset/HTML/kicks_count.html");
                break;
            // Builds one table row per SizeGuide record, then wraps the rows in a header table and
            // a source note.
            case "TAG_SIZE_GUIDE": {
                List<SizeGuide> sizeGuides = DbQueries.listSizeGuides();
                // Row of the current week is shown in bold; -1 means none
                int pos = PregnancyTracker.getInstance(this).getGestationalWeeks() - 1;
                // Past week 40 no row is bold. Example: 12 gestational weeks gives pos 11, so the
                // twelfth row (index 11) is bold; 45 weeks gives 44, which is reset to -1.
                if (pos > 39) pos = -1;
                // Rows follow the list order from DbQueries, so index i only lines up with week
                // i+1 if the list is sorted by week.
                for (int i = 0; i < sizeGuides.size(); i++) {
                    SizeGuide s = sizeGuides.get(i);
                    if (i == pos) {
                        htmlBody += String.format("<tr style=\"border: 1px solid;\"><td width=\"40%%\" align=\"center\" style=\"border: 1px solid;\"><b>Tuần thứ %d</b></td><td width=\"30%%\" align=\"center\" style=\"border: 1px solid;\"><b>%s</b></td><td width=\"30%%\" align=\"center\" style=\"border: 1px solid;\"><b>%s</b></td></tr>", s.id, s.heightMetric, s.weightMetric);
                    } else {
                        htmlBody += String.format("<tr style=\"border: 1px solid;\"><td width=\"40%%\" align=\"center\" style=\"border: 1px solid;\">Tuần thứ %d</td><td width=\"30%%\" align=\"center\" style=\"border: 1px solid;\">%s</td><td width=\"30%%\" align=\"center\" style=\"border: 1px solid;\">%s</td></tr>", s.id, s.heightMetric, s.weightMetric);
                    }
                }

                // The doubled %% marks emit a literal percent sign for the width attributes; the
                // single %s takes the joined rows.
                htmlBody = String.format("<div style=\"text-align:justify\"><table width=\"100%%\" style=\"border: 1px solid;border-collapse: collapse;\"><tr style=\"border: 1px solid;\"><td width=\"40%%\" align=\"center\" style=\"border: 1px solid;color:red;\"><b>Tuần Thai</b></td><td width=\"30%%\" align=\"center\" style=\"border: 1px solid;color:red;\"><b>Chiều Dài</b></td><td width=\"30%%\" align=\"center\" style=\"border: 1px solid;color:red;\"><b>Cân Nặng</b></td></tr>%s</table><p><i><b>Nguồn tham khảo (Source):</b> Tham khảo bảng cân nặng thai nhi theo tuần tuổi theo tiêu chuẩn của WHO.</i></p></div>", htmlBody);
                webView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s", htmlHead, htmlBody, htmlFooter), "text/html", "UTF-8", null);
                break;
            }
            case "TAG_NAMING_NUMEROLOGY":
                if (data != null) {
                    // EXTRA_DATA is read as a Serializable and cast, so the caller must put a
                    // String under that key for this tag.
                    String fullName = (String) getIntent().getSerializableExtra("EXTRA_DATA");

                    htmlBody = BabyFortune.getInstance().nameReport(fullName);
                    webView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s", htmlHead, htmlBody, htmlFooter), "text/html", "UTF-8", null);
                }
                break;
            case "TAG_YEAR_MATCHES_PARENTS":
                if (data != null) {
                    String parentsBirthday = (String) getIntent().getSerializableExtra("EXTRA_DATA");

                    // The birthday string is read as month-day-year separated by dashes. Example:
                    // "3-15-1990" gives month 3, day 15, year 1990; fewer than three parts or a
                    // non-number part throws here.
                    int month = Integer.parseInt(parentsBirthday.split("-")[0]);
                    int day = Integer.parseInt(parentsBirthday.split("-")[1]);
                    int year = Integer.parseInt(parentsBirthday.split("-")[2]);

                    htmlBody = BabyFortune.getInstance().compareYears(month, day, year);
                    webView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s", htmlHead, htmlBody, htmlFooter), "text/html", "UTF-8", null);
                }
                break;
            case "TAG_NAME_MATCHES_PARENTS":
                if (data != null) {
                    String parentsBirthday = (String) getIntent().getSerializableExtra("EXTRA_DATA");

                    int month = Integer.parseInt(parentsBirthday.split("-")[0]);
                    int day = Integer.parseInt(parentsBirthday.split("-")[1]);

                    // Only the month and day parts are read for name suggestions, so a value
                    // without a year part is enough here.
                    htmlBody = BabyFortune.getInstance().nameSuggestions(month, day);
                    webView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s", htmlHead, htmlBody, htmlFooter), "text/html", "UTF-8", null);
                }
                break;
            case "TAG_CAESAREAN_DATE":
                if (data != null) {
                    Date date = (Date) getIntent().getSerializableExtra("EXTRA_DATA");
                    htmlBody = BabyFortune.getInstance().dayReport(date);
                    webView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s", htmlHead, htmlBody, htmlFooter), "text/html", "UTF-8", null);
                }
                break;
            // This tag has no header case in configureWebView, so its header title is set here
            // after the element index is known.
            case "TAG_NAMING_FENGSHUI":
                if (data != null) {
                    String elementName = null;
                    // The index defaults to 0 when absent; only 1 to 5 map to a name, so any other
                    // value leaves elementName null while elementReport still gets the raw index.
                    int elementIndex = getIntent().getIntExtra("EXTRA_DATA", 0);
                    switch (elementIndex) {
                        case 1:
                            elementName = "KIM";
                            break;
                        case 2:
                            elementName = "THỦY";
                            break;
                        case 3:
                            elementName = "HỎA";
                            break;
                        case 4:
                            elementName = "THỔ";
                            break;
                        case 5:
                            elementName = "MỘC";
                            break;
                    }
                    // Overrides the empty header set earlier by configureWebView.
                    setupHeader(R.drawable.btn_back, String.format("TÊN MỆNH %s", elementName), "");

                    // The report is built from the numeric index, not from the name chosen above.
                    htmlBody = BabyFortune.getInstance().elementReport(elementIndex);
                    webView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s", htmlHead, htmlBody, htmlFooter), "text/html", "UTF-8", null);
                }
                break;
            case "TAG_SHOP_PRODUCTION":
                // The product is read from an extra keyed by the same string as the tag, not from
                // EXTRA_DATA, and is read without the null-extras check the other branches make.
                ShopProducts product = (ShopProducts) getIntent().getSerializableExtra("TAG_SHOP_PRODUCTION");

                // Image src is relative, so it resolves against the BonBonImages asset folder
                // given as the base URL below. Example: id 7 loads shop_product_7.jpg from there.
                htmlBody = String.format("<div align=\"justify\"><p style=\"color:#178316;\" align=\"center\"><b>%s</b></p><p align=\"center\"><img src=\"shop_product_%s.jpg\" style=\"display: inline;height: auto;max-width: 100%%;\"></p><p align=\"center\" style=\"color:#fb0015\"><b>Giá tham khảo: %s</b></p><p align=\"center\"><a href=\"#howToBuyProduct\">Đặt mua sản phẩm</a>&nbsp;&nbsp;|&nbsp;&nbsp;<a href=\"#howToSaleOff\">Khuyến mại</a></p>%s</div>",
                        product.pName, product.id, product.pPrice, product.pDes);

                // Fragment links in the product description are turned into http pseudo-URLs so
                // that a tap goes through shouldOverrideUrlLoading, which matches these exact
                // prefixes.
                htmlBody = htmlBody
                        .replace("#openFacebookApp_ShopBau", "http://openfacebookapp_shopbau/")
                        .replace("#openFacebookApp_ShopMeVaBe", "http://openfacebookapp_shopmevabe/");

                // Unlike the other generated pages, the base URL is the product image folder,
                // which the relative img src above relies on.
                webView.loadDataWithBaseURL("file:///android_asset/BonBonImages/", String.format("%s%s%s", htmlHead, htmlBody, htmlFooter), "text/html", "UTF-8", null);
                break;
            case "TAG_ADS_UNIT":
                if (data != null) {
                    // The ads unit comes from the Bundle under the key TAG_ADS_UNIT; its ads_id
                    // keys both the detail request and every click log.
                    adsUnit = (AdsUnit) data.getSerializable("TAG_ADS_UNIT");

                    AdsDetailRequest request = new AdsDetailRequest();
                    request.adsId = adsUnit.ads_id;

                    // Showing the spinner and hiding the reload row before the request means a
                    // retry from the reload button starts from a clean state.
                    loadingIndicator.show();
                    reloadLayout.setVisibility(View.GONE);
                    // The detail request runs asynchronously; the page stays empty until success
                    // or failure is called back.
                    new AdsDetailApi(request, new Callback<AdsUnitDetails>() {
                        @Override
                        public void success(AdsUnitDetails adsUnitDetails, Response response) {
                            loadingIndicator.hide();

                            // Stored before the page is built so that the contact links the page
                            // contains can read the partner fields.
                            partnerInfo = adsUnitDetails;

                            TextView lblTitle = findViewById(R.id.lblTitle);
                            lblTitle.setText(adsUnitDetails.partner.name);

                            // Each contact row is added only when its fields are non-empty; the
                            // Facebook rows need id, link and name, and the shop rows need link
                            // and name. Each row links to an open_partner_* pseudo-URL that
                            // shouldOverrideUrlLoading turns into a contact method; the shown text
                            // is HTML-encoded.
                            String addInfo = String.format("<section id=\"contactAdsPartner\"><p style=\"color:#178316;\"><b>THÔNG TIN LIÊN HỆ</b></p><p><ul>%s%s%s%s%s%s%s%s</ul></p></section>",
                                    StringUtils.isEmpty(adsUnitDetails.partner.phone) ? "" : String.format("<li>Hotline: <a href=\"http://open_partner_phone\">%s</a></li>", TextUtils.htmlEncode(adsUnitDetails.partner.phone)),
                                    StringUtils.isEmpty(adsUnitDetails.partner.email) ? "" : String.format("<li>Email: <a href=\"http://open_partner_email\">%s</a></li>", TextUtils.htmlEncode(adsUnitDetails.partner.email)),
                                    StringUtils.isEmpty(adsUnitDetails.partner.website) ? "" : String.format("<li>Website: <a href=\"http://open_partner_website\">%s</a></li>", TextUtils.htmlEncode(adsUnitDetails.partner.website)),
                                    StringUtils.isEmpty(adsUnitDetails.partner.zalo) ? "" : String.format("<li>Zalo: <a href=\"http://open_partner_zalo\">%s</a></li>", TextUtils.htmlEncode(adsUnitDetails.partner.zalo)),
                                    StringUtils.isEmpty(adsUnitDetails.partner.facebook_group_id) || StringUtils.isEmpty(adsUnitDetails.partner.facebook_group_link) || StringUtils.isEmpty(adsUnitDetails.partner.facebook_group_name) ? "" : String.format("<li>Facebook Group: <a href=\"http://open_partner_facebook_group\">%s</a></li>", TextUtils.htmlEncode(adsUnitDetails.partner.facebook_group_name)),
                                    StringUtils.isEmpty(adsUnitDetails.partner.facebook_page_id) || StringUtils.isEmpty(adsUnitDetails.partner.facebook_page_link) || StringUtils.isEmpty(adsUnitDetails.partner.facebook_page_name) ? "" : String.format("<li>Facebook Page: <a href=\"http://open_partner_facebook_page\">%s</a></li>", TextUtils.htmlEncode(adsUnitDetails.partner.facebook_page_name)),
                                    StringUtils.isEmpty(adsUnitDetails.partner.shopee_link) || StringUtils.isEmpty(adsUnitDetails.partner.shopee_name) ? "" : String.format("<li>Shopee: <a href=\"http://open_partner_shopee\">%s</a></li>", TextUtils.htmlEncode(adsUnitDetails.partner.shopee_name)),
                                    StringUtils.isEmpty(adsUnitDetails.partner.lazada_link) || StringUtils.isEmpty(adsUnitDetails.partner.lazada_name) ? "" : String.format("<li>Lazada: <a href=\"http://open_partner_lazada\">%s</a></li>", TextUtils.htmlEncode(adsUnitDetails.partner.lazada_name))
                            );
                            // The image URL is a fixed host string joined with ads_image; the
                            // title, short description and encoded contact block go around
                            // ads_content_html, which is inserted as it is.
                            htmlBody = String.format("<center><img style=\"display: inline;height: auto;max-width: 100%%;\" src=\"%s%s\"><p style=\"color:#fb0015\">%s</p></center><p align=\"center\"><a href=\"#contactAdsPartner\">Thông tin liên hệ</a></p><p style=\"color:#178316;\"><b>%s</b></p>%s%s", "http://media.example", adsUnit.ads_image == null ? null : TextUtils.htmlEncode(adsUnit.ads_image), adsUnit.ads_short_des == null ? null : TextUtils.htmlEncode(adsUnit.ads_short_des), TextUtils.htmlEncode(adsUnit.ads_title.toUpperCase()), adsUnitDetails.ads_content_html, addInfo);
                            webView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s", htmlHead, htmlBody, htmlFooter), "text/html", "UTF-8", null);
                        }

                        // On failure only the reload row is shown; pressing it reruns the whole of
                        // loadContent, including this request.
                        @Override
                        public void failure(RetrofitError error) {
                            loadingIndicator.hide();
                            reloadLayout.setVisibility(View.VISIBLE);
                        }
                    }).execute();
                }
                break;
        }
        // A new client is set on every loadContent call, so a reload replaces the previous one.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The reference button is only shown once the vitamin page has loaded, and the
                // vitamin layout's btn_ref is the one bound in bindClickListeners.
                if ("TAG_VITAMIN".equals(screenTag)) {
                    findViewById(R.id.btn_ref).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            // Returning true stops the WebView from navigating; returning false lets it load the
            // URL itself. Tags not named below fall through to the final true, so every link tap
            // on those screens is blocked.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the exact app_conyeu URL is handled natively; any other link on that page
                // loads in the WebView.
                if ("TAG_APP_CONYEU".equals(screenTag)) {
                    if ("http://app_conyeu/".equals(url)) {
                        openApp("com.h2tech.conyeu");
                        return true;
                    }
                    return false;
                } else if ("TAG_SHOP_PRODUCTION".equals(screenTag)) {
                    // These prefixes match the pseudo-URLs written into the product HTML by the
                    // replace step in loadContent.
                    if (url.startsWith("http://openfacebookapp_shopbau/")) {
                        ShareIntents.getInstance(WebviewActivity.this).openFacebookPage("SHOP_ONE_FACEBOOK_PAGE_ID", "https://www.facebook.com/example.shop.one");
                    } else if (url.startsWith("http://openfacebookapp_shopmevabe/")) {
                        ShareIntents.getInstance(WebviewActivity.this).openFacebookPage("SHOP_TWO_FACEBOOK_PAGE_ID", "https://www.facebook.com/example.shop.two");
                    } else {
                        return false;
                    }
                    return true;
                } else if ("TAG_ADS_UNIT".equals(screenTag)) {
                    // Logged for every intercepted navigation on the partner page, before the URL
                    // is checked, so a contact tap produces this log as well as the contact
                    // method's own log.
                    logAdsContactEvent(adsUnit.ads_id, "Select Ads Unit");

                    // Each open_partner_* URL is built in the success callback; matching uses
                    // startsWith, so a trailing slash added by the WebView still matches.
                    if (url.startsWith("http://open_partner_phone")) {
                        contactPhone();
                    } else if (url.startsWith("http://open_partner_email")) {
                        contactEmail();
                    } else if (url.startsWith("http://open_partner_website")) {
                        contactWebsite();
                    } else if (url.startsWith("http://open_partner_zalo")) {
                        contactZalo();
                    } else if (url.startsWith("http://open_partner_facebook_group")) {
                        contactFacebookGroup();
                    } else if (url.startsWith("http://open_partner_facebook_page")) {
                        contactFacebookPage();
                    } else if (url.startsWith("http://open_partner_shopee")) {
                        contactShopee();
                    } else if (url.startsWith("http://open_partner_lazada")) {
                        contactLazada();
                    } else {
                        return false;
                    }
                    return true;
                }
                // Reached for any tag not handled above.
                return true;
            }
        });
    }

    /**
     * Bound only for TAG_ADS_UNIT, so this reload always repeats the partner-detail request.
     */
    private void onReloadClicked(View view) {
        loadContent();
    }

    /**
     * Does the same as onRightButtonClick for the vitamin screen, but from the btn_ref button
     * shown after the page loads.
     */
    private void openVitaminArticle(View view) {
        Intent intent = new Intent(this, ArticleWithSectionActivity.class);
        intent.putExtra("EXTRA_ARTICLE", "EXTRA_ARTICLE_VITAMIN");
        startActivity(intent);
    }

    /**
     * Needs partnerInfo, which is only set once the detail request has succeeded.
     */
    private void contactFacebookGroup() {
        ShareIntents.getInstance(this).openFacebookGroup(partnerInfo.partner.facebook_group_id, partnerInfo.partner.facebook_group_link);
        logAdsContactEvent(adsUnit.ads_id, "Contact: Facebook Group");
    }

    private void contactFacebookPage() {
        ShareIntents.getInstance(this).openFacebookPage(partnerInfo.partner.facebook_page_id, partnerInfo.partner.facebook_page_link);
        logAdsContactEvent(adsUnit.ads_id, "Contact: Facebook Page");
    }

    private void contactLazada() {
        openUrl(partnerInfo.partner.lazada_link);
        logAdsContactEvent(adsUnit.ads_id, "Contact: Lazada");
    }

    /**
     * Sends an ACTION_SENDTO Intent with a mailto URI built from the partner email; request code 0
     * is not read by this activity.
     */
    private void contactEmail() {
        Intent sendMessageToMail = new Intent();
        sendMessageToMail.setType("text/html");
        sendMessageToMail.setAction(Intent.ACTION_SENDTO);

        // Uri.fromParts encodes the address as the scheme-specific part, so characters in it are
        // escaped rather than parsed as URI syntax.
        Uri uri = Uri.fromParts("mailto", partnerInfo.partner.email, null);

        sendMessageToMail.setData(uri);
        startActivityForResult(sendMessageToMail, 0);
        logAdsContactEvent(adsUnit.ads_id, "Contact: Email");
    }

    /**
     * ACTION_CALL dials directly, so CALL_PHONE must be granted first; when it is missing the call
     * is placed from the permission callback instead.
     */
    private void contactPhone() {
        // When the permission is already granted the call is placed at once in the else branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestPermissions(WebviewActivity.this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionCallback() {
                @Override
                public void onDenied() {
                    showMessage("Cần cấp quyền gọi điện để thực hiện hành động này.");
                }

                @Override
                public void onGranted() {
                    Intent callIntent = new Intent(Intent.ACTION_CALL);

                    Uri uri = Uri.parse(String.format("tel:%s", partnerInfo.partner.phone));

                    callIntent.setData(uri);
                    startActivity(callIntent);
                }
            });
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL);

            Uri uri = Uri.parse(String.format("tel:%s", partnerInfo.partner.phone));

            callIntent.setData(uri);
            startActivity(callIntent);
        }

        // Logged right away whatever the permission result, so a denied request still counts as a
        // phone contact.
        logAdsContactEvent(adsUnit.ads_id, "Contact: Phone");
    }

    /**
     * The Zalo value is copied to the clipboard rather than opened, and a message tells the user
     * it was copied.
     */
    private void contactZalo() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the app name; the clip text is the raw partner zalo value.
        ClipData clip = ClipData.newPlainText(getString(R.string.app_name), partnerInfo.partner.zalo);
        clipboard.setPrimaryClip(clip);

        showMessage("Số zalo đã được copy!");
        logAdsContactEvent(adsUnit.ads_id, "Contact: Zalo");
    }

    private void contactShopee() {
        openUrl(partnerInfo.partner.shopee_link);
        logAdsContactEvent(adsUnit.ads_id, "Contact: Shopee");
    }

    /**
     * Used for website and shop links, which may come without a scheme from the partner data.
     */
    private void openUrl(String url) {
        String formattedLink = url;
        if (!formattedLink.startsWith("http://") && !formattedLink.startsWith("https://")) {
            formattedLink = "http://" + formattedLink;
        }

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(formattedLink));
        startActivity(browserIntent);
    }

    private void contactWebsite() {
        openUrl(partnerInfo.partner.website);
        logAdsContactEvent(adsUnit.ads_id, "Contact: Website");
    }

    /**
     * Sends one click-log request with the ads id and an action label; both callbacks are empty,
     * so the result and any failure are ignored.
     */
    private void logAdsContactEvent(int adsId, String actionName) {
        ClickLogRequest request = new ClickLogRequest();
        request.adsId = adsId;
        request.action = actionName;
        // Runs asynchronously, so the contact action that called it never waits for the log.
        new ClickLogApi(request, new Callback<AdsInteractionResponse>() {
            @Override
            public void success(AdsInteractionResponse adsInteractionResponse, Response response) {

            }

            @Override
            public void failure(RetrofitError error) {

            }
        }).execute();
    }

    /**
     * Only the vitamin screen has a right-button label, so other tags ignore this click.
     */
    @Override public void onRightButtonClick() {
        if (screenTag.equals("TAG_VITAMIN")) {
            Intent intent = new Intent(this, ArticleWithSectionActivity.class);
            intent.putExtra("EXTRA_ARTICLE", "EXTRA_ARTICLE_VITAMIN");
            startActivity(intent);
        }
    }

    /**
     * Must run after setContentView, because both ids are looked up in the inflated layout.
     */
    public void bindClickListeners() {
        // doReload exists in the layout used for shop and ads tags, but only the ads screen has a
        // request to retry.
        if (screenTag.equals("TAG_ADS_UNIT")) {
            findViewById(R.id.doReload).setOnClickListener(this::onReloadClicked);
        }

        // btn_ref is hidden until the vitamin page finishes loading, when onPageFinished makes it
        // visible.
        if (screenTag.equals("TAG_VITAMIN")) {
            findViewById(R.id.btn_ref).setOnClickListener(this::openVitaminArticle);
        }
    }

    /**
     * Reads the tag before anything else, because onCreate picks the layout from it straight after
     * this call.
     */
    public void initHtmlTemplate() {
        readIntentTag();

        // Both font faces point to the same font file, so bold text changes weight only through
        // the b rule; user-select none turns off text selection in the page.
        htmlHead = "<html><head><style type=\"text/css\">@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}*{-webkit-user-select:none}body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#095226;line-height:22px;line-height:22px;} b{font-family:MyFontBold;}</style></head><body>";
        htmlFooter = "</body></html>";
    }

    /**
     * The order of steps matters: the tag must be known before the layout is chosen, views must
     * exist before binding and WebView setup, and content is loaded only after the client settings
     * are applied.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this the equals checks below would run on a null screenTag.
        initHtmlTemplate();

        // Shop and ads screens use a layout with a loading spinner and reload row; all other tags
        // use the plain layout.
        if (screenTag.equals("TAG_SHOP_PRODUCTION") || screenTag.equals("TAG_ADS_UNIT")) {
            setContentView(R.layout.activity_webview_test);

            loadingIndicator = findViewById(R.id.loading);
            reloadLayout = findViewById(R.id.doReload);
        } else {
            setContentView(R.layout.activity_webview);

            // finishSetup runs only for the plain layout, not for the shop and ads layout.
            finishSetup();
        }

        // Binding after setContentView lets lblTitle and webView resolve against the layout just
        // chosen.
        ButterKnife.bind(this);

        configureWebView();

        bindClickListeners();

        // Runs after configureWebView so the header and WebView settings are in place;
        // TAG_NAMING_FENGSHUI then overwrites the header set there.
        loadContent();

        // Runs after loadContent; for tags other than shop and ads, reloadLayout was never looked
        // up and stays null here.
        setupViews();
    }
}
