/*
 * Builds a placeholder screen with a title and a description text under a header that has a back
 * button. onCreate inflates the layout, binds the two text views through ButterKnife, sets up the
 * header, applies fonts, then calls the base class's finishSetup. The left header button just goes
 * back.
 */
package vn.net.zalnenor.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import app.util.FontManager;

/**
 * Activity mẫu dựa trên BaseActivity.
 * 
 * - Gồm lblTitle, textviewDes và thanh tiêu đề có nút quay lại
 */
public class TmpActivity extends BaseActivity {

    // === Views ===
    @BindView(R.id.lblTitle)
    TextView lblTitle;

    @BindView(R.id.textviewDes)
    TextView textviewDes;

    // === Lifecycle ===

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tmp);

        // Binding must come after setContentView so both text views exist; applyFonts dereferences
        // them.
        ButterKnife.bind(this);

        // 1. Setup Views & Data
        initViews();
        setupToolbar();
        initData();
        applyFonts();

        // 2. Complete base setup
        finishSetup();
    }

    // ==================== SETUP ========================

    private void initViews() {
    }

    private void setupToolbar() {
        setupHeader(R.drawable.btn_back, "SẢN PHẨM BÀ BẦU", 0);
    }

    private void initData() {

    }

    // ==================== FONTS ========================

    @Override
    public void onLeftButtonClick() {
        // The left button is the back icon passed to setupHeader.
        onBackPressed();
    }

    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(this, FontManager.FuturaExtended, textviewDes);
    }

}
