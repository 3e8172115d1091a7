/*
 * Shows the app's upgrade screen in one of two modes, picked by the EXTRA_TAG intent extra: a
 * price summary with action buttons, or a bank-transfer guide listing accounts fetched from the
 * server. Both modes build HTML from a server response and load it into a WebView; when the page
 * finishes loading, the buttons that fit the mode are revealed. Upgrading works through store
 * in-app billing via BillingHelper, or through a 16-character activation code sent to the server.
 * Every successful path records the upgrade through PurchaseManager. The extra must be read before
 * the title and content are set up, since both switch on it.
 */
package vn.net.zalnenor.base.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anjlab.android.iab.v3.PurchaseInfo;
import com.h2team.android.camnangbabau.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.List;

import api.ActivateTask;
import api.BankInfoTask;
import api.PurchaseTask;

import responses.ActivateResponse;
import responses.ItemDetails;

import models.BankAccount;

import billing.BillingHelper;

import request.ActivateRequest;
import request.BankInfoRequest;
import request.PurchaseRequest;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import app.util.DateUtils;
import app.util.DeviceInfo;
import app.util.FontManager;
import app.util.PurchaseManager;
import app.util.StringUtils;

/**
 * Inherits billingHelper, billingInitialized and the static productId, licenseKey and merchantId
 * from BaseActivity, and fills or uses them here.
 */
public class PaymentActivity extends BaseActivity {
    @BindView(R.id.avi) AVLoadingIndicatorView avi;
    @BindView(R.id.webView) WebView mWebView;
    @BindView(R.id.scrollViewMain) ScrollView scrollViewMain;

    @BindView(R.id.doIap) LinearLayout doIap;
    @BindView(R.id.doBankInfo) LinearLayout doBankInfo;
    @BindView(R.id.doActive) LinearLayout doActive;
    @BindView(R.id.doReload) LinearLayout doReload;
    @BindView(R.id.doContact) LinearLayout doContact;
    @BindView(R.id.doGotit) LinearLayout doGotit;

    /**
     * extraTag picks the screen mode; htmlHeader and htmlFooter wrap every HTML body loaded into
     * the WebView.
     */
    String extraTag, htmlHeader, htmlFooter;

    /**
     * Billing is set up first so its static ids exist before any purchase button is used;
     * readExtraTag must run before setupTitle and loadWebContent, which both switch on extraTag.
     */
    protected void initialize() {
        initBilling();
        readExtraTag();
        initHtmlParts();
        setupTitle();
        loadWebContent();
        applyFonts();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Binding must happen after setContentView and before initialize, which uses the bound
        // views.
        ButterKnife.bind(this);

        initialize();
    }

    @Override
    public void onDestroy() {
        // billingHelper stays unset when initBilling returns early, so it is released only if it
        // was created.
        if (billingHelper != null) {
            billingHelper.release();
        }
        super.onDestroy();
    }

    private void readExtraTag() {
        // The tag is read only when the intent carries extras.
        if(getIntent().getExtras() != null){
            extraTag = getIntent().getStringExtra("EXTRA_TAG");
        }
    }

    private void initHtmlParts() {
        // The header loads the font from the app's assets by absolute file URL, so it resolves
        // whatever base URL the body is later loaded with; MyFont and MyFontBold both point at the
        // same file.
        htmlHeader = "<html><head><meta charset=\"UTF-8\">" +
                "<style type=\"text/css\">" +
                "@font-face{font-family:MyFont;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}" +
                "@font-face{font-family:MyFontBold;src:url(\"file:///android_asset/fonts/FuturaExtended.ttf\");}" +
                "*{-webkit-user-select:none}" +
                "body{font-family:MyFont;text-align:justify;padding:3px 5px;color:#022410;} "+
                "b{font-family:MyFontBold;}"+
                "</style></head><body>";
        htmlFooter = "</body></html>";
    }

    private void applyFonts(){
        FontManager.applyFont(this, findViewById(R.id.layoutHeader), FontManager.MonoFont);
        FontManager.applyFont(this, scrollViewMain, FontManager.MonoFont);
        FontManager.applyFont(this, doReload, FontManager.MonoFont);
    }

    private void setupTitle() {
        switch (extraTag){
            case "TAG_BANK_INFO":
                setupHeader(R.drawable.btn_back, "CHUYỂN KHOẢN MUA", 0);
                break;

            case "TAG_PAYMENT":
                setupHeader(R.drawable.btn_back, "MUA PHIÊN BẢN PRO", 0);
                break;

            default:
                setupHeader(R.drawable.btn_back, "", 0);
                break;
        }

        // Alpha 1 out of 255 makes the WebView almost fully transparent, so the layout behind it
        // shows through.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebContent() {
        // With no cache, each load and each reload goes back to the page data rather than reusing
        // an earlier result.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setTextZoom(getResources().getInteger(R.integer.tuvi_webview_text_zoom));
        mWebView.setHapticFeedbackEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setSupportMultipleWindows(false);

        // Only the two known tags start a request; for any other tag nothing is loaded and no
        // buttons are revealed.
        switch (extraTag){
            case "TAG_BANK_INFO":
                // The spinner is hidden on both success and failure, and failure reveals the
                // reload button so the user can retry through doReload.
                avi.show();
                new BankInfoTask(new BankInfoRequest(), new Callback<List<BankAccount>>() {
                    @Override
                    public void success(List<BankAccount> bankAccounts, Response response) {
                        StringBuilder accounts = new StringBuilder();

                        for(BankAccount account : bankAccounts){
                            String accountNumberAsCopy = account.account_number.replace(".", "");
                            accounts.append(
                                String.format("<li><b>%s</b> - Số tài khoản: <b>%s</b> - Tên tài khoản: <b>%s</b> <a href=\"http://copybanknumber_%s_bankbankbank\">(Copy số tài khoản)</a></li>", account.bank_name, account.account_number, account.account_name, accountNumberAsCopy)
                            );
                        }

                        // The account list fills the single %s; the image widths use %% so
                        // String.format emits a literal percent sign.
                        String contents = String.format("<p align=\"center\"><b><font color=\"red\">CHUYỂN KHOẢN PHIÊN BẢN PRO</font></b></p>" +
                                        "<p>Để mua phiên bản PRO của ứng dụng, bạn hãy chuyển khoản theo hướng dẫn dưới đây:<br>" +
                                        "<ul><li>Số tiền: <b>100.000 VNĐ</b></li>" +
                                        "<li>Nội dung chuyển khoản: <b>Mua app ba bau phien ban pro - So dien thoai</b> (Ví dụ: Mua app ba bau phien ban pro - 0988888888)</li></ul></p>" +
                                        "<p>Bạn có thể chuyển khoản tới một trong các tài khoản ngân hàng sau:<br>" +
                                        "<ul>%s</ul></p>" +

                                        "<p>Sau khi nhận được chuyển khoản thành công, trong vòng 2 giờ, bạn sẽ nhận được 1 mã kích hoạt (gồm 16 ký tự) qua số điện thoại mà bạn đã cung cấp trong nội dung chuyển khoản.<p>" +
                                        "Khi đã nhận được mã kích hoạt, bạn hãy quay lại trang mua phiên bản PRO và chọn nút \"<b>Nhập Mã Kích Hoạt</b>\" như hình dưới đây:</p>" +
                                        "<center><img src=\"payment_guide_1.jpg\" width=\"100%%\"></center>" +
                                        "<p>Và sẽ có một giao diện xuất hiện để bạn nhập mã kích hoạt, bạn nhập đủ 16 ký tự của mã kích hoạt và chọn nút \"<b>Kích Hoạt</b>\" là hoàn thành việc mua phiên bản PRO của ứng dụng, bạn xem hình ảnh dưới đây:</p>" +
                                        "<center><img src=\"payment_guide_2.jpg\" width=\"100%%\"></center>" +
                                        "<p><b>Lưu ý:</b> Có thể do kết nối mạng bị lỗi khi kích hoạt, nên nếu kích hoạt chưa thành công do lỗi kết nối, bạn hãy chọn lại nút \"<b>Kích Hoạt</b>\" một vài lần nhé.</p>",
                                accounts.toString()
                        );
                        // The base URL lets the relative image names in the guide resolve inside
                        // the app's payment asset folder.
                        mWebView.loadDataWithBaseURL("file:///android_asset/payment/", String.format("%s%s%s", htmlHeader, contents, htmlFooter), "text/html", "UTF-8", null);
                        avi.hide();
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        avi.hide();
                        doReload.setVisibility(View.VISIBLE);
                    }
                }).execute();
                break;

            case "TAG_PAYMENT":
                // type 1 is sent as is; the server's reply gives the price and duration shown
                // below.
                PurchaseRequest purchaseRequest = new PurchaseRequest();
                purchaseRequest.type = 1;

                avi.show();
                new PurchaseTask(purchaseRequest, new Callback<ItemDetails>() {
                    @Override
                    public void success(ItemDetails itemDetails, Response response) {
                        // The price is shown in thousands, e.g. price 100 becomes "100.000 VNĐ"; a
                        // time_use of 0 shows the unlimited-duration label, while 12 shows "12
                        // tháng".
                        String contents = String.format(
                                "<p align=\"center\"><b><font color=\"red\">PHIÊN BẢN PRO BẰNG CÁCH CHUYỂN KHOẢN NGÂN HÀNG</font></b><br><i>(Xoá quảng cáo, pop-up và sử dụng đầy đủ chức năng của ứng dụng)</i></p>" +
                                        "<p align=\"center\">Giá: <b>%s</b><br>Thời gian sử dụng: <b>%s</b></p>" +
                                        "<p>• Nếu bạn muốn mua phiên bản PRO của ứng dụng, chọn nút \"<b>Mua phiên bản PRO</b>\" ở dưới.</p>" +
                                        "<p>• Nếu bạn đã được cấp mã kích hoạt, chọn nút \"<b>Nhập mã kích hoạt</b>\" ở dưới để kích hoạt phiên bản PRO.</p>" +
                                        "<p>• Nếu bạn đã mua ứng dụng, và bạn cài lại ứng dụng hoặc thay đổi thiết bị, hoặc có bất cứ thắc mắc nào cần giải đáp, chọn nút \"<b>Liên hệ</b>\" ở dưới.</p>" +
                                        "<p><i>Mỗi lượt mua của bạn chính là sự động viên lớn đến đội ngũ phát triển ứng dụng và là sự đóng góp lớn góp phần phát triển ứng dụng ngày một tốt hơn \u2764\uFE0F</i></p>",
                                String.format("%s.000 VNĐ", itemDetails.price),
                                itemDetails.time_use == 0 ? "vĩnh viễn" : String.format("%s tháng", itemDetails.time_use));
                        mWebView.loadDataWithBaseURL("file:///android_asset/payment/", String.format("%s%s%s", htmlHeader, contents, htmlFooter), "text/html", "UTF-8", null);
                        avi.hide();
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        avi.hide();
                        doReload.setVisibility(View.VISIBLE);
                    }
                }).execute();
                break;
        }

        // The client is set once per call, after the request starts; the page itself loads later
        // from the request callback, so onPageFinished sees it.
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // A finished page means a load succeeded, so a reload button left visible by an
                // earlier failure is hidden again.
                doReload.setVisibility(View.GONE);

                switch (extraTag) {
                    case "TAG_PAYMENT":
                        doBankInfo.setVisibility(View.VISIBLE);
                        doActive.setVisibility(View.VISIBLE);
                        doContact.setVisibility(View.VISIBLE);
                        doIap.setVisibility(View.VISIBLE);
                        break;

                    case "TAG_BANK_INFO":
                        doGotit.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(url.startsWith("http://copybanknumber")){
                    String accountNumber = url.split("_")[1];
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(getString(R.string.app_name), accountNumber);
                    clipboard.setPrimaryClip(clip);

                    showToast("Số tài khoản đã được copy!");

                    // Returning true tells the WebView the URL was handled, so it does not
                    // navigate; any other URL returns false and loads normally.
                    return true;
                }

                return false;
            }
        });
    }

    // MARK :- TAB KÍCH HOẠT
    @OnClick(R.id.doActive)
    public void doActive(){
        // The dialog cannot be dismissed by a touch outside or by back; it closes only through its
        // close or activate buttons.
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_input_key);
        final EditText textKey1 = (EditText) dialog.findViewById(R.id.text1);
        final EditText textKey2 = (EditText) dialog.findViewById(R.id.text2);
        final EditText textKey3 = (EditText) dialog.findViewById(R.id.text3);
        final EditText textKey4 = (EditText) dialog.findViewById(R.id.text4);

        FontManager.applyFont(this, dialog.findViewById(R.id.main), FontManager.MonoFont);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Each of the first three fields moves focus to the next once it holds four characters;
        // the last field has no successor.
        linkAutoAdvance(textKey1, textKey2);
        linkAutoAdvance(textKey2, textKey3);
        linkAutoAdvance(textKey3, textKey4);

        // If any inserted character is whitespace, the whole insertion is replaced by nothing, so
        // pasting "AB CD" adds no text at all; returning null keeps the input unchanged.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                if (Character.isWhitespace(source.charAt(i))) {
                    return "";
                }
            }
            return null;
        };

        // Filters run in array order: whitespace is rejected, letters are upper-cased, then each
        // field is capped at four characters.
        textKey1.setFilters(new InputFilter[] { filter, new InputFilter.AllCaps(), new InputFilter.LengthFilter(4)});
        textKey2.setFilters(new InputFilter[] { filter, new InputFilter.AllCaps(), new InputFilter.LengthFilter(4)});
        textKey3.setFilters(new InputFilter[] { filter, new InputFilter.AllCaps(), new InputFilter.LengthFilter(4)});
        textKey4.setFilters(new InputFilter[] { filter, new InputFilter.AllCaps(), new InputFilter.LengthFilter(4)});

        dialog.findViewById(R.id.btnClose).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.active).setOnClickListener(v -> {
            // Only emptiness is checked, so a field holding fewer than four characters still
            // passes and is sent as is.
            if(StringUtils.isEmpty(textKey1.getText().toString()) ||
                    StringUtils.isEmpty(textKey2.getText().toString()) ||
                    StringUtils.isEmpty(textKey3.getText().toString()) ||
                    StringUtils.isEmpty(textKey4.getText().toString())){
                showMessage("Lỗi", "Hãy nhập mã kích hoạt. Xin cảm ơn!");
            }
            else{
                // Four full fields give a 19-character string such as "ABCD-EFGH-IJKL-MNOP", the
                // 16 code characters joined by dashes.
                String activationCode = String.format("%s-%s-%s-%s", textKey1.getText().toString(), textKey2.getText().toString(), textKey3.getText().toString(), textKey4.getText().toString());
                activateCode(activationCode);
            }

            // The dialog closes in both branches, so after the empty-field error the user must
            // reopen it to retry.
            dialog.dismiss();
        });
        // Clearing all four fields and returning focus to the first lets the user type the code
        // again from the start.
        dialog.findViewById(R.id.re_input).setOnClickListener(v -> {
            textKey1.setText("");
            textKey2.setText("");
            textKey3.setText("");
            textKey4.setText("");
            textKey1.requestFocus();
        });

        dialog.show();
    }

    private void activateCode(String activationCode){
        avi.show();

        ActivateRequest request = new ActivateRequest();
        request.code = activationCode;
        request.type = 1;
        // The Android id and a device summary are sent so the server can tie the code to this
        // device.
        request.deviceId = DeviceInfo.getInstance(this).getAndroidId();
        request.deviceSummary = DeviceInfo.getInstance(this).getDeviceSummary();

        new ActivateTask(request, new Callback<ActivateResponse>() {
            @Override
            public void success(ActivateResponse activateResponse, Response response) {
                // Status 0 is success, 1 an unknown code and 2 a code already used; any other
                // value only hides the spinner and shows nothing.
                if(0 == activateResponse.active_status){
                    PurchaseManager.getInstance(PaymentActivity.this).setPurchased();
                    // A null time_expired shows the unlimited-duration label; otherwise the Unix
                    // time is turned into a string and formatted as a dd/MM/yyyy date.
                    String expire = null == activateResponse.time_expired ? "vĩnh viễn" : DateUtils.formatUnixTime(String.format("%s", activateResponse.time_expired), "dd/MM/yyyy");
                    // Closing this dialog with its button also leaves the activity through
                    // dismissAndGoBack.
                    showInfoDialog("Thành công", String.format("Chúc mừng bạn đã kích hoạt phiên bản PRO thành công, mọi quảng cáo sẽ không còn xuất hiện và bạn có thể sử dụng đầy đủ các chức năng của ứng dụng. Thời hạn sử dụng phiên bản PRO: %s", expire));
                }
                else if(1 == activateResponse.active_status){
                    showMessage("Lỗi", "Không tồn tại mã kích hoạt như bạn cung cấp. Xin hãy kiểm tra lại mã kích hoạt và thử lại bằng cách bấm vào nút 'Kích Hoạt'. Xin cảm ơn!");
                }
                else if(2 == activateResponse.active_status){
                    showMessage("Lỗi", "Mã kích hoạt này đã được sử dụng. Xin hãy kiểm tra lại mã kích hoạt và thử lại bằng cách bấm vào nút 'Kích Hoạt'. Xin cảm ơn!");
                }

                avi.hide();
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                // Network or server failures show a toast but leave the activity in place so the
                // user can try again.
                avi.hide();
                showToast("Có lỗi xảy ra trong quá trình kích hoạt. Xin hãy kiểm tra lại mã kích hoạt và thử lại bằng cách bấm vào nút 'Kích Hoạt'. Xin cảm ơn!");
            }
        }).execute();
    }

    private void linkAutoAdvance(EditText currentInputId, EditText nextInputId){
        currentInputId.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read from the field, not from s; after the length filter four
                // characters is the most a field can hold, so focus moves as soon as it fills.
                if (currentInputId.getText().toString().length()==4)
                    nextInputId.requestFocus();
            }
        });
    }

    // MARK :- TAB MUA TRONG ỨNG DỤNG
    @OnClick(R.id.btnIap)
    public void doInAppPurchaser(){
        // Like the activation dialog, this one closes only through its own buttons.
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_remove_ads);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialog.findViewById(R.id.dialogBtnPurchase).setOnClickListener(v -> onPurchaseClicked(dialog, v));
        dialog.findViewById(R.id.dialogBtnRestorePurchase).setOnClickListener(v -> onRestoreClicked(dialog, v));
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    // MARK :- TAB THÔNG TIN CHUYỂN KHOẢN
    @OnClick(R.id.doBankInfo)
    public void doBankInfo(){
        // Opens a second instance of this activity in bank-transfer mode on top of the current
        // one; its got-it button returns here.
        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("EXTRA_TAG", "TAG_BANK_INFO");
        startActivity(intent);
    }

    // MARK :- TAB LIÊN HỆ
    @OnClick(R.id.doContact)
    public void doContact(){
        openActivity(ContactActivity.class);
    }

    // MARK :- TAB ĐỒNG Ý
    @OnClick(R.id.doGotit)
    public void doGotit(){
        // Leaves the bank-transfer screen and returns to whatever screen is beneath it.
        onBackPressed();
    }

    // MARK :- TAB LOAD LẠI
    @OnClick(R.id.doReload)
    public void doReload(){
        // Runs the whole load again: a new server request for the current mode and a new WebView
        // client.
        loadWebContent();
    }

    private void onPurchaseClicked(Dialog dialog, View view) {
        // billingHelper is not created when billing is unavailable or the upgrade is already
        // recorded; then the dialog just closes.
        if(billingHelper != null){
            billingHelper.purchase(this, BaseActivity.productId);
        }
        dialog.dismiss();
    }

    private void onRestoreClicked(Dialog dialog, View view) {
        // The checks short-circuit, so isPurchased is asked only after owned purchases have loaded
        // from the store and that load returned true.
        if(billingHelper != null && billingHelper.loadOwnedPurchasesFromGoogle() && billingHelper.isPurchased(BaseActivity.productId)){
            PurchaseManager.getInstance(this).setPurchased();
        }
        dialog.dismiss();
    }

    private void initBilling() {
        // The product id and license key are stored before the early returns, so they exist even
        // when no helper is built.
        BaseActivity.productId = getString(R.string.item_id);
        BaseActivity.licenseKey = getString(R.string.public_key);

        // When the billing service is missing, a toast explains it and no helper is created.
        if (!BillingHelper.isServiceAvailable(this)) {
            showToast(getString(R.string.iap_service_unavailable));
            return;
        }

        // An already recorded upgrade needs no billing connection, so none is made.
        if(PurchaseManager.getInstance(this).isPurchased())
            return;

        billingHelper = new BillingHelper(this, BaseActivity.licenseKey, BaseActivity.merchantId, new BillingHelper.BillingListener() {
            @Override
            public void onBillingInitialized() {
                // Once billing is ready, a product the store already reports as owned is recorded
                // as bought.
                billingInitialized = true;

                if (billingHelper.isPurchased(BaseActivity.productId)) {
                    PurchaseManager.getInstance(PaymentActivity.this).setPurchased();
                }
            }

            @Override
            public void onProductPurchased(String productId, PurchaseInfo details) {
                // A completed store purchase shows the success message and records the upgrade
                // locally.
                showMessage(getString(R.string.iap_succec_title), getString(R.string.iap_succec_content));
                PurchaseManager.getInstance(PaymentActivity.this).setPurchased();
            }

            @Override
            public void onPurchaseHistoryRestored() {

            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                // The error code is appended to the failure text so it can be told apart.
                showMessage(getString(R.string.iap_failse_title), getString(R.string.iap_failse_content) + errorCode);
            }
        });
    }

    /**
     * Used by the success dialog's button so that, after a successful activation, the user leaves
     * the payment screen.
     */
    private void dismissAndGoBack(Dialog dialog, View view){
        dialog.dismiss();
        onBackPressed();
    }

    // MARK :- CÁC HÀM TIỆN ÍCH
    protected void showInfoDialog(String title, String content){
        // Unlike the input dialogs this one stays cancelable by back, which closes it without
        // leaving the activity; only its button goes back.
        Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_dialog_title_content);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ((TextView) dialog.findViewById(R.id.dialogTitle)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialogContent)).setText(content);
        ((TextView) dialog.findViewById(R.id.dialogBtnClose)).setText("OK");

        FontManager.setFont(this, FontManager.MonoFont, ((TextView)dialog.findViewById(R.id.dialogTitle)));
        FontManager.setFont(this, FontManager.MonoFont, ((TextView)dialog.findViewById(R.id.dialogContent)));
        FontManager.setFont(this, FontManager.MonoFont, ((TextView)dialog.findViewById(R.id.dialogBtnClose)));

        // The button's label is replaced with OK above, and its click dismisses the dialog and
        // then goes back.
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(v -> dismissAndGoBack(dialog, v));

        dialog.show();
    }

    public void scrollToTop() {
        // Animates the main scroll view's scrollY from its current offset to 0, the top, over 400
        // ms.
        ObjectAnimator animation = ObjectAnimator.ofInt(scrollViewMain, "scrollY", scrollViewMain.getScrollY(), 0);
        animation.setDuration(400);
        animation.start();
    }
}
