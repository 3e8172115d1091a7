/*
 * Screen that takes the father's, mother's and child's lunar birth years and opens WebviewActivity
 * with the tag TAG_YEAR_MATCHES_PARENTS. onCreate binds the views, sets the back header, hides the
 * keyboard, applies the fonts and calls finishSetup. showResult checks the three fields in order
 * and sends them together as one extra.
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

public class ChooseYearBirthMatchesParentsActivity extends BaseActivity{
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.contener)
    LinearLayout contener;
    @BindView(R.id.input)
    ClearableEditText input;
    @BindView(R.id.input2)
    ClearableEditText input2;
    @BindView(R.id.input3)
    ClearableEditText input3;

    @Override
    public void onLeftButtonClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_year_matches_parents);
        ButterKnife.bind(this);
        initAfterBind();
        setupToolbar();
        hideKeyboardAfterHeader();
        applyTitleStyle();
        finishSetup();
    }

    @OnClick(R.id.btnShowResult)
    public void showResult() {
        // Fields are checked father, mother, then child. The first empty one shows its own message
        // titled Lỗi and returns, so each tap shows at most one message.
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
        String childYear = input3.getText().toString();
        if (StringUtils.isEmpty(childYear)){
            showMessage("Lỗi","Năm sinh âm lịch của con không được để trống");
            return;
        }

        Intent intent = new Intent(this,WebviewActivity.class);
        intent.putExtra("EXTRA_TAG","TAG_YEAR_MATCHES_PARENTS");
        // The years are joined with hyphens in a fixed order: 1990, 1992 and 2020 give
        // "1990-1992-2020". The values are sent as typed.
        intent.putExtra("EXTRA_DATA",String.format("%s-%s-%s",fatherYear,motherYear,childYear));
        startActivity(intent);
    }

    private void hideKeyboardAfterHeader() {
        hideKeyboard();
    }

    /**
     * Empty hook, called right after binding and before the header is set up.
     */
    private void initAfterBind() {

    }


    private void setupToolbar() {
        {
            {
                setupHeader(R.drawable.btn_back,"CHỌN NĂM SINH CON",0);
            }
        }
    }

    private void applyTitleStyle() {
        FontManager.setFont(this, FontManager.MonoFont,lblTitle);
        FontManager.applyFont(this,contener, FontManager.FuturaExtended);
    }
}
