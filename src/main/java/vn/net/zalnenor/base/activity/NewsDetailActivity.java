/*
 * Shows one news article. The item passed in the EXTRA_NEW extra supplies the id for a detail
 * request, and the detail reply replaces that item and is rendered as HTML in a WebView. Until the
 * page finishes loading, the loading indicator keeps the state the layout gives it; onPageFinished
 * then hides the indicator, reveals the scroll view and calls finishSetup.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.util.FontManager;

import models.NewsItem;

import api.NewsDetailCall;

import request.NewsDetailRequest;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NewsDetailActivity extends BaseActivity {
    String htmlContent;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    NewsItem news;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.scrollViewMain)
    ScrollView scrollViewMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        // loadNewsDetail must run before setupActionBar, because setupActionBar reads news.Title
        // from the item this call assigns.
        loadNewsDetail();
        setupActionBar();
        setupTitle();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebContent() {
        // The page is never served from the WebView cache.
        this.mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        this.mWebView.setHapticFeedbackEnabled(false);
        this.mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The title and the image path are HTML-escaped, while the article Content is inserted as
        // raw HTML after them; the %% yields a literal percent sign in the max-width rule.
        this.htmlContent = String.format("<center><p style=\"color:#095226\">%s<br><br><img style=\"display: inline;height: auto;max-width: 100%%;\" src=\"%s%s\"></p></center>%s", TextUtils.htmlEncode(String.valueOf(this.news.Title)), "http://api.newsfeed.example/", TextUtils.htmlEncode(String.valueOf(this.news.ImageURL)), this.news.Content);
        // Neutralize the article's own font styles so the page font applies
        this.htmlContent = this.htmlContent.replace("font-family", "font-family-xxx");
        this.htmlContent = this.htmlContent.replace("font-size", "font-size-xxx");
        // The renaming above touches only the article markup, because the wrapper's style block is
        // added here afterwards and keeps its own font-family rules. The asset base URL makes
        // relative references resolve inside the app's assets.
        this.mWebView.loadDataWithBaseURL("file:///android_asset/New/", String.format("%s%s%s", "<html><head><meta charset=\"UTF-8\"><style type=\"text/css\">@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}*{-webkit-user-select:none}body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#095226;} b{font-family:MyFontBold;}</style></head><body>", this.htmlContent, "</body></html>"), "text/html", "UTF-8", null);
        this.mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading.setVisibility(View.GONE);
                scrollViewMain.setVisibility(View.VISIBLE);
                finishSetup();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from following any link tapped in the article.
                return true;
            }


        });
    }

    private void loadNewsDetail() {
        // The detail request is made only when the intent carries extras, and the Id of the passed
        // item selects the article.
        if (getIntent().getExtras() != null) {
            this.news = (NewsItem) getIntent().getSerializableExtra("EXTRA_NEW");
            NewsDetailRequest newsDetailRequest = new NewsDetailRequest();
            newsDetailRequest.newsId = this.news.Id;
            new NewsDetailCall(newsDetailRequest, new Callback<NewsItem>() {
                @Override
                public void success(NewsItem detail, Response response) {
                    NewsDetailActivity.this.news = detail;
                    NewsDetailActivity.this.loadWebContent();
                }

                @Override
                public void failure(RetrofitError error) {
                    // On failure it shows the no_ineternet message and goes back.
                    showMessage(getString(R.string.no_ineternet));
                    NewsDetailActivity.this.onBackPressed();
                }
            }).execute();
        }
    }

    private void setupTitle() {
        FontManager.setFont(this, FontManager.MonoFont, findViewById(R.id.lblTitle));
    }

    private void setupActionBar() {
        setupHeader(R.drawable.btn_back, news.Title, 0);
        // An alpha of 1 out of 255 makes the WebView background almost fully transparent, so the
        // layout behind it shows through.
        this.mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }
}
