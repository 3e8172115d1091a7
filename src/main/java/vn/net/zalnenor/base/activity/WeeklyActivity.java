/*
 * Shows one pregnancy week at a time as HTML in a web view. The week is chosen from a horizontal
 * strip of weeks 1 to 42, by a horizontal swipe on the page, or by the right header button, which
 * returns to the current gestational week. Each of these loads the week through clampWeek and
 * DbQueries.findWeek, then calls refreshWeekView to update the title, strip highlight, page, right
 * label and upgrade banner. onCreate must run initCurrentWeek and initWebView before
 * setupListeners, because the header reads currentWeek and the first refresh needs htmlHead,
 * htmlFooter and weekAdapter. A purchase recorded through PurchaseManager hides the upgrade banner
 * that otherwise appears from week 15 on.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.h2team.android.camnangbabau.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.util.DateUtils;
import app.util.DeviceIdProvider;
import app.util.FontManager;
import app.util.PregnancyTracker;
import app.util.PurchaseManager;

import db.query.DbQueries;

import billing.BillingHelper;

import crypto.ContentCipher;

import vn.net.zalnenor.base.dbmanager.model.Today;
import vn.net.zalnenor.base.dbmanager.model.Weeks;
import vn.net.zalnenor.base.view.HorizontalListView;

public class WeeklyActivity extends BaseActivity {

	/**
	 * Set by onSwipe to 0 for no swipe or one that is too short, 1 for leftward (next week), 2 for
	 * rightward (previous week), 4 for upward and 8 for downward.
	 */
	int                  swipeState = 0;
	/**
	 * Touch position at ACTION_DOWN in view coordinates; onSwipe measures the ACTION_UP position
	 * against these.
	 */
	protected float      startX;
	protected float      startY;

	// TEXT
	Weeks                    currentWeek;
	/**
	 * Opening HTML with the style block, paired with htmlFooter; both are built once in
	 * initWebView and wrapped around every week's body in loadWeekContent.
	 */
	String                   htmlHead;
	String                   htmlFooter;

	// DATA
	WeekGridAdapter          weekAdapter;
	/**
	 * Labels "1" to "42", so list position p stands for week p + 1, and week ids and adapter
	 * indexes differ by one everywhere.
	 */
	List<String>             weekNumbers;

	// UI BINDINGS
	@BindView(R.id.lblTitle)   TextView   lblTitle;
	@BindView(R.id.lblRight)   TextView   lblRight;
	@BindView(R.id.webView)    WebView    webView;
	@BindView(R.id.listview)   HorizontalListView listviewSub;
	/**
	 * Shown by refreshWeekView from week 15 on while nothing is purchased; doClose or a purchase
	 * hides it.
	 */
	@BindView(R.id.layoutUpgrade) LinearLayout layoutUpgrade;

	// ================= TOUCH & SWIPE HANDLING =================
	private boolean onSwipe(float x, float dx, float y, float dy)
	{
		// Reset first, so a gesture that is too short leaves the state at 0.
		swipeState = 0;

		// dx and dy are compared directly with this value on either axis. If it were 150, a drag
		// of dx = -200, dy = 30 would count, while dx = 100, dy = 100 would not.
		int minDistance = ViewConfiguration.getMinimumFlingVelocity();
		boolean farEnough = (Math.abs(dx) > minDistance) || (Math.abs(dy) > minDistance);
		if (!farEnough) return true;

		// Ties count as vertical, so dx = 200, dy = 200 is not horizontal. For a horizontal swipe,
		// left means the finger ended left of its start, which moves to the next week; for a
		// vertical one it means the finger ended above the start.
		boolean horizontal = Math.abs(dy) < Math.abs(dx);
		boolean left = horizontal ? (x < startX) : (y < startY);

		if (horizontal) {
			// The ++ and -- also change the old object's id, and that object is replaced
			// right away. clampWeek keeps week 42 forward at 42 and week 1 back at 1.
			if (left) {swipeState = 1; currentWeek = DbQueries.findWeek(clampWeek(++currentWeek.id)); refreshWeekView();}
			else      {swipeState = 2; currentWeek = DbQueries.findWeek(clampWeek(--currentWeek.id)); refreshWeekView();}
		}
		else
			if (left) swipeState = 4;
			else      swipeState = 8;

		// Always returns true; the touch listener does not use the result.
		return true;
	}

	private void setupListeners()
	{
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// Masking strips the pointer-index bits, so the switch compares only the action
				// code.
				final int action = (event.getAction() & MotionEvent.ACTION_MASK);

				switch (action)
				{
				case MotionEvent.ACTION_DOWN :
					startX = event.getX();
					startY = event.getY();
					break;

				case MotionEvent.ACTION_MOVE :
					break;

				case MotionEvent.ACTION_UP :
					float endX = event.getX();
					float endY = event.getY();
					// Only the net displacement between down and up decides the swipe; moves in
					// between are not tracked.
					onSwipe(endX, endX - startX,  endY, endY - startY);
					break;

				case MotionEvent.ACTION_CANCEL :
					// A cancelled gesture is consumed here and skips the pause below.
					return true;
				}

				try {
					Thread.sleep(16);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Returning false leaves the event to the WebView too, so the page still scrolls.
				return false;
			}
		});

		// The strip always holds all 42 weeks, whatever week is current.
		weekNumbers = new ArrayList<>();
		for (int i = 1; i <= 42; i++)
			weekNumbers.add("" + i);

		weekAdapter = new WeekGridAdapter(this, weekNumbers);
		listviewSub.setAdapter(weekAdapter);

		// The starting week is the tracker's gestational week, clamped, so 0 opens week 1 and 45
		// opens week 42.
		currentWeek = DbQueries.findWeek(clampWeek(PregnancyTracker.getInstance(this).getGestationalWeeks()));
		refreshWeekView();

		listviewSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Position 0 is week 1; clamping keeps any position past the end inside 1 to 42.
				currentWeek = DbQueries.findWeek(clampWeek(position + 1));
				refreshWeekView();
			}
		});
	}

	private void initCurrentWeek()
	{
		// Placeholder week so that initWebView can read id before setupListeners loads the
		// real week.
		currentWeek = DbQueries.findWeek(1);
	}

	// ================= FONTS =================
	private void applyFonts()
	{
		FontManager.setFont(this, FontManager.MonoFont, lblTitle);
		FontManager.setFont(this, FontManager.MonoFont, lblRight);
		FontManager.applyFont(this, layoutUpgrade, FontManager.MonoFont);
	}

	// ================= WEBVIEW =================
	private void initWebView()
	{
		// The header uses the placeholder week's id; refreshWeekView later rewrites lblTitle with
		// the same format.
		setupHeader(R.drawable.btn_back, String.format("TUẦN %s", currentWeek.id), "Hôm nay");
		// An alpha of 1 out of 255 leaves the page background almost fully transparent, so
		// whatever lies behind the web view shows through.
		webView.setBackgroundColor(Color.argb(1, 0, 0, 0));

		// Both font faces load the same asset file, so <b> text changes family name but not
		// typeface file.
		htmlHead = "<html><head><style type=\"text/css\">" +
			"@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}" +
			"@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}" +
			"*{-webkit-user-select:none}" +
			"body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#095226;line-height:22px;line-height:22px;} b{font-family:MyFontBold;}</style></head><body>";
		htmlFooter = "</body></html>";

		// The page is rebuilt from strings on every week change, so nothing is cached, and text
		// zoom comes from a resource integer.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
		webView.setHapticFeedbackEnabled(false);
		// SINGLE_COLUMN lays the content out to the view width, so the text scrolls vertically.
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void loadWeekContent()
	{
		// Builds the table at the top of the page from the thumbnail, the upper-cased first title,
		// the length and the weight. Weeks 41 and 42 reuse the week 40 thumbnail because the image
		// number is capped at 40.
		String subheader = String.format(
			"<table><tr><td width=\"150px\"><p><img src=\"40Weeks/Images_Thumb/0_week_image_%s.jpg\" width=\"150px\"/></p></td>" +
			"<td style=\"padding-left:10px\"><p style=\"color:#e7242d;\"><b>%s</b></p>" +
			"<p style=\"color:#022410;\">Chiều dài: %s</p>" +
			"<p style=\"color:#022410;\">Cân nặng: %s</p></td></tr></table>",
			currentWeek.id > 40 ? 40 : currentWeek.id, currentWeek.title1.toUpperCase(), currentWeek.lengthMetric, currentWeek.weightMetric);

		String fullHtml;
		try{
			// Ten slots: head, table, text1, then the title and text of sections 2, 3 and 4, then
			// footer. Each text is decrypted with the device id as key, and a failure on any one
			// sends the whole page to the fallback below.
			fullHtml = String.format("%s%s <br>%s<br> <p style=\"color:#e7242d;\"><b>%s</b></p>%s<br> <p style=\"color:#e7242d;\"><b>%s</b></p>%s<br> <p style=\"color:#e7242d;\"><b>%s</b></p>%s<br> %s",
				htmlHead, subheader,
				ContentCipher.decrypt(currentWeek.text1,DeviceIdProvider.getInstance(this).getDeviceId()), currentWeek.title2.toUpperCase(), ContentCipher.decrypt(currentWeek.text2,DeviceIdProvider.getInstance(this).getDeviceId()),
				currentWeek.title3.toUpperCase(), ContentCipher.decrypt(currentWeek.text3,DeviceIdProvider.getInstance(this).getDeviceId()), currentWeek.title4.toUpperCase(), ContentCipher.decrypt(currentWeek.text4,DeviceIdProvider.getInstance(this).getDeviceId()), htmlFooter);

			// The asset base URL lets the relative thumbnail path in the table resolve inside the
			// app's assets.
			webView.loadDataWithBaseURL("file:///android_asset/",
				fullHtml, "text/html", "UTF-8", null);
		}catch(Exception e)
		{
			// fall back to the stored text as is
			fullHtml = String.format("%s%s <br>%s<br> <p style=\"color:#e7242d;\"><b>%s</b></p>%s<br> <p style=\"color:#e7242d;\"><b>%s</b></p>%s<br> <p style=\"color:#e7242d;\"><b>%s</b></p>%s<br> %s",
				htmlHead, subheader,
				currentWeek.text1, currentWeek.title2.toUpperCase(), currentWeek.text2,
				currentWeek.title3.toUpperCase(), currentWeek.text3, currentWeek.title4.toUpperCase(), currentWeek.text4, htmlFooter);

			webView.loadDataWithBaseURL("file:///android_asset/",
				fullHtml, "text/html", "UTF-8", null);
		}

		// A new client is installed on each load. Because shouldOverrideUrlLoading returns true,
		// tapping a link inside the page leaves the current page in place.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				return true;
			}
		});
	}

	// ================= BILLING & UI =================
	private void initBilling()
	{
		// This method creates no helper in this case; showRemoveAdsDialog checks billingHelper for
		// null before purchasing.
		if (!BillingHelper.isServiceAvailable(this)) {
			showMessage(getString(R.string.iap_service_unavailable));
			return;
		}
		// Already purchased according to PurchaseManager, so no helper is created and
		// refreshWeekView keeps the banner hidden.
		if (!PurchaseManager.getInstance(this).isPurchased()) {
			billingHelper = new BillingHelper(this, licenseKey, merchantId, new BillingHelper.BillingListener() {
				@Override
				public void onBillingInitialized() {
					billingInitialized = true;
					// A purchase already known to the store is recorded locally once billing is
					// ready, and the banner is hidden at once rather than on the next refresh.
					if (billingHelper.isPurchased(productId)) {
						PurchaseManager.getInstance(WeeklyActivity.this).setPurchased();
						layoutUpgrade.setVisibility(View.GONE);
					}
				}
				@Override
				public void onProductPurchased(String productId, PurchaseInfo details) {
					showMessage(getString(R.string.iap_succec_title), getString(R.string.iap_succec_content));
					PurchaseManager.getInstance(WeeklyActivity.this).setPurchased();
					layoutUpgrade.setVisibility(View.GONE);
				}
				@Override
				public void onBillingError(int errorCode, Throwable error) {
					// The error code is appended to the failure text shown to the user.
					showMessage(getString(R.string.iap_failse_title), getString(R.string.iap_failse_content) + Integer.toString(errorCode));
				}
				@Override
				public void onPurchaseHistoryRestored() {}
			});
		}
	}

	// ================= UI REFRESH =================
	private void refreshWeekView()
	{
		lblTitle.setText(String.format("TUẦN %s", currentWeek.id));
		// The highlight index is id - 1 because adapter position 0 holds week 1.
		weekAdapter.setSelectedIndex(currentWeek.id - 1);
		weekAdapter.notifyDataSetChanged();
		// The scroll target is three items before the highlighted one; for week 10, the highlight
		// is index 9 and the target is index 6.
		listviewSub.setSelection(currentWeek.id - 4);
		loadWeekContent();

		// The right label is hidden only when the page already shows the tracker's gestational
		// week, where tapping it would reload the same week.
		if (currentWeek.id == PregnancyTracker.getInstance(this).getGestationalWeeks())
			lblRight.setVisibility(View.GONE);
		else
			lblRight.setVisibility(View.VISIBLE);

		// Weeks 1 to 14 never show the banner; from 15 on it appears until PurchaseManager records
		// a purchase.
		if ((currentWeek.id >= 15) && (!PurchaseManager.getInstance(this).isPurchased())) {
			layoutUpgrade.setVisibility(View.VISIBLE);
		} else {
			layoutUpgrade.setVisibility(View.GONE);
		}
	}

	@Override
	public void onRightButtonClick()
	{
		// Same clamping as the startup load, so this button and startup land on the same week.
		currentWeek = DbQueries.findWeek(clampWeek(PregnancyTracker.getInstance(this).getGestationalWeeks()));
		refreshWeekView();
	}

	protected void showRemoveAdsDialog()
	{
		int theme = R.style.FullHeightDialog;
		final Dialog dialog = new Dialog(this, theme);
		// Neither an outside touch nor the back key closes the dialog, so it closes only through
		// its two buttons.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.layout_dialog_remove_ads_new);
		// The transparent window background lets the layout draw its own shape; the width fills
		// the screen and the height wraps the content.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogTitle));
		FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogExplain));
		FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogBtnPurchase));
		FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogBtnClose));

		dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The purchase result arrives later through the BillingListener set up in
				// initBilling; the dialog closes straight away in either case.
				if (billingHelper != null) billingHelper.purchase(WeeklyActivity.this, productId);
				dialog.dismiss();
			}
		});

		dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		dialog.show();
	}

    // ----------- EVENTS -----------
	@OnClick(R.id.doClose)
	public void doClose() {
		// Hides the banner only until the next refreshWeekView, which shows it again for weeks 15
		// and above while nothing is purchased.
		layoutUpgrade.setVisibility(View.GONE);
	}

	@OnClick(R.id.doUpgrade)
	public void doUpgrade(){
        // A stored status of 1 shows the payment status instead of the purchase dialog; a missing
        // key reads as 0.
        int paid = Hawk.get("KEY_PAYMENT_STATUS", 0);
        if(paid == 1)
        {
            showPaymentStatus();
        }else {

		    showRemoveAdsDialog();
        }
	}

    // ----------- ACTIVITY OVERRIDES-----------
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weekly);
		ButterKnife.bind(this);
		// productId and licenseKey must be set before initBilling, which passes them to
		// BillingHelper.
		productId = getString(R.string.item_id);
		licenseKey = getString(R.string.public_key);

		initBilling();
		initCurrentWeek();
		initWebView();
		setupListeners();
		applyFonts();
		finishSetup();

	}

	@Override
	public void onDestroy()
	{
		// The null check covers the cases where initBilling created no helper; the helper is
		// released before super.onDestroy.
		if (billingHelper != null)
			billingHelper.release();
		super.onDestroy();
	}

	/**
	 * Clamp week number into valid range.
	 */
	private int clampWeek(int week)
	{
		// For example, 0 becomes 1, 43 becomes 42 and 20 stays 20.
		if (week < 1)
			return 1;
		if (week > 42)
			return 42;
		return week;
	}

	// ================= ADAPTER CLASS =================
	public class WeekGridAdapter extends ArrayAdapter<String>
	{
		private List<String> items;
		private Context      context;
		/**
		 * -1 highlights no cell; refreshWeekView sets it to currentWeek.id - 1 before
		 * notifyDataSetChanged.
		 */
		private int          mSelectedIndex = -1;

		public void setSelectedIndex(int index)
		{
			this.mSelectedIndex = index;
		}

		public WeekGridAdapter(Context context, List<String> items)
		{
			super(context, 0, items);
			this.items   = items;
			this.context = context;
		}

		@Override
		public View getView(int pos, View row, ViewGroup parent)
		{
			// A recycled row is reused when one is given, so the text, colours and width below are
			// set on every call to replace the previous cell's values.
			String data = getItem(pos);
			if (row == null)
				row = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_sub, parent, false);

			TextView txtTitle = row.findViewById(R.id.txtTitle);
			txtTitle.setText(data);
			FontManager.setFont(context, FontManager.FuturaExtended, txtTitle);

			TextView txtDate = row.findViewById(R.id.texviewDate);
			FontManager.setFont(context, FontManager.FuturaExtended, txtDate);

			LinearLayout linearLayout = row.findViewById(R.id.linearLayout);
			DisplayMetrics displayMetrics = new DisplayMetrics();
			WeeklyActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
			int width = displayMetrics.widthPixels;
			// Seven cells span the screen width minus 20 px; on a 1080 px wide display each cell
			// gets (1080 - 20) / 7 = 151 px, rounded down by integer division.
			linearLayout.getLayoutParams().width = ((width - 20) / 7);

			if (mSelectedIndex == pos) {
				linearLayout.setBackgroundColor(Color.parseColor("#ed2c24"));
				txtTitle.setTextColor(Color.WHITE);
				txtDate.setTextColor(Color.WHITE);
			}
			else {
				linearLayout.setBackgroundColor(Color.parseColor("#bbffffff"));
				txtTitle.setTextColor(WeeklyActivity.this.getResources().getColor(R.color.primary_color_green_text));
				txtDate.setTextColor(WeeklyActivity.this.getResources().getColor(R.color.primary_color_green_text));
			}

			// Today's record is read for every row drawn. Status 0 sets the weight sum to 1 and
			// writes no date.
			Today      today = DbQueries.findToday();
			if (today.status == 0)
				linearLayout.setWeightSum(1f);
			else {
				linearLayout.setWeightSum(2f);
				Calendar c = Calendar.getInstance();
				c.setTime(DateUtils.parseDateTime(today.dueDate));
				// The offset works out to 7 × week - 280 days from the due date. Week 40 shows the
				// due date itself, week 1 falls 273 days before it, and week 42 falls 14 days
				// after.
				c.add(Calendar.DAY_OF_MONTH, 14 + (Integer.parseInt(data) * 7) - 294);
				txtDate.setText(DateUtils.formatDate(c.getTime(), "dd/MM"));
			}

			return row;
		}

	}
}
