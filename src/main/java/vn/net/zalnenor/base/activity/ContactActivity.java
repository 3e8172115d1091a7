/*
 * Shows a contact form and sends it to the server. After the views are bound, it sets up the
 * header and fonts. On submit it checks the required fields, builds a ContactForm and passes it to
 * ContactRequest. The submit button stays disabled and a loading indicator is shown until one of
 * the two callbacks restores them. Only a successful send closes the screen.
 */
package vn.net.zalnenor.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;
import com.wang.avi.AVLoadingIndicatorView;

import api.ContactRequest;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import responses.ContactResponse;
import request.ContactForm;

import app.util.DeviceInfo;
import app.util.FontManager;
import app.util.StringUtils;

/**
 * Trang gửi thông tin liên hệ.
 */
public class ContactActivity extends BaseActivity {

    @BindView(R.id.llMain)
    LinearLayout llMain;

    @BindView(R.id.inputContent)
    EditText inputContent;

    @BindView(R.id.inputName)
    EditText inputName;

    @BindView(R.id.inputPhone)
    EditText inputPhone;

    @BindView(R.id.inputEmail)
    EditText inputEmail;

    @BindView(R.id.btnSubmit)
    TextView btnSubmit;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    /**
     * Both targets must already be bound, so this runs at the end of initViews, after
     * ButterKnife.bind in onCreate.
     */
    private void applyFonts() {
        FontManager.applyFont(this, findViewById(R.id.layoutHeader), FontManager.MonoFont);
        FontManager.applyFont(this, llMain, FontManager.MonoFont);
    }

    // --- UI Setup ------------------------------------------------------------

    private void setupToolbar() {
        setupHeader(R.drawable.btn_back, "GỬI LIÊN HỆ", 0);
    }

    private void setupPlaceholder() {
    }

    /**
     * The header is set up first and the fonts are applied last. This needs the fields that
     * ButterKnife.bind assigns, so it is called only after binding.
     */
    protected void initViews() {
        setupToolbar();
        setupPlaceholder();
        hideKeyboard();
        finishSetup();
        applyFonts();
    }

    // --- Actions -------------------------------------------------------------

    @OnClick(R.id.btnSubmit)
    public void btnSubmit() {
        // The checks run in a fixed order: content, then name, then phone. Only the first empty
        // field is reported before returning. Email is never required.
        if (StringUtils.isEmpty(inputContent.getText().toString())) {
            showMessage("Lỗi!", "Hãy nhập nội dung câu hỏi hay thắc mắc của bạn.");
            return;
        }
        if (StringUtils.isEmpty(inputName.getText().toString())) {
            showMessage("Lỗi!", "Tên không được để trống.");
            return;
        }
        if (StringUtils.isEmpty(inputPhone.getText().toString())) {
            showMessage("Lỗi!", "Số điện thoại không được để trống.");
            return;
        }

        ContactForm contactForm = new ContactForm();

        // The device summary is appended after a newline, so the recipient receives it inside the
        // message body rather than as a separate field.
        String content = inputContent.getText().toString()
                + "\n Device info: "
                + DeviceInfo.getInstance(this).getDeviceSummary();
        contactForm.content = content;

        contactForm.name = inputName.getText().toString();
        contactForm.phone = inputPhone.getText().toString();

        String email = inputEmail.getText().toString();
        // A blank email is sent as the literal "no_email", so the form never carries an empty
        // email value.
        contactForm.email = StringUtils.isEmpty(email) ? "no_email" : email;

        // The button is disabled while the request is in flight so that repeated taps cannot send
        // the form twice. Each callback below re-enables it.
        btnSubmit.setClickable(false);
        btnSubmit.setFocusable(false);
        loading.setVisibility(View.VISIBLE);

        new ContactRequest(contactForm, new Callback<ContactResponse>() {
            @Override
            public void success(ContactResponse contactResponse, Response response) {
                showMessage("Gửi thông tin liên hệ thành công. "
                        + "Chúng tôi sẽ giải đáp thông tin liên hệ của bạn trong thời gian sớm nhất. "
                        + "Xin cảm ơn!");
                btnSubmit.setClickable(true);
                btnSubmit.setFocusable(true);
                loading.setVisibility(View.GONE);
                // Only on success does the screen close. After a failure the user stays on the
                // form with their input intact and can retry.
                onBackPressed();
            }

            @Override
            public void failure(RetrofitError error) {
                showMessage("Có lỗi xảy ra trong quá trình gửi liên hệ. "
                        + "Bạn có thể thử lại bằng cách bấm vào nút 'GỬI LIÊN HỆ'. "
                        + "Xin cảm ơn!");
                btnSubmit.setClickable(true);
                btnSubmit.setFocusable(true);
                loading.setVisibility(View.GONE);
            }
        }).execute();
    }

    // --- Lifecycle -----------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Binding must come before initViews, because applyFonts reads llMain and the other
        // @BindView fields.
        ButterKnife.bind(this);
        initViews();
    }
}
