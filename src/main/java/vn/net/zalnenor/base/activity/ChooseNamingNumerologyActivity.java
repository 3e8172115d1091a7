/*
 * Screen that asks for a full name and opens WebviewActivity with the tag TAG_NAMING_NUMEROLOGY
 * and the name as EXTRA_DATA. In order, onCreate binds the views, builds the back header, hides
 * the keyboard, applies the fonts and calls finishSetup. showResult runs when btnShowResult is
 * tapped.
 */
package vn.net.zalnenor.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import app.util.FontManager;
import app.util.StringUtils;

import vn.net.zalnenor.base.view.ClearableEditText;

public class ChooseNamingNumerologyActivity extends BaseActivity{
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.contener)
    LinearLayout contener;
    @BindView(R.id.input)
    ClearableEditText input;

    @Override
    public void onLeftButtonClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_naming_numerology);
        ButterKnife.bind(this);
        // initAfterBind is empty.
        initAfterBind();
        setupToolbar();
        hideKeyboardAfterHeader();
        applyTitleStyle();
        finishSetup();
    }

    @OnClick(R.id.btnShowResult)
    public void showResult() {
        // The text is read exactly as typed, so any leading or trailing spaces reach
        // WebviewActivity unchanged.
        String input_ = input.getText().toString();

        // An empty name shows a message titled Lỗi and returns without starting any activity.
        if (StringUtils.isEmpty(input_)){
            showMessage("Lỗi","Họ và Tên không được để trống");
            return;
        }
        Intent intent = new Intent(this,WebviewActivity.class);
        intent.putExtra("EXTRA_TAG","TAG_NAMING_NUMEROLOGY");
        intent.putExtra("EXTRA_DATA",input_);
        startActivity(intent);
    }

    private void hideKeyboardAfterHeader() {
        hideKeyboard();
    }

    private void initAfterBind() {
    }

    private void setupToolbar() {
        {
            {
                setupHeader(R.drawable.btn_back,"ĐẶT TÊN THẦN SỐ HỌC",0);
            }
        }
    }

    /**
     * Only lblTitle gets MonoFont; FuturaExtended is applied through the whole contener rather
     * than through single views.
     */
    private void applyTitleStyle() {
        FontManager.setFont(this, FontManager.MonoFont,lblTitle);
        FontManager.applyFont(this,contener, FontManager.FuturaExtended);
    }

}
