/*
 * Shows one article as styled HTML in a WebView. onCreate reads the Articles object from the
 * intent. setupWebView then sets the header and builds htmlHead and htmlTail, and only after that
 * does loadArticleHtml wrap a heading image and the article body between them. In the other order,
 * the head and tail would be formatted as the text null. The page loads with the asset folder as
 * base URL, so relative image paths and the font URLs resolve inside the app's assets.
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

import vn.net.zalnenor.base.dbmanager.model.Articles;

public class ArticleDetailActivity extends BaseActivity {
    @BindView(R.id.lblTitle) TextView lblTitle;
    @BindView(R.id.webView) WebView webView;
    /**
     * Opening markup with the style sheet. setupWebView sets it and loadArticleHtml needs it.
     */
    String htmlHead;
    String htmlTail;
    /**
     * Article passed by the list screens. It stays null when no extras arrive, and setupWebView
     * then fails on article.title.
     */
    Articles article;

    @SuppressLint("SetJavaScriptEnabled")
    private void loadArticleHtml() {
        // The image path is relative to the asset base URL, and "%%" yields a literal "%".
        // Example: cateId 14, articleId 3 gives "ArticleImages/14-Labor/art_14_3.jpg".
        String html = String.format("<center><img src=\"%s/art_%s_%s.jpg\" style=\"display: inline;height: auto;max-width: 100%%;\"><br><br><span style=\"color:#e7242d\">%s</span></center>",
                ArticleActivity.imagePaths[article.cateId],
                article.cateId, article.articleId, article.title.toUpperCase());

        // Labour position images live in their own asset folder
        String data  = String.format("%s%s%s%s", htmlHead, html, article.content.replace("src=\"Labour-Positions_", "src=\"ArticleImages/14-Labor/Positions/Labour-Positions_"), htmlTail);

        webView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", null);
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps every tapped link from loading anything.
                return true;
            }
            public void onPageStarted(WebView view, String url, Bitmap favicon) { super.onPageStarted(view, url, favicon); }
            public void onPageFinished(WebView view, String url) { super.onPageFinished(view, url); }
        });
    }

    private void readArticleFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Cast from the extra that the list activities put under this key.
            article = (Articles) getIntent().getSerializableExtra("EXTRA_ARTICLE");
        }
    }

    private void setupTitle() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
    }

    private void setupWebView() {
        setupHeader(R.drawable.btn_back, article.title.toUpperCase(), 0);

        // Alpha 1 out of 255 leaves the background almost fully transparent.
        webView.setBackgroundColor(Color.argb(1,  0, 0, 0));

        // Both font faces point to the same asset file, so bold text keeps the same typeface. Text
        // selection is turned off for every element.
        htmlHead = "<html><head><style type=\"text/css\">@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}*{-webkit-user-select:none}body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#095226;;line-height:22px;} b{font-family:MyFontBold;}</style></head><body>";
        htmlTail = "</body></html>";

        // Config
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Text zoom is a percentage read from an integer resource.
        webView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        webView.setHapticFeedbackEnabled(false);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);

        readArticleFromIntent();
        setupWebView();
        loadArticleHtml();
        setupTitle();

        finishSetup();
    }
}
