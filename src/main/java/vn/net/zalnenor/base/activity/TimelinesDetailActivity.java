/*
 * Shows one Timelines item, received in the launching intent, as an HTML page in a WebView, with
 * its upper-cased name as the screen header. onCreate has to run readTimelineFromIntent, then
 * setupWebView, then loadContent: the header reads the item, and the page uses the htmlHead and
 * htmlTail that setupWebView builds.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import app.util.FontManager;

import vn.net.zalnenor.base.dbmanager.model.Timelines;

public class TimelinesDetailActivity extends BaseActivity {
    @BindView(R.id.lblTitle)        TextView lblTitle;
    @BindView(R.id.webView)                WebView webView;

    String htmlHead;
    String htmlTail;
    Timelines timeline;

    @SuppressLint("SetJavaScriptEnabled")
    private void loadContent() {
        // Red centred heading with the item name, placed before the stored content.
        String html = String.format("<center><span style=\"color:#e7242d\">%s</span></center>", timeline.name);
        // The asset base URL lets relative paths in the content resolve inside assets.
        webView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s%s",
                htmlHead,
                html,
                timeline.content,
                htmlTail),
                "text/html", "UTF-8", null);

        // The client is set after the load starts. Returning true from shouldOverrideUrlLoading
        // keeps links in the content from navigating.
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
     * The timeline stays null without extras, and setupWebView reads timeline.name.
     */
    private void readTimelineFromIntent() {
        if (getIntent().getExtras() != null) {
            timeline = (Timelines)getIntent().getSerializableExtra("EXTRA_ARTICLE");
        }
    }

    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
    }

    private void setupWebView() {
        setupHeader(R.drawable.btn_back, timeline.name.toUpperCase(), 0);
        // Alpha 1 out of 255, so the layout behind shows through the page.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        // Both font faces load the same font file, and the body text uses a fixed 22 px line
        // height.
        htmlHead = "<html><head><style type=\"text/css\">@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}*{-webkit-user-select:none}" +
                "body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#095226;;line-height:" +  "22" + "px;} b{font-family:MyFontBold;}</style></head><body>";

        htmlTail = "</body></html>";

        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        webView.setHapticFeedbackEnabled(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);

        readTimelineFromIntent();
        setupWebView();
        loadContent();
        applyFonts();
        loadAds();
        finishSetup();
    }
}
