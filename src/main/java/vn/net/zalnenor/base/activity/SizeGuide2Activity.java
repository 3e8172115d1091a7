/*
 * Shows a week-by-week size comparison for a pregnancy: each SizeGuide from the database supplies
 * a quote, a height, a weight and a picture for one week. onCreate binds the views and loads the
 * full guide list, then builds a horizontal week strip from the guide ids and selects the user's
 * current week, so loadSizeGuides must run before setupViews. Taps on the strip and horizontal
 * swipes on the image both replace currentGuide and call refreshSelection, which updates the strip
 * highlight and every text field. The three category buttons change only the picture and its name.
 * When a banner ad loads, the bottom panel stops aligning to the parent's bottom; otherwise it
 * stays there.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import db.query.DbQueries;

import app.util.FontManager;
import app.util.PregnancyTracker;
import app.util.PurchaseManager;

import vn.net.zalnenor.base.dbmanager.model.SizeGuide;
import vn.net.zalnenor.base.view.HorizontalListView;
import vn.net.zalnenor.base.view.SquareImageView;

public class SizeGuide2Activity extends BaseActivity {
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.listview)
    HorizontalListView listviewSub;
    @BindView(R.id.image)
    SquareImageView image;
    @BindView(R.id.size_name)
    TextView size_name;
    @BindView(R.id.layoutBottom)
    RelativeLayout layoutBottomPhoto;
    @BindView(R.id.quote)
    TextView quote;
    @BindView(R.id.height)
    TextView height;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.info)
    LinearLayout info;
    /**
     * All guides returned by DbQueries.listSizeGuides; its size is the highest position
     * clampPosition allows, and each guide's id is used as its 1-based week position.
     */
    List<SizeGuide> sizeGuides;
    /**
     * Touch-down coordinates saved on ACTION_DOWN and read on ACTION_UP to compute the swipe
     * deltas and direction.
     */
    protected float downX;
    protected float downY;
    /**
     * Last swipe result set by handleFling: 0 for none or too short, 1 left, 2 right, 4 up, 8
     * down.
     */
    int swipeDirection = 0;
    WeekAdapter adapter;
    /**
     * Guide on display; its id drives the strip highlight (id - 1), the strip scrolling and the
     * next and previous swipe targets.
     */
    SizeGuide currentGuide;
    /**
     * Chooses which picture set and name updateImage shows; starts at HOA_QUA and is changed only
     * by the three buttons.
     */
    private SizeCategory category = SizeCategory.HOA_QUA;

    List<String> weekLabels;

    private boolean isVerticalMove(float dx, float dy)
    {
        // Ties count as vertical: dx = 30, dy = -30 gives true.
        return Math.abs(dy) >= Math.abs(dx);
    }

    /**
     * Returns true for up (vertical) or left (horizontal) by comparing the release point with the
     * down point; equal coordinates count as down or right.
     */
    private boolean isDirectionChanged(boolean isVertical, float x, float y)
    {
        if(isVertical)
        {
            if (y < downY) //swipe up
                return true;
            else //swipe down
                return false;
        }
        else
        {
            if (x < downX) //swipe left
                return true;
            else //swipe right
                return false;
        }
    }

    /**
     * Keeps a week inside 1..sizeGuides.size(), checking the lower bound first: with 40 guides, 0
     * becomes 1, 41 becomes 40 and 17 stays 17.
     */
    private int clampPosition(int rawPosition)
    {
        if (rawPosition < 1)
            return 1;
        else
        {
            if (rawPosition > sizeGuides.size())
                return sizeGuides.size();
        }

        return rawPosition;
    }

    /**
     * Classifies a finished touch as a swipe and, for horizontal swipes, moves one week. It
     * returns true on every path.
     */
    private boolean handleFling(float upX, float deltaX, float upY, float deltaY)
    {
        swipeDirection = 0;

        int minDistance = ViewConfiguration.getMinimumFlingVelocity();

        // Movements no larger than the platform's minimum fling velocity value in both axes are
        // ignored and leave swipeDirection at 0.
        if (Math.abs(deltaX) > minDistance || Math.abs(deltaY) > minDistance)
        {
            boolean isVerticalMove = isVerticalMove(deltaX, deltaY);
            boolean isChanged = isDirectionChanged(isVerticalMove, upX, upY);

            // Vertical swipes only record a direction; they do not change the guide or the screen.
            if (isVerticalMove)
            {
                //vertical
                if (isChanged)//up
                    swipeDirection = 4;
                else
                    swipeDirection = 8;
            }
            else
            {
                //change position
                if (isChanged) {
                    //swipe left
                    //load next day
                    swipeDirection = 1;
                    // The id is incremented in place before clamping, so at the last week the
                    // lookup stays there: with 40 guides, id 40 becomes 41 and is clamped back to
                    // 40.
                    currentGuide = DbQueries.findSizeGuide(clampPosition(++currentGuide.id));
                }
                else
                {
                    swipeDirection = 2;
                    // A right swipe goes back one week; at week 1 the decremented 0 is clamped
                    // back to 1.
                    currentGuide = DbQueries.findSizeGuide(clampPosition(--currentGuide.id));
                }

                // Only horizontal swipes refresh, since only they change currentGuide.
                refreshSelection();
            }
        }

        return true;
    }

    private void setupViews() {
        image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Masking drops the pointer index bits so the action compares equal to the plain
                // constants.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN: {
                        downX = event.getX();
                        downY = event.getY();

                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        float upX = event.getX();
                        float upY = event.getY();

                        float deltaX = upX - downX;
                        float deltaY = upY - downY;

                        handleFling(upX, deltaX, upY, deltaY);
                        break;
                    }
                    // Cancelled gestures return at once and skip the pause below.
                    case MotionEvent.ACTION_CANCEL:{
                        return true;
                    }
                }

                try {
                    // Pauses the calling thread for 16 ms on each down, up or other handled event
                    // before consuming it.
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Returning true keeps the view receiving the rest of the gesture, so ACTION_UP
                // follows the recorded ACTION_DOWN.
                return true;
            }
        });

        // Labels are the guide ids as text, in list order. Item clicks map position p to week p +
        // 1, which matches the label only when the ids run 1, 2, 3 and so on in list order.
        weekLabels = new ArrayList<>();
        for(SizeGuide sizeGuide : sizeGuides)
            weekLabels.add(sizeGuide.id + "");

        adapter = new WeekAdapter(this, weekLabels);
        listviewSub.setAdapter(adapter);

        // Starts on the user's current gestational week, clamped into range: week 0 opens week 1.
        int week = PregnancyTracker.getInstance(this).getGestationalWeeks();

        currentGuide = DbQueries.findSizeGuide(clampPosition(week));
        refreshSelection();

        listviewSub.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Strip positions are 0-based and weeks 1-based, so position 0 loads week 1.
                currentGuide = DbQueries.findSizeGuide(clampPosition(position + 1));
                refreshSelection();
            }
        });
    }

    /**
     * Must run before setupViews, which iterates sizeGuides and relies on its size for clamping.
     */
    private void loadSizeGuides() {
        sizeGuides = DbQueries.listSizeGuides();
    }

    /**
     * Needs the ButterKnife binding done first, since every target here is a bound field.
     */
    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.applyFont(this, layoutBottomPhoto, FontManager.MonoFont);
        FontManager.applyFont(this, info, FontManager.MonoFont);

        FontManager.setFont(this, FontManager.MonoFont, size_name);
    }

    private void updateImage() {
        switch (category) {
            case HOA_QUA:
                ImageLoader.getInstance().displayImage(String.format("assets://SizeGuide_new/fruit_%s.jpg", currentGuide.photo), image);
                size_name.setText(currentGuide.fruitName);
                break;
            case THU_YEU:
                ImageLoader.getInstance().displayImage(String.format("assets://SizeGuide_new/animal_%s.jpg", currentGuide.photo), image);
                size_name.setText(currentGuide.animalName);
                break;
            case BANH_KEO:
                ImageLoader.getInstance().displayImage(String.format("assets://SizeGuide_new/sweets_%s.jpg", currentGuide.photo), image);
                size_name.setText(currentGuide.sweetName);
                break;
        }
    }

    private void setupToolbar()
    {
        setupHeader(R.drawable.btn_back, "K\u00cdCH TH\u01af\u1edaC THAI NHI", R.drawable.btn_table);
    }

    /**
     * The highlight index is id - 1 to match the 0-based strip, and setSelection(id - 4) scrolls
     * so the chosen week is fourth from the left; week 10 selects index 9 and scrolls to position
     * 6.
     */
    private void refreshSelection()
    {
        adapter.setSelectedPosition(currentGuide.id - 1);
        // Makes getView run again so the old cell loses its highlight and the new one gains it.
        adapter.notifyDataSetChanged();
        listviewSub.setSelection(currentGuide.id - 4);

        quote.setText(currentGuide.quote);

        height.setText(currentGuide.heightMetric);

        weight.setText(currentGuide.weightMetric);

        updateImage();
    }

    /**
     * Starts with the ad frame hidden and the bottom panel pinned to the parent's bottom. For
     * users who have not purchased, the banner listener shows the frame and unpins the panel when
     * an ad loads, and restores the hidden, pinned state when loading fails.
     */
    @Override
    protected void loadAds() {
        LinearLayout layadDisplay = findViewById(R.id.layadDisplay);
        final FrameLayout layad = findViewById(R.id.layad);
        layad.setVisibility(View.GONE);
        final RelativeLayout.LayoutParams paramsLayoutBottom = (RelativeLayout.LayoutParams)layoutBottomPhoto.getLayoutParams();
        paramsLayoutBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutBottomPhoto.setLayoutParams(paramsLayoutBottom);

        if(!PurchaseManager.getInstance(this).isPurchased()) {
            application.getAdView().setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError i) {
                    layad.setVisibility(View.GONE);
                    paramsLayoutBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutBottomPhoto.setLayoutParams(paramsLayoutBottom);
                }

                @Override
                public void onAdLoaded() {
                    layad.setVisibility(View.VISIBLE);
                    // An anchor of 0 removes the ALIGN_PARENT_BOTTOM rule added earlier.
                    paramsLayoutBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    layoutBottomPhoto.setLayoutParams(paramsLayoutBottom);
                }
            });
            application.showBanner(layadDisplay);
        }
    }

    @Override
    public void onRightButtonClick() {
        // The header's right button opens WebviewActivity with the size-guide tag as its extra.
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("EXTRA_TAG", "TAG_SIZE_GUIDE");
        startActivity(intent);
    }

    /**
     * Picture sets that updateImage can show; each maps to an asset file prefix and to a name
     * field of SizeGuide.
     */
    public enum SizeCategory {
        HOA_QUA,
        THU_YEU,
        BANH_KEO
    }

    /**
     * Each button only switches the category and redraws the image and name; the week, quote and
     * measurements stay.
     */
    @OnClick(R.id.button1)
    public void button1() {
        category = SizeCategory.HOA_QUA;
        updateImage();
    }

    @OnClick(R.id.button2)
    public void button2() {
        category = SizeCategory.THU_YEU;
        updateImage();
    }

    @OnClick(R.id.button3)
    public void button3() {
        category = SizeCategory.BANH_KEO;
        updateImage();
    }

    /**
     * Order matters: views are bound before anything touches them, and the guides are loaded
     * before setupViews builds the strip from them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_guide);
        ButterKnife.bind(this);
        setupToolbar();
        loadSizeGuides();
        setupViews();
        applyFonts();
        loadAds();
    }

    /**
     * Renders each week label as a fixed-width cell and highlights the one at selectedPosition.
     */
    public class WeekAdapter extends ArrayAdapter<String> {

        private List<String> items;
        private Context context;
        /**
         * -1 highlights nothing until refreshSelection sets it to id - 1.
         */
        private int selectedPosition = -1;

        public WeekAdapter(Context context, List<String> items) {
            super(context, 0, items);
            this.items = items;
            this.context = context;
        }

        public void setSelectedPosition(int position)
        {
            selectedPosition = position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            String item = getItem(position);

            // Views are reused when offered, so both branches of the color choice below set every
            // color; otherwise a recycled cell would keep the previous highlight.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.layout_item_sub, parent, false);
            }

            TextView txtTuan = convertView.findViewById(R.id.txtTitle);
            txtTuan.setText("Tu\u1ea7n");
            FontManager.setFont(context, FontManager.FuturaExtended, txtTuan);

            TextView texviewDate = convertView.findViewById(R.id.texviewDate);
            FontManager.setFont(context, FontManager.FuturaExtended, texviewDate);
            // Removes text equal to the title set above from the label; labels built from ids pass
            // through unchanged.
            texviewDate.setText(item.replaceAll("Tu\u1ea7n ", ""));

            LinearLayout linearLayout = convertView.findViewById(R.id.linearLayout);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The width is read again for every cell; a 1080 px screen gives (1080 - 20) / 7 = 151
            // px per cell.
            int width = displayMetrics.widthPixels;
            // seven items fill the screen width
            linearLayout.getLayoutParams().width = (width - 20) / 7;

            if(selectedPosition == position)
            {
                linearLayout.setBackgroundColor(Color.parseColor("#ed2c24"));
                txtTuan.setTextColor(Color.WHITE);
                texviewDate.setTextColor(Color.WHITE);
            }
            else {
                linearLayout.setBackgroundColor(Color.parseColor("#bbffffff"));
                txtTuan.setTextColor(getResources().getColor(R.color.primary_color_green_text));
                texviewDate.setTextColor(getResources().getColor(R.color.primary_color_green_text));
            }

            return convertView;
        }
    }
}
