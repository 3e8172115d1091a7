/*
 * Screen that takes the father's and mother's lunar birth years and opens WebviewActivity to show
 * a result for them. onCreate binds the views, builds the back-button header between two keyboard
 * hides, applies the fonts and calls finishSetup. showResult runs when the result button is
 * tapped; it checks both inputs and packs them into a single extra.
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

public class ChooseNameMatchParentsActivity extends BaseActivity{
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.contener)
    LinearLayout contener;
    @BindView(R.id.input)
    ClearableEditText input;
    @BindView(R.id.input2)
    ClearableEditText input2;

    @Override
    public void onLeftButtonClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_match_parents);
        ButterKnife.bind(this);
        hideKeyboardBeforeHeader();
        setupToolbar();
        hideKeyboardAfterHeader();
        applyTitleStyle();
        finishSetup();
    }

    /**
     * Inputs are checked in order, and the first empty one shows a message titled Lỗi and returns.
     * The father's field is therefore reported before the mother's, and only one message appears
     * per tap.
     */
    @OnClick(R.id.btnShowResult)
    public void showResult() {
        String fatherYear = input.getText().toString();

        if (StringUtils.isEmpty(fatherYear)){
            showMessage("Lỗi","Năm sinh âm lịch của bố không được để trống");
            return;
        }
        String motherYear = input2.getText().toString();
        if (StringUtils.isEmpty(motherYear)){
            showMessage("Lỗi","Năm sinh âm lịch của mẹ không được để trống");
            return;
        }


        Intent intent = new Intent(this,WebviewActivity.class);
        // EXTRA_TAG marks the kind of request, since the naming screens all open the same
        // WebviewActivity with different tags.
        intent.putExtra("EXTRA_TAG","TAG_NAME_MATCHES_PARENTS");
        // Both years travel as one hyphen-joined string: father 1990 and mother 1992 give
        // EXTRA_DATA "1990-1992". The text is sent as typed.
        intent.putExtra("EXTRA_DATA",String.format("%s-%s",fatherYear,motherYear));
        startActivity(intent);
    }

    private void hideKeyboardBeforeHeader() {
        {
            hideKeyboard();
        }
    }

    private void hideKeyboardAfterHeader() {
        hideKeyboard();
    }

    private void setupToolbar() {
        {
            {
                setupHeader(R.drawable.btn_back,"TÊN HỢP TUỔI BỐ MẸ",0);
            }
        }
    }

    private void applyTitleStyle() {
        FontManager.setFont(this, FontManager.MonoFont,lblTitle);
        FontManager.applyFont(this,contener, FontManager.FuturaExtended);
    }
}
