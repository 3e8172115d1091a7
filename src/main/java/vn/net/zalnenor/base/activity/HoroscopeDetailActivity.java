/*
 * Shows one horoscope entry, passed in the launching intent, as an HTML page inside a WebView.
 * onCreate binds the views, then reads the Horoscope extra. It then calls setupWebView, which sets
 * the header title, configures the WebView and builds the HTML header and footer strings. Next,
 * loadHoroscopeContent wraps a title table and the entry's content in those strings and loads the
 * result. That order is required: the page is built from htmlHeader and htmlFooter, and both steps
 * read fields of horoscope, so the intent must carry an "EXTRA_ARTICLE" value.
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

import vn.net.zalnenor.base.dbmanager.model.Horoscope;

public class HoroscopeDetailActivity extends BaseActivity {

    /**
     * Set by setupWebView and placed around the generated title table and content in
     * loadHoroscopeContent, so they must be filled before that call.
     */
    String htmlHeader, htmlFooter;
    /**
     * Read from the intent extra in readIntentExtras; stays null when the intent has no extras
     * bundle.
     */
    Horoscope horoscope;

    // ================================================================= //

    @BindView(R.id.lblTitle) TextView lblTitle;
    /**
     * Filled by ButterKnife.bind in onCreate through HoroscopeDetailActivity_ViewBinding.
     */
    @BindView(R.id.webView)  WebView webView;

    // ================================================================= //

    @SuppressLint("SetJavaScriptEnabled")
    private void loadHoroscopeContent() {
        // The image path is relative. It resolves against the base URL passed below, so it points
        // to Horoscope/zodiac_<id>.png inside the app assets.
        String horoscopeTitle = String.format("<table>" +
                        "<tr>" +
                        "<td width=\"150px\"><p><img src=\"Horoscope/zodiac_%s.png\" width=\"150px\"/></p></td>" +
                        "<td style=\"padding-left:10px\"><p style=\"color:#e7242d;\"><b>%s</b></p><p style=\"color:#022410;\">Ký hiệu: %s</p><p style=\"color:#022410;\">Con số may mắn: %s</p></td>" +
                        "</tr>" +
                        "</table>",
                horoscope.id, horoscope.name.toUpperCase(), horoscope.planet, horoscope.element, horoscope.name);
        // The page is the header, then the title table, then the entry's raw HTML content, then
        // the footer. The asset base URL lets the relative image path and the font URLs resolve
        // inside the app assets.
        webView.loadDataWithBaseURL("file:///android_asset/", String.format("%s%s%s%s", htmlHeader, horoscopeTitle, horoscope.content, htmlFooter), "text/html", "UTF-8", null);
        // The client is attached after the load call, so it must be in place before any link in
        // the loaded page is tapped.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) { super.onPageFinished(view, url); }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) { super.onPageStarted(view, url, favicon); }

            // Returning true for every URL leaves the WebView on the loaded page, so tapping links
            // inside the content does nothing.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { return true; }
        });
    }

    private void readIntentExtras() {
        // The extra is cast to Horoscope, so "EXTRA_ARTICLE" must hold that type or the cast
        // fails.
        if (getIntent().getExtras() != null) horoscope = (Horoscope) getIntent().getSerializableExtra("EXTRA_ARTICLE");
    }

    private void applyTitleFont() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
    }

    private void setupWebView() {
        setupHeader(R.drawable.btn_back, horoscope.name.toUpperCase(), 0);

        // Set background color
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        // Both font faces load the same file, so bold text uses the same typeface as body text.
        // The user-select rule stops text selection in the page.
        htmlHeader = "<html>" +
                "<head>" +
                "<style type=\"text/css\">" +
                "@font-face{" +
                    "font-family:MyFont;" +
                    "src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");" +
                "}" +
                "@font-face{" +
                    "font-family:MyFontBold;" +
                    "src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");" +
                "}" +
                "*{-webkit-user-select:none}" +
                "body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#095226;line-height:22px;} " +
                "b{font-family:MyFontBold;}" +
                "</style></head><body>";
        htmlFooter = "</body></html>";

        // Webview
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Text zoom is a percentage taken from an integer resource, so it can change per device
        // configuration without code changes.
        webView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        webView.setHapticFeedbackEnabled(false);
        // SINGLE_COLUMN reflows the content to the screen width rather than letting it scroll
        // sideways.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    // ================================================================= //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        // Must come after setContentView so the bound views exist.
        ButterKnife.bind(this);

        readIntentExtras();
        setupWebView();
        loadHoroscopeContent();
        applyTitleFont();
        finishSetup();
    }
}
