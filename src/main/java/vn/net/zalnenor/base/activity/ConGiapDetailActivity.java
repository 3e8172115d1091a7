/*
 * Detail screen for one TuVi record passed in the intent. It sets the header to the record's name
 * in upper case and shows an HTML page in a WebView. onCreate first reads the record. setupWebView
 * then builds the shared HTML header and footer strings and sets up the WebView. Last,
 * loadArticleContent wraps a summary table and article.content between those strings and loads the
 * page. The record and both HTML strings are fields shared across these steps, so the order of the
 * calls in onCreate must stay as it is.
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

import vn.net.zalnenor.base.dbmanager.model.TuVi;

public class ConGiapDetailActivity extends BaseActivity{
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.webView)
    WebView webView;
    String htmlHeader;
    String htmlFooter;
    TuVi article;

    @SuppressLint("SetJavaScriptEnabled")
    private void loadArticleContent() {
        // article.id picks the image file: an id of 5 gives 12ConGiap/congiap_5.png. The title
        // is shown upper-cased.
        String content = String.format("<table><tr><td width=\"150px\"><p><img src=\"12ConGiap/congiap_%s.png\" width=\"150px\"/></p></td>" +
                "<td style=\"padding-left:10px\"><p style=\"color:#e7242d;\"><b>%s</b></p><p style=\"color:#022410;\">Con vật: %s</p>" +
                "<p style=\"color:#022410;\">Đặc trưng: %s</p></td></tr></table>",article.id,article.name.toUpperCase(),article.convat,article.dactrung,article.name);
        // The page is the header, the summary table, article.content and the footer, in that
        // order. The asset base URL lets the relative image path and the font URLs resolve inside
        // the app's assets folder. htmlHeader and htmlFooter are set in setupWebView; if this ran
        // first, they would print as the text null.
        webView.loadDataWithBaseURL("file:///android_asset/",String.format("%s%s%s%s",htmlHeader,content,article.content,htmlFooter),"text/html", "UTF-8",null);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from opening any link the page tries to load,
                // so the reader stays on this article.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }
        });
    }

    private void loadArticleFromIntent() {
        if (getIntent().getExtras() != null) {
            // The record must arrive as a Serializable TuVi under EXTRA_ARTICLE; with no extras,
            // article stays null.
            article = (TuVi)getIntent().getSerializableExtra("EXTRA_ARTICLE");
        }
    }

    private void applyTitleStyle() {
        FontManager.setFont(this, FontManager.MonoFont,lblTitle);
    }

    private void setupWebView() {
        setupHeader(R.drawable.btn_back,article.name.toUpperCase(),0);
        // An alpha of 1 out of 255 makes the WebView background nearly transparent, so the layout
        // behind it shows through.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        htmlHeader = "<html>"+
                "<head>" +
                "<style type=\"text/css\">"+
                "@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}" +
                "@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}" +
                "*{-webkit-user-select:none}"+
                "body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#095226;line-height:22px;} "+
                "b{font-family:MyFontBold;}"+
                "</style>"+
                "</head>"+
                "<body>";

        htmlFooter = "</body>" +
                "</html>";
        // Caching is turned off, and the text zoom comes from a resource integer, so the zoom is
        // set in resources rather than in code.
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
        // Must run first, because setupWebView reads article.name and loadArticleContent reads
        // its other fields.
        loadArticleFromIntent();
        setupWebView();
        loadArticleContent();
        applyTitleStyle();
        finishSetup();
    }
}
