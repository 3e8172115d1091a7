/*
 * Shows the wonder-week page as HTML in a WebView and sets up a detail button and an optional
 * banner ad. onCreate binds the views first, then runs initHtmlWrappers, setupWebView,
 * loadWeekContent, applyFonts and loadAds, in that order. loadWeekContent reads htmlHead and
 * htmlFoot, so initHtmlWrappers must run before it. The page body holds an optional line with the
 * baby's current age in weeks and a fixed legend table, with images loaded from the WonderWeek
 * asset folder. Tapping the detail button opens AssetWebviewActivity with a tag extra.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import java.util.Calendar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.util.DateUtils;
import app.util.FontManager;
import app.util.PurchaseManager;
import app.util.StringUtils;

public class WonderWeekActivity extends BaseActivity {
	@BindView(R.id.lblTitle)
	TextView lblTitle;
	@BindView(R.id.txt_btn_detail)
	TextView txt_btn_detail;

	@BindView(R.id.webView)
	WebView webView;

	/**
	 * Both are null until initHtmlWrappers runs; String.format would then write the text "null"
	 * into the page.
	 */
	String htmlHead;
	String htmlFoot;

	private void initHtmlWrappers() {
		// The style maps MyFont and MyFontBold to the same asset font file, turns off text
		// selection, and uses one green colour for body text and table borders.
		htmlHead = "<html>\n" +
				"<head>\n" +
				"    <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"/>\n" +
				"    <style>\n" +
				"      *{-webkit-user-select:none}\n" +
				"      @font-face {\n" +
				"          font-family: MyFont;\n" +
				"          src: url(\"file:///android_asset/fonts/FuturaExtended.ttf\")\n" +
				"      }\n" +
				"      @font-face {\n" +
				"          font-family: MyFontBold;\n" +
				"          src: url(\"file:///android_asset/fonts/FuturaExtended.ttf\")\n" +
				"      }\n" +
				"      body {\n" +
				"          font-family: MyFont;\n" +
				"          text-align: justify;\n" +
				"          padding:0px 5px;\n" +
				"          color:#095226;\n" +
				"      }\n" +
				"\n" +
				"      .font-bold{\n" +
				"          font-family: MyFontBold;\n" +
				"      }\n" +
				"      table, th, td {\n" +
				"        border: 1px solid #095226;\n" +
				"        border-collapse: collapse;\n" +
				"      }\n" +
				"      th, td {\n" +
				"        padding: 8px;\n" +
				"        text-align: left;\n" +
				"        font-weight: normal;\n" +
				"      }\n" +
				"\n" +
				"    </style>\n" +
				"</head>\n" +
				"<body>";

		htmlFoot = "</body>\n" +
				"</html>";
	}

	private void applyFonts() {
		FontManager.setFont(this, FontManager.MonoFont, lblTitle);
		FontManager.setFont(this, FontManager.MonoFont, txt_btn_detail);
	}

	private void setupWebView() {
		// Sets up the shared header with a back button drawable, the page title and 0 as the third
		// argument.
		setupHeader(R.drawable.btn_back, "TUẦN KHỦNG HOẢNG", 0);

		// An alpha of 1 out of 255 makes the WebView background almost fully transparent.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		// The text zoom percentage comes from an integer resource, so it can differ by resource
		// configuration.
		webView.getSettings().setTextZoom(this.getResources().getInteger(R.integer.tuvi_webview_text_zoom));
		webView.setHapticFeedbackEnabled(false);

		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void loadWeekContent() {
		// Stays empty when no birthday is stored, so the page then starts with the main image.
		String strBirthday = "";
		if (!StringUtils.isEmpty(PurchaseManager.getInstance(this).getBirthday())) {
			Calendar now = Calendar.getInstance();
			Calendar birthday = Calendar.getInstance();

			birthday.setTime(DateUtils.parseDateTime(PurchaseManager.getInstance(this).getBirthday()));

			// Age as whole weeks, plus the remaining days when not an exact week
			String strNumber;
			// For example, 45 days gives 45 % 7 = 3, so the text is "6 và 3 ngày". 42 days gives
			// 0, so the text is just "6". now is fixed once, so all three daysBetween calls agree.
			if (0 == DateUtils.daysBetween(birthday, now) % 7) {
				strNumber = "" + (int) (DateUtils.daysBetween(birthday, now) / 7);
			} else {
				strNumber = (int) (DateUtils.daysBetween(birthday, now) / 7)
						+ " và " + (int) (DateUtils.daysBetween(birthday, now) % 7) + " ngày";
			}

			// The baby name and week text go into a centered red paragraph above the image.
			strBirthday = String.format("<p style=\"text-align: center;color:red\">Bé %s đang ở tuần %s.</p>\n", PurchaseManager.getInstance(this).getBabyName(), strNumber);
		}

		// The image sources are relative names, so they resolve against the base URL passed to
		// loadDataWithBaseURL.
		String webString = strBirthday
				+ "<center><img style=\"display: inline;height: auto;max-width: 100%;\" src=\"ww_0.png\"></center>\n" +
				"\n" +
				"<table style=\"width:100%\">\n" +
				"    <caption style=\"font-weight: bold;\">Giải thích</caption>\n" +
				"    <tr>\n" +
				"        <th width=\"30%\"><img style=\"display: inline;height: auto;max-width: 100%;\" src=\"ww_1.png\"></th>\n" +
				"        <th width=\"70%\">Thời kỳ bình yên của bạn và con yêu.</th>\n" +
				"    </tr>\n" +
				"    <tr>\n" +
				"        <td width=\"30%\"><img style=\"display: inline;height: auto;max-width: 100%;\" src=\"ww_2.png\"></td>\n" +
				"        <td width=\"70%\">Bé sẽ trở nên cực kì khó tính những ngày này.</td>\n" +
				"    </tr>\n" +
				"    <tr>\n" +
				"        <td width=\"30%\"><img style=\"display: inline;height: auto;max-width: 100%;\" src=\"ww_3.png\"></td>\n" +
				"        <td width=\"70%\">Khi bé trở nên hay gắt gỏng trong khoảng thời gian từ tuần 29 - 31, đây không phải là một dấu hiệu bắt đầu một thời kỳ nhõng nhẽo mới. Đơn giản chỉ là vào thời điểm này của cuộc đời, trẻ sơ sinh bắt đầu nhận ra rằng mẹ có thể bỏ đi và bỏ mình lại. Có thể hơi buồn cười nhưng đó là sự tiến bộ của bé. Đây là kỹ năng mới, con đang học về khoảng cách.</td>\n" +
				"    </tr>\n" +
				"    <tr>\n" +
				"        <td width=\"30%\"><img style=\"display: inline;height: auto;max-width: 100%;\" src=\"ww_4.png\"></td>\n" +
				"        <td width=\"70%\">Trong những tuần này, rất có khả năng bé gây ra \"bão tố\".</td>\n" +
				"    </tr>\n" +
				"    <tr>\n" +
				"        <td width=\"30%\"><img style=\"display: inline;height: auto;max-width: 100%;\" src=\"ww_5.png\"></td>\n" +
				"        <td width=\"70%\">Giai đoạn \"nắng đẹp\", vào những tuần này con yêu sẽ tỏa sáng, vui vẻ và ngoan ngoãn.</td>\n" +
				"    </tr>\n" +
				"</table>";

		// The base URL points into the WonderWeek asset folder, which is where ww_0.png through
		// ww_5.png are loaded from. The UTF-8 encoding keeps the Vietnamese text intact.
		webView.loadDataWithBaseURL("file:///android_asset/WonderWeek/", String.format("%s%s%s", htmlHead, webString, htmlFoot), "text/html", "UTF-8", null);
		webView.setWebViewClient(new MyAppWebViewClient());
	}

	@Override
	protected void loadAds() {
		// The ad container starts hidden and the button is pinned to the bottom. The listener only
		// changes this once an ad actually loads.
		final LinearLayout layadDisplay = findViewById(R.id.layadDisplay);
		FrameLayout layad = findViewById(R.id.layad);
		layad.setVisibility(View.GONE);

		// Keep the detail button at the bottom while no ad is shown
		final RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) findViewById(R.id.btn_detail).getLayoutParams();
		rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		findViewById(R.id.btn_detail).setLayoutParams(rlp);

		// Purchased users get no listener and no banner, so the hidden container and bottom-pinned
		// button stay as they are.
		if (!PurchaseManager.getInstance(this).isPurchased()) {
			application.getAdView().setAdListener(new AdListener() {
				@Override
				public void onAdFailedToLoad(LoadAdError adError) {
					layad.setVisibility(View.GONE);
					rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
					findViewById(R.id.btn_detail).setLayoutParams(rlp);
				}

				@Override
				public void onAdLoaded() {
					layad.setVisibility(View.VISIBLE);
					// Passing 0 as the subject removes the ALIGN_PARENT_BOTTOM rule, so the button
					// can sit above the visible ad.
					rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
					findViewById(R.id.btn_detail).setLayoutParams(rlp);
				}
			});
			application.showBanner(layadDisplay);
		}
	}

	/**
	 * The two page callbacks only call super. The real effect is blocking navigation.
	 */
	class MyAppWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView webView, String url, Bitmap facIcon) {
			super.onPageStarted(webView, url, facIcon);
		}

		@Override
		public void onPageFinished(WebView webView, String url) {
			super.onPageFinished(webView, url);
		}

		// Blocks all navigation away from the loaded page
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return true;
		}
	}

	@OnClick(R.id.btn_detail)
	public void gotoDetail() {
		Intent intent = new Intent(this, AssetWebviewActivity.class);
		// The target activity receives only the string TAG_WONDER_WEEK under the key EXTRA_TAG.
		intent.putExtra("EXTRA_TAG", "TAG_WONDER_WEEK");
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wonder_week);

		// Binding must come before the helpers below, because they use lblTitle, txt_btn_detail
		// and webView.
		ButterKnife.bind(this);

		initHtmlWrappers();
		setupWebView();
		loadWeekContent();
		applyFonts();
		loadAds();
	}
}
