/*
 * Shows one tab screen as a grid of twelve icons, and tapping an icon opens the screen tied to its
 * action number. The grid is filled only after the main layout has been measured, because each
 * cell's height is a quarter of that layout's height. The tab buttons btn1, btn3, btn4 and btn5
 * each start another tab screen and finish this one. They share a one-second guard kept on
 * application. btn2 is this screen's own tab and is only set to full opacity.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

import app.util.FontManager;

public class FetusActivity extends BaseActivity {
    @BindView(R.id.lblTitle)
    TextView lblTitle;

    /**
     * Bound to btn2, this screen's own tab, which setupHeader sets to full opacity.
     */
    @BindView(R.id.btn2)
    ImageView btnHighlight;

    @BindView(R.id.gridView)
    GridViewWithHeaderAndFooter gridView;

    @BindView(R.id.main)
    LinearLayout main;

    /**
     * Stays null until the posted layout callback runs, and item clicks index into it.
     */
    List<GridItem> items;
    /**
     * Zero until measured. It is set before the adapter is created, so every cell is bound with
     * the measured height.
     */
    int itemHeight;

    static class GridItem {
        public int action, iconRes;

        public GridItem(int action, int iconRes) {
            this.action = action;
            this.iconRes = iconRes;
        }
    }

    public class GridAdapter extends ArrayAdapter<GridItem> {
        private List<GridItem> items;

        public GridAdapter(Context context, List<GridItem> items) {
            super(context, 0, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridItem item = this.getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_gird, parent, false);
            }

            RelativeLayout rlItemGrid = convertView.findViewById(R.id.rlItemGrid);
            ViewGroup.LayoutParams params = rlItemGrid.getLayoutParams();
            // Every cell gets the same height, so four rows fill main. For example, a main height
            // of 1200 px gives 300 px cells.
            params.height = itemHeight;

            ImageView imgThumb = convertView.findViewById(R.id.imgThumb);
            imgThumb.setImageResource(item.iconRes);

            return convertView;
        }

    }

    /**
     * The one-second guard uses application.lastTime, which every tab button shares. Any tab tap within
     * 1000 ms of the previous one is ignored. elapsedRealtime is not affected by wall-clock
     * changes.
     */
    @OnClick(R.id.btn1)
    public void btn1() {
        long now = SystemClock.elapsedRealtime();
        if ((now - application.lastTime) < 1000)
            return;
        application.lastTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(this, TodayActivity.class);
        startActivity(intent);
        // Only this tab sets a slide transition. The other tab buttons keep the default.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);

        // Finishing here keeps this tab off the back stack once another tab is open.
        finish();
    }

    @OnClick(R.id.btn3)
    public void btn3() {
        long now = SystemClock.elapsedRealtime();
        if ((now - application.lastTime) < 1000)
            return;
        application.lastTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(this, PregnancyActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn4)
    public void btn4() {
        long now = SystemClock.elapsedRealtime();
        if ((now - application.lastTime) < 1000)
            return;
        application.lastTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(this, BabyActivity.class);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.btn5)
    public void btn5() {
        long now = SystemClock.elapsedRealtime();
        if ((now - application.lastTime) < 1000)
            return;
        application.lastTime = SystemClock.elapsedRealtime();

        Intent intent = new Intent(this, MoreActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back leaves the app instead of going back, since switching tabs finishes the previous
        // screen.
        this.handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fetus);
        ButterKnife.bind(this);

        setupHeader();
        measureGridHeight();
        setupGridClicks();
        applyFonts();
    }

    @Override
    protected void onResume() {
        super.onResume();

        finishSetup();
    }

    private void setupHeader() {
        setupHeader(0, "THAI NHI", 0);
        btnHighlight.setAlpha(1f);
    }

    // Each grid row takes a quarter of the container height, known only after layout
    private void measureGridHeight() {
        // post queues the runnable on the UI thread, so it runs after main has been laid out. Read
        // directly in onCreate, getHeight would still be 0.
        main.post(new Runnable() {
            public void run() {
                // Integer division drops the remainder. For example, 1203 px gives 300 px per row.
                itemHeight = main.getHeight() / 4;
                loadGridItems();
            }
        });
    }

    private void setupGridClicks() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // No header or footer views are added to this grid, so position indexes items
                // directly.
                GridItem item = items.get(position);
                // Action numbers 1 to 12 match those set in loadGridItems, and any other value
                // does nothing. Action 5 is the only one that passes an extra, article id 1.
                switch (item.action) {
                    case 1:
                        openActivity(SettingActivity.class);
                        break;
                    case 2:
                        openActivity(CalculateActivity.class);
                        break;
                    case 3:
                        openActivity(WeeklyActivity.class);
                        break;
                    case 4:
                        openActivity(BabyImageActivity.class);
                        break;
                    case 5:
                        Intent intent = new Intent(FetusActivity.this, VideoActivity.class);
                        intent.putExtra("EXTRA_ARTICLE_ID", 1);
                        startActivity(intent);
                        break;
                    case 6:
                        openActivity(NamesActivity.class);
                        break;
                    case 7:
                        openActivity(SizeGuide2Activity.class);
                        break;
                    case 8:
                        openActivity(ThaigiaoActivity.class);
                        break;
                    case 9:
                        openActivity(TuviActivity.class);
                        break;
                    case 10:
                        openActivity(BabyPhotoActivity.class);
                        break;
                    case 11:
                        openActivity(KicksCountActivity.class);
                        break;
                    case 12:
                        openActivity(BabyIndexActivity.class);
                        break;
                }
            }
        });
    }

    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
    }

    /**
     * Items are added in action order, so the item with action n sits at position n - 1.
     */
    private void loadGridItems() {
        items = new ArrayList<>();
        items.add(new GridItem(1, R.drawable.m_icon_37));

        items.add(new GridItem(2, R.drawable.m_icon_38));

        items.add(new GridItem(3, R.drawable.m_icon_39));

        items.add(new GridItem(4, R.drawable.m_icon_40));

        items.add(new GridItem(5, R.drawable.m_icon_41));

        items.add(new GridItem(6, R.drawable.m_icon_42));

        items.add(new GridItem(7, R.drawable.m_icon_43));

        items.add(new GridItem(8, R.drawable.m_icon_44));

        items.add(new GridItem(9, R.drawable.m_icon_45));

        items.add(new GridItem(10, R.drawable.m_icon_46));

        items.add(new GridItem(11, R.drawable.m_icon_47));

        items.add(new GridItem(12, R.drawable.m_icon_48));

        // The adapter is created only here, so the grid stays empty until the posted measurement
        // has run.
        GridAdapter adapter = new GridAdapter(this, items);
        gridView.setAdapter(adapter);
    }
}
