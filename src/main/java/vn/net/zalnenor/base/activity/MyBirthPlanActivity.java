/*
 * Shows the user's saved birth plan as styled HTML in a WebView and lets them share it as plain
 * text by email. onCreate binds the views, then initWebView sets the page style and the headerHtml
 * and footerHtml wrappers. loadPlanContent then wraps the body from buildPlanHtml in those strings
 * and loads it. buildPlanHtml reads the plan, the due date, and the questions with their answers
 * from DbQueries, so the page and the shared text always reflect the current database rows.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import java.util.List;

import app.util.DateUtils;
import app.util.FontManager;
import app.util.ShareIntents;
import app.util.StringUtils;

import db.query.DbQueries;

import vn.net.zalnenor.base.dbmanager.model.BirthPlan;
import vn.net.zalnenor.base.dbmanager.model.BirthPlanA;
import vn.net.zalnenor.base.dbmanager.model.BirthPlanQ;
import vn.net.zalnenor.base.dbmanager.model.Today;

public class MyBirthPlanActivity extends BaseActivity {

    @BindView(R.id.lblTitle)
    TextView lblTitle;
    /**
     * Opening html, head and style markup plus the body tag, set in initWebView; loadPlanContent
     * must run after it or the page would begin with the text "null".
     */
    String headerHtml;
    String footerHtml;
    @BindView(R.id.webView)
    WebView webView;

    /* ================= BUILD HTML ================= */

    private String buildPlanHtml(boolean includeHeader, boolean highlightDefaultValue) {
        // Each call reads the data again, so the share action picks up edits made since the page
        // was loaded.
        BirthPlan plan = DbQueries.findBirthPlan();

        // When StringUtils.isEmpty reports a field as empty it becomes "", so String.format prints
        // a blank line value instead of "null".
        String name = StringUtils.isEmpty(plan.fullName) ? "" : plan.fullName;
        String doctor = StringUtils.isEmpty(plan.doctorName) ? "" : plan.doctorName;
        String partner = StringUtils.isEmpty(plan.partnerName) ? "" : plan.partnerName;
        String hospital = StringUtils.isEmpty(plan.hospitalName) ? "" : plan.hospitalName;
        String note = StringUtils.isEmpty(plan.additionalNote) ? "" : plan.additionalNote;
        Today today = DbQueries.findToday();
        // The stored due date is parsed and reformatted as day/month/year, for example 5 March
        // 2024 becomes "05/03/2024"; with no due date the line stays blank.
        String dueDate = StringUtils.isEmpty(today.dueDate) ? "" : DateUtils.formatDate(DateUtils.parseDateTime(today.dueDate), "dd/MM/yyyy");

        String html;
        // Both branches give the same five lines; the highlighted one only colours the section
        // heading red.
        if (highlightDefaultValue) {
            html = ""
                    + String.format(
                    "<p><b><font color=\"#e7242d\">Thông tin cá nhân:</font></b><br>"
                            + "Họ tên: %s<br>"
                            + "Người giám hộ: %s<br>"
                            + "Tên bác sĩ: %s<br>"
                            + "Tên bệnh viện: %s<br>"
                            + "Ngày dự sinh: %s<br>"
                            + "</p>",
                    name, partner, doctor,
                    hospital,
                    dueDate
            );
        } else {
            html = ""
                    + String.format(
                    "<p><b>Thông tin cá nhân:</b><br>"
                            + "Họ tên: %s<br>"
                            + "Người giám hộ: %s<br>"
                            + "Tên bác sĩ: %s<br>"
                            + "Tên bệnh viện: %s<br>"
                            + "Ngày dự sinh: %s<br>"
                            + "</p>",
                    name, partner, doctor,
                    hospital,
                    dueDate
            );
        }

        List<BirthPlanQ> questions = DbQueries.listBirthPlanQuestions();

        for (BirthPlanQ question : questions) {
            // Only question ids 2 to 27 inclusive are rendered, so id 1 and any id of 28 or more
            // are skipped along with their answers.
            if (question.id > 1 && question.id < 28) {

                List<BirthPlanA> answers = DbQueries.listBirthPlanAnswers(question.id);

                if (highlightDefaultValue) {
                    html += String.format(
                            "<p><b><font color=\"#e7242d\">%s:</font></b>",
                            question.name
                    );
                } else {
                    html += String.format(
                            "<p><b>%s:</b>",
                            question.name
                    );
                }

                for (BirthPlanA answer : answers) {
                    // An answer with status 1 gets a filled bullet and any other status gets a
                    // hollow one, so the printout shows which choices were ticked.
                    html += String.format(
                            "<br>%s  %s",
                            answer.status == 1 ? "●" : "○",
                            answer.name
                    );
                }

                html += "</p>";
            }
        }

        // The free-text note always comes last, after all question blocks.
        if (highlightDefaultValue) {
            html += String.format(
                    "<p style=\"color:#e7242d;\"><b>Chú ý - Mong muốn khác:</b><br>%s</p>",
                    note
            );
        } else {
            html += String.format(
                    "<p><b>Chú ý - Mong muốn khác:</b><br>%s</p>",
                    note
            );
        }

        return html;
    }

    /* ================= WEBVIEW ================= */

    @SuppressLint("SetJavaScriptEnabled")
    private void loadPlanContent() {

        String headerLines = String.format(
                "<center><span style=\"color:#e7242d\">%s</span></center>",
                "KẾ HOẠCH CỦA TÔI"
        );

        // The parts are joined in this order: head and style, the centred red title, the plan
        // body, then the closing body and html tags.
        String content = String.format(
                "%s%s%s%s",
                headerHtml,
                headerLines,
                buildPlanHtml(true, true),
                footerHtml
        );

        /*  LOAD HTML + FONT FROM ASSETS */
        webView.loadDataWithBaseURL(
                "file:///android_asset/",
                content,
                "text/html",
                "UTF-8",
                null
        );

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
                // Returning true keeps any link tapped in the plan from navigating the WebView
                // away from it.
                return true;
            }
        });
    }

    /* ================= UI ================= */

    private void applyTitleStyle() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
    }

    private void initWebView() {
        setupHeader(R.drawable.btn_back, "KẾ HOẠCH CỦA TÔI", R.drawable.share_icon);
        // An alpha of 1 out of 255 makes the WebView background almost fully transparent, so the
        // layout behind it shows through.
        webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

        // CSS with the fonts loaded from assets
        headerHtml = "<html><head>"
                + "<style type=\"text/css\">"
                + "@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}"
                + "@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}"
                + "*{-webkit-user-select:none}"
                + "body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#095226;line-height:22px;}"
                + " b{font-family:MyFontBold;}"
                + "</style></head><body>";

        footerHtml = "</body></html>";

        // LOAD_NO_CACHE makes the WebView skip its cache when loading resources.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Text zoom is a percentage taken from an integer resource, so it can differ per screen
        // configuration.
        webView.getSettings()
                .setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        webView.setHapticFeedbackEnabled(false);
    }


    /* ================= SHARE ================= */

    @Override
    public void onRightButtonClick() {
        ShareIntents si = new ShareIntents(this);
        String title = "Kế hoạch của tôi - Cẩm nang bà bầu";
        String html = buildPlanHtml(true, true);
        // Html.fromHtml drops the tags and colours, so the email body is the plan as plain text
        // with line breaks where the br and p tags were.
        si.sendEmail(title, Html.fromHtml(html).toString(), "");
    }

    /* ================= LIFECYCLE ================= */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);

        // initWebView must come before loadPlanContent because it fills headerHtml and footerHtml,
        // which loadPlanContent uses.
        initPlaceholder();
        initWebView();
        loadPlanContent();
        applyTitleStyle();
        finishSetup();
    }

    private void initPlaceholder() {
    }
}
