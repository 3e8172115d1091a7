/*
 * Shows the baby section of the app: a header with the stored baby's name, gender icon, birthday
 * and age, and a grid of six feature tiles with a footer that opens or downloads a companion app.
 * onCreate binds views and posts a task that measures the main layout, then builds the grid and
 * footer. onResume rereads the baby data from PurchaseManager each time, so edits made in
 * SettingBabyActivity show up on return. Tab buttons replace this screen with a sibling screen and
 * share one tap-throttle timestamp on the application object.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Period;
import org.threeten.bp.format.DateTimeFormatter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import app.util.FontManager;
import app.util.PurchaseManager;
import app.util.StringUtils;

public class BabyActivity extends BaseActivity
{
    @BindView(R.id.lblTitle)
    TextView lblTitle;

    @BindView(R.id.btn4)
    ImageView btnHighlight;

    @BindView(R.id.gridView)
    GridViewWithHeaderAndFooter gridView;

    @BindView(R.id.main)
    LinearLayout main;

    @BindView(R.id.show_info)
    LinearLayout show_info;

    @BindView(R.id.txt_baby_name)
    TextView txt_baby_name;

    @BindView(R.id.txt_birthday)
    TextView txt_birthday;

    @BindView(R.id.count_days)
    TextView count_days;

    @BindView(R.id.imgGender)
    ImageView imgGender;

    @BindView(R.id.btn_to_input)
    TextView btn_to_input;

    @BindView(R.id.header_input)
    LinearLayout header_input;

    /**
     * Tile list, built in setupGrid; it stays null until the posted layout task runs, which is
     * also when the adapter is first set.
     */
    List<GridItem> items;
    /**
     * Pixel height for each tile, a quarter of the main layout's measured height.
     */
    int itemHeight;
    /**
     * Package checked for a launch intent by the footer, by tile 6 and by isAppInstalled.
     */
    String appPackageName = "com.h2tech.conyeu";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby);
        butterknife.ButterKnife.bind(this);

        // Must run before setupGrid can use itemHeight, which is why the grid is built inside the
        // posted task rather than here.
        measureItemHeight();

        resetHeader();
        setupGridListener();
        applyTextFonts();

    }


    private void setupGridListener()
    {
        gridView.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Maps tile types to screens; the default branch only shows a notice for types
                // outside 1 to 6, and no such tile is added by setupGrid.
                switch (items.get(position).type)
                {
                    case 1:
                        openActivity(SuPhatTrienActivity.class);
                        break;

                    case 2:
                        openActivity(KidsSizeActivity.class);
                        break;

                    case 3:
                        openActivity(WonderWeekActivity.class);
                        break;

                    case 4:
                        openActivity(TimelinesActivity.class);
                        break;

                    case 5:
                        openActivity(BenhTreEmActivity.class);
                        break;

                    case 6:
                        // Opens the companion app when the system has a launch intent for it;
                        // otherwise opens WebviewActivity with an extra that names what to show.
                        PackageManager pm = getPackageManager();
                        Intent app = pm.getLaunchIntentForPackage(appPackageName);

                        if (app != null) {
                            startActivity(app);
                        } else {
                            Intent intent = new Intent(BabyActivity.this, WebviewActivity.class)
                                    .putExtra("EXTRA_TAG", "TAG_APP_CONYEU");
                            startActivity(intent);
                        }
                        break;
                    default:
                        showMessage("Đang phát triển!","Chúng tôi đang nỗ lực để hoàn thiện và cung cấp sớm nhất tới quý vị!");
                        break;
                }

            }
        });

    }

    private void measureItemHeight()
    {
        // Wait for layout so the height of main is known
        main.post(new Runnable() { @Override public void run() {
            // Four tile rows fill the layout height, for example a 1600 px layout gives 400 px
            // tiles.
            itemHeight = main.getHeight() / 4;
            setupGrid();
        }});
    }

    private void applyTextFonts()
    {
        FontManager.setFont(this, FontManager.MonoFont,  lblTitle);

        FontManager.setFont(this, FontManager.MonoFont,  txt_baby_name);
        FontManager.setFont(this, FontManager.MonoFont, txt_birthday);
        FontManager.setFont(this, FontManager.MonoFont, count_days);
        FontManager.setFont(this, FontManager.MonoFont, btn_to_input);
    }

    /**
     * Builds the six tiles in fixed order, then the footer, then the adapter; the tile type is
     * what the click listener switches on, not the list position.
     */
    private void setupGrid()
    {
        items = new ArrayList<>();
        items.add(new GridItem(1, R.drawable.ic_1));
        items.add(new GridItem(2, R.drawable.ic_2));
        items.add(new GridItem(3, R.drawable.ic_3));
        items.add(new GridItem(4, R.drawable.ic_4));
        items.add(new GridItem(5, R.drawable.ic_5));
        items.add(new GridItem(6, R.drawable.ic_6));


        View footer = LayoutInflater.from( BabyActivity.this).inflate(R.layout.layout_app_conyeu, null);

        FontManager.applyFont( BabyActivity.this, footer, FontManager.MonoFont);

        // The footer label and action depend on whether the companion app can be launched at the
        // time the grid is built; this is not rechecked on onResume.
        if(isAppInstalled( BabyActivity.this, appPackageName)) {
            TextView download_button_title = ((TextView)footer.findViewById(R.id.download_button_title));
            download_button_title.setText("Mở ứng dụng");
            footer.findViewById(R.id.download_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PackageManager pm = getPackageManager();
                    Intent app = pm.getLaunchIntentForPackage(appPackageName);

                    // Rechecked at click time because the app may have been removed after the grid
                    // was built; in that case the click falls back to openApp.
                    if (app != null) {
                        startActivity(app);
                    } else {
                        openApp(appPackageName);

                    }
                }
            });
        } else {

            ((TextView)footer.findViewById(R.id.download_button_title)).setText("Tải ứng dụng");
            footer.findViewById(R.id.download_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openApp(appPackageName);
                }
            });
        }
        // Gives the footer its own click listener so taps on its background are handled there.
        footer.setOnClickListener(v -> doNothing(v));

        // The footer has to be added before setAdapter for this grid view to include it.
        gridView.addFooterView(footer);
        gridView.setAdapter(new GridAdapter(this, items));

    }

    /**
     * Sets this screen's tab button to full opacity and hides header_input.
     */
    private void resetHeader()
    {
        btnHighlight.setAlpha(1.0f);
        header_input.setVisibility(View.GONE);
    }

    /**
     * Chooses between two header states by whether a birthday is stored: with none, only the input
     * button shows and the header gets no right-hand icon; otherwise the info block shows and the
     * settings icon opens SettingBabyActivity.
     */
    private void refreshBabyInfo()
    {
        if(StringUtils.isEmpty(PurchaseManager.getInstance(this).getBirthday())){
            btn_to_input.setVisibility(View.VISIBLE);
            show_info.setVisibility(View.GONE);

            setupHeader(0, "TRẺ SƠ SINH", 0);
        }
        else{
            show_info.setVisibility(View.VISIBLE);
            btn_to_input.setVisibility(View.GONE);

            setupHeader(0, "TRẺ SƠ SINH", R.drawable.btn_settings);

            // Gender 1 shows the boy icon, 2 the girl icon, and any other value the unknown icon.
            switch (PurchaseManager.getInstance(this).getGender()) {
                case 1:
                    imgGender.setImageResource(R.drawable.today_boy);
                    break;
                case 2:
                    imgGender.setImageResource(R.drawable.today_girl);
                    break;
                default:
                    imgGender.setImageResource(R.drawable.today_unknow);
                    break;
            }

            txt_baby_name.setText(PurchaseManager.getInstance(this).getBabyName());

            Date date = DateUtils.parseDateTime(PurchaseManager.getInstance(this).getBirthday());
            String formattedDate = DateUtils.formatDate(date, "dd/MM/yyyy");
            txt_birthday.setText(String.format("Ngày sinh: %s", formattedDate));

            // The age line reads the stored birthday with this pattern, while the birthday line
            // above goes through DateUtils.parseDateTime.
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
            // Period counts whole years, then months, then leftover days, for example a birthday
            // on the 15th and today the 20th of the month one year and two months later gives 1, 2
            // and 5.
            Period period = Period.between(LocalDate.parse(PurchaseManager.getInstance(this).getBirthday(), formatter), LocalDate.now());
            count_days.setText(String.format("%s Năm %s Tháng %s Ngày Tuổi", period.getYears(), period.getMonths(), period.getDays()));
        }
    }

    @OnClick(R.id.btn1)
    public void btn1()
    {
        // All tab buttons share application.lastTime, so a tap within 1000 ms of the last
        // accepted tap on any of them is ignored. For example, a tap at 5000 ms is accepted, one
        // at 5800 is ignored and one at 6000 is accepted.
        long now = SystemClock.elapsedRealtime();
        if (now - application.lastTime < 1000) return;

        // The timestamp is read again instead of reusing now; it only records accepted taps.
        application.lastTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(this, TodayActivity.class);
        startActivity(intent);

        // Slide animation is set after startActivity so it applies to this transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        // finish removes this screen, so switching tabs does not stack screens on the back stack.
        finish();
    }

    @OnClick(R.id.btn2)
    public void btn2()
    {
        long now = SystemClock.elapsedRealtime();
        if (now - application.lastTime < 1000) return;

        application.lastTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(this, FetusActivity.class);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        finish();
    }

    @OnClick(R.id.btn3)
    public void btn3()
    {
        long now = SystemClock.elapsedRealtime();
        if (now - application.lastTime < 1000) return;

        application.lastTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(this, PregnancyActivity.class);
        startActivity(intent);

        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        finish();
    }

    @OnClick(R.id.btn5)
    public void btn5()
    {
        long now = SystemClock.elapsedRealtime();
        if (now - application.lastTime < 1000) return;

        application.lastTime = SystemClock.elapsedRealtime();
        Intent intent = new Intent(this, MoreActivity.class);
        startActivity(intent);

        // Unlike the other tab buttons, no slide animation is set here.
        finish();
    }

    /**
     * Asks for confirmation before opening SettingBabyActivity to enter the baby's details.
     */
    @OnClick(R.id.btn_to_input)
    public void btn_to_input()
    {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        // With back and outside taps disabled, only the two buttons can close the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_close_confirm);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView dialogLoingoTitle = dialog.findViewById(R.id.dialogLoingoTitle);
        FontManager.setFont(this, FontManager.MonoFont,  dialogLoingoTitle);
        dialogLoingoTitle.setText("Xác nhận");

        TextView dialogTxt = dialog.findViewById(R.id.dialogTxt);
        FontManager.setFont(this, FontManager.MonoFont,  dialogTxt);
        dialogTxt.setText("Bạn chắc chắn rằng em bé đã chào đời và muốn nhập thông tin cho con?");

        TextView dialogBtnDonotCloseApp = dialog.findViewById(R.id.dialogBtnDonotCloseApp);
        FontManager.setFont(this, FontManager.MonoFont,  dialogBtnDonotCloseApp);
        dialogBtnDonotCloseApp.setText("Hủy");

        TextView dialogBtnCloseApp = dialog.findViewById(R.id.dialogBtnCloseApp);
        FontManager.setFont(this, FontManager.MonoFont,  dialogBtnCloseApp);
        dialogBtnCloseApp.setText("Đồng ý");

        dialog.findViewById(R.id.dialogBtnDonotCloseApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.dialogBtnCloseApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                openActivity(SettingBabyActivity.class);
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshBabyInfo();
    }

    @Override
    public void onLeftButtonClick() {
        onBackPressed();
    }

    @Override
    public void onRightButtonClick() {
        // Reached through the settings icon that refreshBabyInfo puts in the header only when a
        // birthday is stored.
        openActivity(SettingBabyActivity.class);
    }

    /**
     * Treats an app as installed when it has a launch intent, the same test used by tile 6 and the
     * footer button.
     */
    private static boolean isAppInstalled(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    // Only consumes clicks on the footer
    private static void doNothing(View v)
    {
    }

    /**
     * One tile: type selects the screen in the click listener, imageResId is the drawable it
     * shows.
     */
    static class GridItem
    {
        public int type;

        public int imageResId;

        public GridItem( int type, int id) {
            this.type = type;
            this.imageResId = id;
        }
    }

    /**
     * Inflates tiles and sets each one to itemHeight, so it must only be attached after itemHeight
     * has been measured, as setupGrid does.
     */
    public class GridAdapter extends ArrayAdapter<GridItem>
    {

        private List<GridItem> items;

        private Context context;

        public GridAdapter(Context context, List<GridItem> items) {
            super(context, 0, items);
            this.items = items;
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Recycled views are reused and only inflated when none is offered.
            if (convertView == null) {
                LayoutInflater li = LayoutInflater.from(getContext());
                convertView = li.inflate(R.layout.layout_item_gird, parent, false);
            }

            RelativeLayout rlItemGrid = convertView.findViewById(R.id.rlItemGrid);
            // Set on every call because a recycled view may come from any position and must keep
            // the measured height.
            rlItemGrid.getLayoutParams().height = itemHeight;

            // Get the item for the current position.
            GridItem item = getItem(position);

            ImageView imgThumb = convertView.findViewById(R.id.imgThumb);
            imgThumb.setImageResource(item.imageResId);

            return convertView;
        }


    }


}
