/*
 * Shows a bundled HTML page from the app's assets in a WebView, chosen by a tag from the intent.
 * onCreate reads the tag, sets the header and WebView settings, loads the page, then styles the
 * title. Only TAG_WONDER_WEEK is handled, so any other or missing tag leaves the header unset and
 * nothing loaded.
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

import app.util.FontManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

public class AssetWebviewActivity extends BaseActivity {
    @BindView(R.id.lblTitle) TextView lblTitle;
    @BindView(R.id.webView) WebView webView;
    /**
     * Tag from the EXTRA_TAG extra. It stays null when the intent has no extras.
     */
    String tag;

    private void readTagFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tag = bundle.getString("EXTRA_TAG");
        }
    }

    private void setupTitle() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
    }

    private void setupWebView() {
        if ("TAG_WONDER_WEEK".equals(tag)) {
            setupHeader(R.drawable.btn_back, "CHI TIẾT", 0);
        }

        // Alpha 1 out of 255 makes the WebView background almost fully transparent.
        webView.setBackgroundColor(Color.argb(1,  0, 0, 0));

        // Config
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        webView.setHapticFeedbackEnabled(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPage() {
        if ("TAG_WONDER_WEEK".equals(tag)) {
            // Loaded straight from the asset folder, so relative links inside the page resolve
            // against it.
            webView.loadUrl("file:///android_asset/WonderWeek/detail.html");
        }
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops any tapped link from loading, so the page never navigates
                // away.
                return true;
            }
            public void onPageStarted(WebView view, String url, Bitmap favicon) { super.onPageStarted(view, url, favicon); }
            public void onPageFinished(WebView view, String url) { super.onPageFinished(view, url); }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the detail layout, which provides lblTitle and webView.
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);

        readTagFromIntent();
        setupWebView();
        loadPage();
        setupTitle();

        finishSetup();
    }
}
