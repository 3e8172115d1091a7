/*
 * Menu screen with five buttons. Each button opens WebviewActivity with the tag
 * TAG_NAMING_FENGSHUI and its own integer in EXTRA_DATA. onCreate binds the views, sets the back
 * header and fonts, then calls finishSetup; the empty init hooks do nothing in between. The button
 * handlers share no state and can run in any order.
 */
package vn.net.zalnenor.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import app.util.FontManager;

public class ChooseNamingFengShuiActivity extends BaseActivity{
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.contener)
    ScrollView contener;

    @Override
    public void onLeftButtonClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_naming_fengshui);
        ButterKnife.bind(this);
        // initAfterBind and initBeforeContent are empty.
        initAfterBind();
        setupToolbar();
        initBeforeContent();
        applyTitleStyle();
        finishSetup();
    }

    private void initBeforeContent() {
    }

    private void initAfterBind() {
    }

    /**
     * Values do not follow button order: btn_1 sends 1, btn_2 sends 5, btn_3 sends 2, btn_4 sends
     * 3 and btn_5 sends 4. Moving a button must keep its value, not its position.
     */
    @OnClick(R.id.btn_1)
    public void menhKim() {
        Intent intent = new Intent(this,WebviewActivity.class);
        intent.putExtra("EXTRA_TAG","TAG_NAMING_FENGSHUI");
        // The value is put as an int extra, unlike the string extras the other naming screens
        // send, so it has to be read back as an int.
        intent.putExtra("EXTRA_DATA",1);
        startActivity(intent);
    }
    @OnClick(R.id.btn_2)
    public void menhMoc() {
        Intent intent = new Intent(this,WebviewActivity.class);
        intent.putExtra("EXTRA_TAG","TAG_NAMING_FENGSHUI");
        intent.putExtra("EXTRA_DATA",5);
        startActivity(intent);
    }
    @OnClick(R.id.btn_3)
    public void menhKThuy() {
        Intent intent = new Intent(this,WebviewActivity.class);
        intent.putExtra("EXTRA_TAG","TAG_NAMING_FENGSHUI");
        intent.putExtra("EXTRA_DATA",2);
        startActivity(intent);
    }
    @OnClick(R.id.btn_4)
    public void menhHoa() {
        Intent intent = new Intent(this,WebviewActivity.class);
        intent.putExtra("EXTRA_TAG","TAG_NAMING_FENGSHUI");
        intent.putExtra("EXTRA_DATA",3);
        startActivity(intent);
    }

    @OnClick(R.id.btn_5)
    public void menhTho() {
        Intent intent = new Intent(this,WebviewActivity.class);
        intent.putExtra("EXTRA_TAG","TAG_NAMING_FENGSHUI");
        intent.putExtra("EXTRA_DATA",4);
        startActivity(intent);
    }

    private void setupToolbar() {
        {
            {
                setupHeader(R.drawable.btn_back,"TÊN THEO NGŨ HÀNH",0);
            }
        }
    }

    private void applyTitleStyle() {
        FontManager.setFont(this, FontManager.MonoFont,lblTitle);
        // Here the container passed to applyFont is a ScrollView, not the LinearLayout that the
        // input screens use.
        FontManager.applyFont(this,contener, FontManager.FuturaExtended);
    }


}
