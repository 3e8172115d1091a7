/*
 * Shows a grid of 30 baby thumbnails loaded from app assets, switching between a boy set and a
 * girl set with two segment buttons. The first adapter is set only after the content layout has
 * been measured, because each cell's height is a quarter of that layout's height. Each button sets
 * photoType and rebuilds the list and adapter, and getView reads photoType when drawing to choose
 * the asset folder. Tapping a cell opens PhotoActivity with the current type and the cell's
 * position.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

import app.util.FontManager;

public class BabyPhotoActivity extends BaseActivity {

    public enum PhotoType {
        BOY,
        GIRL
    }

    @BindView(R.id.lblTitle)
    TextView lblTitle;

    @BindView(R.id.gridView)
    GridView gridView;

    @BindView(R.id.linearLayoutMainContent)
    LinearLayout main;

    @BindView(R.id.segment)
    SegmentedGroup segment;

    /**
     * Read by both getView and the item click; the default BOY makes the first grid show the boy
     * set.
     */
    private PhotoType photoType = PhotoType.BOY;

    private List<String> photoNames;
    private PhotoAdapter adapter;

    /**
     * Cell height in pixels; stays 0 until the runnable posted in setupGridHeight runs.
     */
    int gridItemHeight;

    private void setupGridClick() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BabyPhotoActivity.this, PhotoActivity.class);
                intent.putExtra("EXTRA_TYPE", photoType);
                // Position is 0-based while photo names start at "1", so the first cell sends
                // position 0.
                intent.putExtra("EXTRA_PHOTO_ID", position);
                startActivity(intent);
            }
        });
    }

    // Grid item height is a quarter of the content height, known only after layout
    private void setupGridHeight() {
        // post defers the work until after layout, when main.getHeight() holds the real size. For
        // example, a 1000 px content area gives 250 px cells.
        main.post(new Runnable() {
            public void run() {
                gridItemHeight = main.getHeight() / 4;
                loadPhotos();
            }
        });
    }

    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.applyFont(this, segment, FontManager.FuturaExtended);
    }

    /**
     * Names are the strings "1" to "30". Each call makes a new list and adapter, so switching type
     * redraws every cell.
     */
    private void loadPhotos() {
        photoNames = new ArrayList<>();
        for (int i = 1; i <= 30; i++)
            photoNames.add(i + "");

        adapter = new PhotoAdapter(this, photoNames);
        gridView.setAdapter(adapter);
    }

    public class PhotoAdapter extends ArrayAdapter<String> {
        private List<String> items;
        private Context context;
        private DisplayImageOptions displayOptions;

        public PhotoAdapter(Context context, List<String> items) {
            super(context, 0, items);

            this.items = items;
            this.context = context;

            // Thumbnails show video_thumb while loading, for an empty URI and on failure, and are
            // cached in memory and on disk.
            displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.video_thumb)
                    .showImageForEmptyUri(R.drawable.video_thumb)
                    .showImageOnFail(R.drawable.video_thumb)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .build();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when one is given, which is why the image and the height are
            // set again on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_gird_photo, parent, false);
            }

            if (photoType == PhotoType.BOY) {
                ImageLoader.getInstance().displayImage(String.format("assets://CuteBabies/Boy_Thumbs/0_boy_image_%s.jpg", getItem(position)), ((ImageView) convertView.findViewById(R.id.imgThumb)), displayOptions);
            } else {
                ImageLoader.getInstance().displayImage(String.format("assets://CuteBabies/Girl_Thumbs/0_girl_image_%s.jpg", getItem(position)), ((ImageView) convertView.findViewById(R.id.imgThumb)), displayOptions);
            }

            ((RelativeLayout) convertView.findViewById(R.id.rlItemGrid)).getLayoutParams().height = gridItemHeight;

            return convertView;
        }
    }

    private void setupToolbar() {
        setupHeader(R.drawable.btn_back, "BÉ ĐÁNG YÊU", 0);
    }

    @Override
    public void onLeftButtonClick() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_photo);
        ButterKnife.bind(this);

        // Only posts the height runnable, so the grid stays empty until that runnable runs after
        // layout.
        setupGridHeight();
        setupToolbar();
        setupGridClick();
        applyFonts();
        finishSetup();
    }

    @OnClick(R.id.button1)
    public void button1() {
        photoType = PhotoType.BOY;
        loadPhotos();
    }

    @OnClick(R.id.button2)
    public void button2() {
        photoType = PhotoType.GIRL;
        loadPhotos();
    }
}
