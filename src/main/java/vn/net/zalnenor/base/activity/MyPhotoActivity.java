/*
 * Shows one of two panels: a monthly belly illustration with previous and next buttons, or a grid
 * with one tile per pregnancy day from today back to day 1. Each tile shows the photo stored for
 * that day. button1 and button2 switch between the panels by toggling visibility, and button2
 * first asks for storage read permission. The grid adapter is rebuilt in onResume and again after
 * layout, once itemHeight has been measured. The previous, next and tile actions all read the
 * shared currentIndex, items and itemHeight fields.
 */
package vn.net.zalnenor.base.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import permission.PermissionCallback;
import permission.PermissionHelper;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import app.util.FontManager;
import app.util.PregnancyTracker;

import db.query.DbQueries;

import vn.net.zalnenor.base.dbmanager.model.Photos;
import vn.net.zalnenor.base.view.TouchImageView;

public class MyPhotoActivity extends BaseActivity {
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.segment)
    SegmentedGroup segment;
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.belly)
    RelativeLayout belly;
    @BindView(R.id.linearLayoutMainContent)
    LinearLayout main;
    @BindView(R.id.indexPhoto)
    TextView indexPhoto;
    @BindView(R.id.image_belly)
    TouchImageView image;
    /**
     * Tile height in pixels, a quarter of the main content height; it is 0 until the posted
     * measurement in showBellyPhoto runs.
     */
    int itemHeight;
    private PhotoAdapter adapter;
    private List<String> items;
    Photos selectedPhoto;
    /**
     * Zero-based month offset for the belly image; it can go below 0 or above 8, and
     * wrapBellyIndex folds it into 1 to 9.
     */
    int currentIndex;

    @OnClick(R.id.button1)
    public void button1() {
        belly.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
    }

    @OnClick(R.id.button2)
    public void button2() {
        // If permission is already granted the grid is shown at once; otherwise the grid appears
        // only after a grant, and a denial closes the whole activity.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestPermissions(this, new String[] { Manifest.permission.READ_EXTERNAL_STORAGE }, new PermissionCallback() {

                @Override
                public void onGranted() {
                    gridView.setVisibility(View.VISIBLE);
                    belly.setVisibility(View.GONE);
                }

                @Override
                public void onDenied() {
                    finish();
                }

            });
        } else {
            gridView.setVisibility(View.VISIBLE);
            belly.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo);
        ButterKnife.bind(this);
        setupToolbar();
        showBellyPhoto();
        setupItemClick();
        setupTitleStyle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        finishSetup();
        // This rebuild can run before itemHeight is measured; the refreshGrid posted from
        // showBellyPhoto rebuilds the grid again with the real height.
        resetGrid();
    }

    private void loadAdapter(boolean needlimit) {
        // The list is rebuilt from the current gestational day count each time, newest day first.
        // For example, 3 days gives "NGÀY 3", "NGÀY 2", "NGÀY 1"; 0 days gives an empty grid.
        items = new ArrayList<>();
        // Số ngày thai kỳ hiện tại
        int totalDays = PregnancyTracker.getInstance(this).getGestationalDays();

        // Hiển thị TẤT CẢ ngày: từ ngày hiện tại đến ngày 1
        for (int i = totalDays; i >= 1; i--) {
            items.add("NGÀY " + i);
        }
        if (needlimit) {
            adapter = new PhotoAdapter(MyPhotoActivity.this, items);
            gridView.setAdapter(adapter);
        } else {
            adapter = new PhotoAdapter(MyPhotoActivity.this, items);
            gridView.setAdapter(adapter);
        }

    }

    public class PhotoAdapter extends ArrayAdapter<String> {
        private Context context;
        private DisplayImageOptions options;
        private List <String> labels;

        public PhotoAdapter(Context context, List<String> list) {
            super(context, 0, list);
            labels=list;
            this.context = context;
            options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.video_thumb)
                    .showImageForEmptyUri(R.drawable.bg_empty_image)
                    .showImageOnFail(R.drawable.bg_empty_image)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .build();
        }

        /**
         * The view is reused when possible, and the photo, label, font and height are set again on
         * every call because a recycled view still shows the previous row's values.
         */
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater layoutInflater = LayoutInflater.from(getContext());
                convertView = layoutInflater.inflate(R.layout.layout_item_gird_my_photo, parent, false);
            }

            ImageView imgThumb = convertView.findViewById(R.id.imgThumb);
            // selectedPhoto is a shared field, so after binding it holds the photo of whichever
            // row was drawn last.
            // Row p is labelled "NGÀY (size - p)", and its photo is kept under that day number.
            selectedPhoto = DbQueries.findPhoto(items.size() + 1 - wrapPosition(position));
            if(selectedPhoto !=null) {
                // Photos are stored as paths relative to the app's external files directory.
                String path = "file:///" + getExternalFilesDir(null).getAbsolutePath() + System.getProperty("file.separator")+ selectedPhoto.imagePath;
                ImageLoader.getInstance().displayImage(path, imgThumb, options);
            } else
            {
                // An empty URI makes the image loader show the showImageForEmptyUri placeholder,
                // which replaces any image left on a recycled view.
                ImageLoader.getInstance().displayImage("", imgThumb, options);
            }

            TextView txtDescription = convertView.findViewById(R.id.txtName);
            String item = getItem(position);
            txtDescription.setText(item);

            FontManager.applyFont(context, convertView.findViewById(R.id.rlItemGrid), FontManager.MonoFont);

            RelativeLayout rl = convertView.findViewById(R.id.rlItemGrid);
            ViewGroup.LayoutParams rlParams = rl.getLayoutParams();
            // Setting the height on every bind keeps recycled tiles the same size, so about four
            // rows fill the main content area.
            rlParams.height = itemHeight;

            return convertView;
        }
    }

    private int wrapPosition(int position)
    {
        // Maps any position, including negative ones, into 1 to size. For example, with size 10,
        // position 0 gives 1 and position 12 gives 3. It is only reached from getView, which runs
        // only when items is non-empty.
        return (position % items.size() + items.size()) % items.size() + 1;
    }

    private int wrapBellyIndex(int position)
    {
        // Folds any integer into 1 to 9, so browsing wraps around. For example, -1 gives 9, 8
        // gives 9 and 9 gives 1; the illustration and the month label always agree.
        return (position % 9 + 9) % 9 + 1;
    }

    private void setupItemClick() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent i = new Intent(MyPhotoActivity.this, MyPhotoDetailActivity.class);
                // The raw grid position is passed on, so 0 means the newest day and not day 1.
                i.putExtra("EXTRA_TYPE", position);
                startActivity(i);
            }
        });
    }

    private void showBellyPhoto() {
        // Month 1 gives index 0, which shows belly1.jpg and the label for month 1.
        currentIndex = PregnancyTracker.getInstance(MyPhotoActivity.this).getGestationalMonths() - 1;
        ImageLoader.getInstance().displayImage(String.format("assets://Belly/belly%s.jpg", wrapBellyIndex(currentIndex)), image);
        
        indexPhoto.setText(String.format("THÁNG THỨ %s", wrapBellyIndex(currentIndex)));

        // The runnable runs after the view is laid out, when main has a real height to split into
        // four rows.
        main.post(new Runnable() {
            @Override
            public void run() {
                itemHeight = main.getHeight() / 4;
                refreshGrid();
            }
        });
    }

    
    @OnClick(R.id.btnPrevious)
    public void previous(View v) {
        currentIndex--;
        ImageLoader.getInstance().displayImage(String.format("assets://Belly/belly%s.jpg", wrapBellyIndex(currentIndex)), image);
        indexPhoto.setText(String.format("THÁNG THỨ %s", wrapBellyIndex(currentIndex)));
        
    }

    @OnClick(R.id.btnNext)
    public void next(View v) {
        currentIndex++;
        ImageLoader.getInstance().displayImage(String.format("assets://Belly/belly%s.jpg", wrapBellyIndex(currentIndex)), image);
        indexPhoto.setText(String.format("THÁNG THỨ %s", wrapBellyIndex(currentIndex)));
    }

    private void setupTitleStyle() {

        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.applyFont(this, segment, FontManager.FuturaExtended);
        FontManager.setFont(this, FontManager.FuturaExtended, indexPhoto);

    }

    private void refreshGrid() {
        loadAdapter(true);
    }

    private void resetGrid() {
        loadAdapter(false);
    }

    private void setupToolbar() {
        setupHeader(R.drawable.btn_back, "HÌNH ẢNH BÀ BẦU", 0);
    }
}
