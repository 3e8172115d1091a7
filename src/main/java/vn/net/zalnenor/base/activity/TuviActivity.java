/*
 * Shows three tabs for the baby's due date: an overview page, a horoscope list and a zodiac-animal
 * list. The due date comes from DbQueries.findToday(). The overview is HTML built from
 * lunar-calendar lookups on that date and shown in the WebView. The two lists fill the ListView,
 * and tapping a row opens a detail screen for that item. The field selectedTab is the shared
 * state: each tab button sets it, then calls refreshContent(), which swaps which view is visible
 * and reloads that tab's data. When no due date is set (status 0), the overview shows a notice and
 * neither list highlights a row.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import crypto.ContentCipher;

import db.query.DbQueries;

import java.util.Calendar;
import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.util.DateUtils;
import app.util.DeviceIdProvider;
import app.util.FontManager;
import app.util.LunarCalendar;
import app.util.PurchaseManager;

import vn.net.zalnenor.base.dbmanager.model.Horoscope;
import vn.net.zalnenor.base.dbmanager.model.ThapNhiTinhBatTu;
import vn.net.zalnenor.base.dbmanager.model.Today;
import vn.net.zalnenor.base.dbmanager.model.TuVi;
import vn.net.zalnenor.base.view.SquareImageView;

/**
 * The header, web view and fonts must be set up before the first refreshContent() call; onCreate
 * keeps that order.
 */
public class TuviActivity extends BaseActivity {

    /**
     * The three values match the click handlers button1, button2 and button3, in that order.
     */
    public enum TuviTab {
        TONGQUAN, CHOMSAO, CONGIAP
    }

    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.layoutBottom)
    RelativeLayout layoutBottomPhoto;

    /**
     * Starts on the overview tab, so the first refreshContent() in onCreate loads the web page
     * rather than a list.
     */
    private TuviTab selectedTab = TuviTab.TONGQUAN;

    // Web content for tong quan
    String htmlHead;
    /**
     * Set in setupWebView() and wrapped around the body in loadWebContent(). If they were still
     * null, String.format would print the text "null" around the page.
     */
    String htmlFooter;

    // Chom sao
    List<Horoscope> horoscopes;
    // Con giap
    List<TuVi> zodiacs;
    // Image loader
    private DisplayImageOptions imageOptions;

    /**
     * Returns -1 when today.status is 0; no list position equals -1, so the zodiac list then highlights
     * no row.
     */
    private int getZodiacYearIndex(){
        Today today = DbQueries.findToday();
        int zodiacYearIndex = -1;
        if (today.status == 0) return zodiacYearIndex;

        Calendar calendar = Calendar.getInstance();
        // The date is read back as a Gregorian day, month and year, because that is what the
        // LunarCalendar helpers take. The month is moved from Calendar's 0-based value to 1..12.
        calendar.setTime(DateUtils.parseDateTime(today.dueDate));
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Uses the third entry of the returned array. ZodiacAdapter compares it against each row
        // position to pick the row to highlight.
        return LunarCalendar.getZodiacIndices(day, month, year)[2];
    }

    private int getZodiacSignIndex() {
        Today today = DbQueries.findToday();
        int zodiacMonthIndex = -1;
        if (today.status == 0) return zodiacMonthIndex;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDateTime(today.dueDate));
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Packs the date into one number so the ranges below can compare it directly. For example,
        // 5 April gives 4*100+5 = 405, which falls in 321..419 and returns 0.
        int monthAndDay = month * 100 + day;
        if (monthAndDay >= 321 && monthAndDay <= 419) return 0;
        if (monthAndDay >= 420 && monthAndDay <= 520) return 1;
        if (monthAndDay >= 521 && monthAndDay <= 621) return 2;
        if (monthAndDay >= 622 && monthAndDay <= 722) return 3;
        if (monthAndDay >= 723 && monthAndDay <= 822) return 4;
        if (monthAndDay >= 823 && monthAndDay <= 922) return 5;
        if (monthAndDay >= 923 && monthAndDay <= 1022) return 6;
        if (monthAndDay >= 1023 && monthAndDay <= 1121) return 7;
        if (monthAndDay >= 1122 && monthAndDay <= 1221) return 8;
        // This range crosses the end of the year, so it uses OR: 1222..1231 or 101..119. For
        // example, 10 January gives 110 and returns 9.
        if (monthAndDay >= 1222 || monthAndDay <= 119) return 9;
        if (monthAndDay >= 120 && monthAndDay <= 218) return 10;
        if (monthAndDay >= 219 && monthAndDay <= 320) return 11;
        // Together the ranges cover every number from 101 to 1231 with no gap. So for any real
        // date this line is never reached, and -1 only comes from the status-0 check above.
        return zodiacMonthIndex;
    }

    /**
     * Builds the HTML body of the overview tab. When today.status is 0 the page holds only a notice,
     * and no lunar lookups run.
     */
    private String buildBirthdayHtml() {
        // Each section below appends one bold red heading and its text. The sections run in this
        // order: calendar dates, good hours, solar term, star, and the twenty-eight-mansion entry.
        Today today = DbQueries.findToday();
        if (today.status == 0) {
            return String.format("<center><span style=\"color:#e7242d\">%s</span></center>",
                "Nội dung này chỉ được hiển thị khi bạn đã chọn ngày dự sinh cho bé!");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtils.parseDateTime(today.dueDate));
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH) + 1;
        int year = calendar.get(Calendar.YEAR);

        int lunarDay = LunarCalendar.getLunarDay(day, month, year);
        int lunarMonth = LunarCalendar.getLunarMonth(day, month, year);
        int lunarYear = LunarCalendar.getLunarYear(day, month, year);
        String dayLunVni = LunarCalendar.getDayCanChi(day, month, year);
        String monthLunVni = LunarCalendar.getMonthCanChi(day, month, year);
        String yearLunVni = LunarCalendar.getYearCanChi(day, month, year);
        String dateName = LunarCalendar.getWeekdayName(day, month, year);

        // birthday
        String html = String.format("<center><span style=\"color:#e7242d\">%s</span></center>", "NGÀY DỰ SINH CỦA BÉ");
        // am duong lich
        String dateString = String.format("<b style=\"color:#e7242d\";>• %s</b><br>%s<br>%s<br>%s<br><br>",
            "Âm - Dương lịch:",
            (String.format("Dương lịch: %s/%s/%s (%s)", day, month, year, dateName)),
            (String.format("Âm lịch: %s/%s/%s", lunarDay, lunarMonth, lunarYear)),
            (String.format("Ngày %s - Tháng %s - Năm %s", dayLunVni, monthLunVni, yearLunVni)));
        html += dateString;

        // gio hoang dao
        String hgdStr = LunarCalendar.getGoodHours(day, month, year);
        String hgd = String.format("<b style=\"color:#e7242d\";>• %s</b><br>%s<br><br>",
            "Giờ Hoàng Đạo:", hgdStr);
        html += hgd;

        // tiet khi
        String tk = LunarCalendar.getSolarTerm(day, month, year);
        String tkStr = String.format("<b style=\"color:#e7242d\";>• %s</b><br>%s<br><br>",
            "Tiết Khí:", tk);
        html += tkStr;

        // sao
        String saoConvetionName = LunarCalendar.getStarInfo(day, month, year).split("\\.")[1];
        String saoStr = String.format("<b style=\"color:#e7242d\";>• %s</b><br>%s<br><br>",
            "Sao:", saoConvetionName);
        html += saoStr;

        // nhi thap bat tu
        String nhiThapBatTuVni = LunarCalendar.getStarInfo(day, month, year).split("\\.")[0];
        // Looks up the record by the part before the dot. Its text is stored encrypted with the
        // device id as key.
        // A missing row or a failed decryption leaves the text empty.
        ThapNhiTinhBatTu nhiThapBatTu = DbQueries.findMansion(nhiThapBatTuVni);
        String nhiThapBatTuText;
        try {
            nhiThapBatTuText = ContentCipher.decrypt(nhiThapBatTu.tContent, DeviceIdProvider.getInstance(this).getDeviceId());
        } catch (Exception e) {
            nhiThapBatTuText = "";
        }
        String nhiThapBatTuStr = String.format("<b style=\"color:#e7242d\";>• %s</b><br>%s<br><br>",
            "Nhị Thập Bát Tú:", nhiThapBatTuText);
        html += nhiThapBatTuStr;

        return html;
    }

    private void setupListClick() {
        // The position indexes straight into the list that was last loaded for the current tab.
        // Nothing happens on the overview tab, where the list is hidden.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (selectedTab) {
                    case CHOMSAO:
                        Intent intentSao = new Intent(TuviActivity.this, HoroscopeDetailActivity.class);
                        // The item goes to the detail screen under the key EXTRA_ARTICLE, which
                        // both detail screens receive.
                        intentSao.putExtra("EXTRA_ARTICLE", horoscopes.get(position));
                        TuviActivity.this.startActivity(intentSao);
                        break;
                    case CONGIAP:
                        Intent intent = new Intent(TuviActivity.this, ConGiapDetailActivity.class);
                        intent.putExtra("EXTRA_ARTICLE", zodiacs.get(position));
                        TuviActivity.this.startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Every tab switch queries the database again and builds a new adapter. Nothing is cached
     * between switches.
     */
    private void refreshContent() {
        switch (selectedTab) {
            case TONGQUAN:
                webView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                loadWebContent();
                break;
            case CHOMSAO:
                webView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                loadHoroscopes();
                break;
            case CONGIAP:
                webView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                loadZodiacs();
                break;
        }
    }

    @OnClick(R.id.button1)
    public void button1() {
        selectedTab = TuviTab.TONGQUAN;
        refreshContent();
    }

    @OnClick(R.id.button2)
    public void button2() {
        selectedTab = TuviTab.CHOMSAO;
        refreshContent();
    }

    @OnClick(R.id.button3)
    public void button3() {
        selectedTab = TuviTab.CONGIAP;
        refreshContent();
    }

    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        // Applies the font to the bottom layout, which is the same layout loadAds() moves.
        FontManager.applyFont(this, layoutBottomPhoto, FontManager.MonoFont);
    }

    private void loadHoroscopes() {
        horoscopes = DbQueries.listHoroscopes();
        HoroscopeAdapter adapter = new HoroscopeAdapter(this, horoscopes);
        listView.setAdapter(adapter);
    }

    private void loadZodiacs() {
        zodiacs = DbQueries.listTuVi();
        ZodiacAdapter adapter = new ZodiacAdapter(this, zodiacs);
        listView.setAdapter(adapter);
    }

    private void setupWebView() {
        setupHeader(R.drawable.btn_back, "TỬ VI CHO BÉ", 0);
        // Alpha 1 of 255 gives an almost fully transparent background.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        htmlHead = ("<html><head>"
            + "<style type=\"text/css\">" +
                "@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}" +
                "@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}" +
                "*{-webkit-user-select:none}" +
                "body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#095226;line-height:22px;} b{font-family:MyFontBold;}" +
            "</style></head><body>");
        htmlFooter = "</body></html>";
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The text zoom comes from an integer resource, so it can be tuned per screen
        // configuration.
        webView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        webView.setHapticFeedbackEnabled(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebContent() {
        String htmlTongQuan = buildBirthdayHtml();
        String html = String.format("%s%s%s", htmlHead, htmlTongQuan, htmlFooter);

        // The asset folder is the base URL, which is where the @font-face rules in htmlHead load
        // their font.
        webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null);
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
                // Returning true stops the WebView from opening any link, so it stays on the
                // generated page.
                return true;
            }
        });
    }

    @Override
    protected void loadAds() {
        // mobile ad
        LinearLayout layadDisplay = findViewById(R.id.layadDisplay);
        final FrameLayout layad = findViewById(R.id.layad);

        // Starts with the ad area hidden and the bottom layout pinned to the parent's bottom. A
        // purchased copy never gets the listener below and keeps this layout.
        layad.setVisibility(View.GONE);
        // One shared params object is changed in both callbacks. setLayoutParams must be called
        // after each change for the new rule to take effect.
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutBottomPhoto.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutBottomPhoto.setLayoutParams(params);

        PurchaseManager purchaseManager = PurchaseManager.getInstance(this);
        if(!purchaseManager.isPurchased()) {
            application.getAdView().setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError errorCode) {
                    layad.setVisibility(View.GONE);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutBottomPhoto.setLayoutParams(params);
                }
                @Override
                public void onAdLoaded() {
                    layad.setVisibility(View.VISIBLE);
                    // Passing 0 as the anchor removes the bottom-alignment rule, so the bottom
                    // layout can sit clear of the visible ad.
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    layoutBottomPhoto.setLayoutParams(params);
                }
            });
            application.showBanner(layadDisplay);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuvi);
        ButterKnife.bind(this);
        setupWebView();
        refreshContent();
        setupListClick();
        applyFonts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the ad listener is replaced and showBanner is called again each
        // time.
        loadAds();
    }

    // Adapters
    public class HoroscopeAdapter extends ArrayAdapter<Horoscope> {
        private List<Horoscope> items;
        private Context context;
        public HoroscopeAdapter(Context context,  List<Horoscope> articles) {
            super(context, 0, articles);
            this.items = articles;
            this.context = context;
            // Each adapter's constructor overwrites the activity-wide imageOptions. The options in
            // use are always those of the adapter built last.
            imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new CircleBitmapDisplayer(context.getResources().getColor(android.R.color.transparent), 1.0f))
                .build();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            Horoscope article = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_horoscope, parent, false);
            }
            // Lookup view for data population
            SquareImageView image = convertView.findViewById(R.id.imgThumb);
            // Get file
            String link = String.format("assets://Horoscope/icon_zodiac_%d.png", article.id);
            // Populate the data into the template view using the data object
            ImageLoader.getInstance().displayImage(link, image, imageOptions);

            TextView textView = convertView.findViewById(R.id.text_row_title);
            textView.setText(article.name);
            TextView textView2 = convertView.findViewById(R.id.text_row_time);
            textView2.setText(article.timeDes);
            FontManager.setFont(context, FontManager.MonoFont, textView);
            FontManager.setFont(context, FontManager.MonoFont, textView2);

            int sdk = android.os.Build.VERSION.SDK_INT;
            // getZodiacSignIndex() queries the database each time a row is bound. Both branches
            // set a background because recycled row views keep the one they had before; without
            // the else, a reused row would stay highlighted.
            if (position == getZodiacSignIndex()) {
                // View.setBackground exists only from API 16, so older devices use
                // setBackgroundDrawable.
                if(sdk < Build.VERSION_CODES.JELLY_BEAN) {  // Android 4.1
                    convertView.setBackgroundDrawable(getResources().getDrawable(R.color.primary_color_white));
                } else {
                    convertView.setBackground(getResources().getDrawable(R.color.primary_color_white));
                }
            } else {
                if(sdk < Build.VERSION_CODES.JELLY_BEAN) {  // Android 4.1
                    convertView.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
                } else {
                    convertView.setBackground(getResources().getDrawable(android.R.color.transparent));
                }
            }
            return convertView;
        }
    }

    public class ZodiacAdapter extends ArrayAdapter<TuVi> {
        private List<TuVi> items;
        private Context context;
        public ZodiacAdapter(Context context, List<TuVi> articles) {
            super(context, 0, articles);
            this.items = articles;
            this.context = context;
            imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .displayer(new CircleBitmapDisplayer(context.getResources().getColor(android.R.color.transparent), 1.0f))
                .build();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            TuVi article = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_congiap, parent, false);
            }
            // Lookup view for data population
            SquareImageView image = convertView.findViewById(R.id.imgThumb);
            // Get file
            String link = String.format("assets://12ConGiap/1_congiap_%d.png", article.id);
            // Populate the data into the template view using the data object
            ImageLoader.getInstance().displayImage(link, image, imageOptions);

            TextView textView = convertView.findViewById(R.id.text_row_title);
            textView.setText(article.name);
            FontManager.setFont(context, FontManager.MonoFont, textView);

            int sdk = android.os.Build.VERSION.SDK_INT;
            // getZodiacYearIndex() returns -1 when no due date is set, and no row position can
            // match that. As in HoroscopeAdapter, both branches run so recycled views lose any old
            // highlight.
            if(position == getZodiacYearIndex()){   // selected
                if(sdk < Build.VERSION_CODES.JELLY_BEAN) {  // Android 4.1
                    convertView.setBackgroundDrawable(getResources().getDrawable(R.color.primary_color_white));
                } else {
                    convertView.setBackground(getResources().getDrawable(R.color.primary_color_white));
                }
            } else { // not selected
                if(sdk < Build.VERSION_CODES.JELLY_BEAN) {  // Android 4.1
                    convertView.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
                } else {
                    convertView.setBackground(getResources().getDrawable(android.R.color.transparent));
                }
            }
            return convertView;
        }
    }
}
