package vn.net.zalnenor.base.activity;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.util.FontManager;
import app.util.PurchaseManager;

import vn.net.zalnenor.base.view.TouchImageView;

/**
 * Màn hình hiển thị ảnh
 */
public class PhotoActivity extends BaseActivity {

    /**
     * Tiêu đề
     */
    @BindView(R.id.lblTitle)
    TextView lblTitle;

    /**
     * Hiển thị index vị trí ảnh hiện tại
     */
    @BindView(R.id.indexPhoto)
    TextView indexPhoto;

    /**
     * Ảnh hiển thị
     */
    @BindView(R.id.image)
    TouchImageView image;

    /**
     * View dưới quảng cáo
     */
    @BindView(R.id.layoutBottomPhoto)
    RelativeLayout layoutBottomPhoto;

    /**
     * Vị trí ảnh chọn
     */
    int photoIndex = 0;

    /**
     * Path ảnh bé trai
     */
    String boyImagePath = "CuteBabies/Boy/boy_image_%s.jpg";

    /**
     * Path ảnh bé gái
     */
    String girlImagePath = "CuteBabies/Girl/girl_image_%s.jpg";

    /**
     * Asset ảnh bé trai
     */
    String boyAssetUrl = "assets://" + boyImagePath;

    /**
     * Asset ảnh bé gái
     */
    String girlAssetUrl = "assets://" + girlImagePath;

    /**
     * Hướng vuốt hiện tại
     */
    int swipeDirection = 0;

    /**
     * Loại ảnh cần hiển thị
     */
    private BabyPhotoActivity.PhotoType photoType = BabyPhotoActivity.PhotoType.BOY;

    /**
     * Copy asset ra đĩa
     */
    private void copyStream(InputStream input, OutputStream output) throws IOException {
        // read returns -1 at the end. Only bytesRead bytes are written, so the last partial chunk
        // is not padded. Neither stream is closed here.
        byte[] buffer = new byte[1024];

        int bytesRead;

        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Xử lý vuốt màn hình qua phải hay trái
     */
    private boolean handleFling(float x, float deltaX, float y, float deltaY) {
        // 0 means no swipe, 1 means next photo, 2 means previous photo.
        swipeDirection = 0;

        // The deltas are offsets from ACTION_DOWN, so this compares travel in
        // pixels against the minimum fling value.
        int minVelocity = ViewConfiguration.getMinimumFlingVelocity();

        deltaX = Math.abs(deltaX);
        deltaY = Math.abs(deltaY);

        if (deltaX > minVelocity || deltaY > minVelocity) {

            // The larger absolute component picks the axis. Equal values count as vertical.
            boolean isHorizontalSwipe = (deltaY < deltaX);

            // A leftward or upward swipe moves to the next photo. Any other swipe over the
            // threshold moves back.
            if (isHorizontalSwipe ? x < downX : y < downY) {
                swipeDirection = 1;
                changePhoto(true);
            } else {
                swipeDirection = 2;
                changePhoto(false);
            }
        }

        return true;
    }

    /**
     * X,y khi chạm
     */
    protected float downX;
    protected float downY;

    /**
     * Tính page của photo index<br>
     *     do trong assets chỉ có 30 ảnh
     */
    private int pageOf(int index) {
        // Java % keeps the sign, so adding 30 folds negatives: -1 gives 30, 0 gives 1, 29 gives
        // 30, 30 gives 1. The result is always 1 to 30.
        return (index % 30 + 30) % 30 + 1;
    }

    /**
     * onCreate
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        ButterKnife.bind(this);

        // Must run before showPhoto, which reads photoIndex and photoType.
        readIntent();

        showPhoto();

        setupHeader();
        setupTouch();
        setupTitles();
        loadAds();
    }

    /**
     * Thiết lập header
     */
    private void setupHeader() {
    }

    /**
     * Lắng nghe touch
     */
    private void setupTouch() {
        // onTouchImage always returns true, so the image keeps receiving events through ACTION_UP.
        image.setOnTouchListener((v, event) -> onTouchImage(v,event));
    }

    /**
     * Áp dụng font
     */
    private void setupTitles() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(this, FontManager.MonoFont, indexPhoto);
    }

    /**
     * Đọc intent truyền vào
     */
    private void readIntent() {
        if (getIntent().getExtras() != null) {
            photoIndex = getIntent().getIntExtra("EXTRA_PHOTO_ID", 0);
            // If extras exist but EXTRA_TYPE is absent, photoType becomes null and the girl title
            // and images are used.
            photoType = (BabyPhotoActivity.PhotoType) getIntent().getSerializableExtra("EXTRA_TYPE");
        }
    }

    /**
     * Ảnh tiếp theo
     */
    @OnClick(R.id.btnNext)
    public void next(View view) {
        changePhoto(true);
    }

    /**
     * Ảnh trước đó
     */
    @OnClick(R.id.btnPrevious)
    public void previous(View view) {
        changePhoto(false);
    }

    /**
     * Hiển thị ảnh theo vị trí index
     */
    private void showPhoto() {
        setupHeader(R.drawable.btn_back,
                photoType == BabyPhotoActivity.PhotoType.BOY ? "ẢNH BÉ TRAI" : "ẢNH BÉ GÁI",
                R.drawable.save_icon);

        ImageLoader.getInstance().displayImage(String.format(photoType == BabyPhotoActivity.PhotoType.BOY ? boyAssetUrl : girlAssetUrl, pageOf(photoIndex)),
                image);

        // The counter uses the same page as the image, so it reads 1/30 to 30/30.
        indexPhoto.setText(String.format("%s/%s", pageOf(photoIndex), 30));
    }

    /**
     * Ontouch
     */
    private boolean onTouchImage(View view, MotionEvent motionEvent) {
        final int action = motionEvent.getAction();

        // Masking drops the pointer index bits so multi-touch actions still match these cases.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                break;
            }
            // Cancel returns before the sleep below.
            case MotionEvent.ACTION_CANCEL:
                return true;
            case MotionEvent.ACTION_UP: {

                float upX = motionEvent.getX();
                float upY = motionEvent.getY();

                // Passes the up position together with its offset from the down point.
                handleFling(upX, upX - downX, upY, upY - downY);

                break;
            }
        }

        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Đổi ảnh
     */
    private void changePhoto(boolean isAdd) {
        // photoIndex has no bounds. pageOf wraps it for both the image and the counter.
        if (isAdd)
            photoIndex++;
        else
            photoIndex--;

        ImageLoader.getInstance().displayImage(String.format(photoType == BabyPhotoActivity.PhotoType.BOY ? boyAssetUrl : girlAssetUrl, pageOf(photoIndex)),
                image);

        indexPhoto.setText(String.format("%s/%s", pageOf(photoIndex), 30));
    }

    @Override
    protected void loadAds() {
        LinearLayout layadDisplay = findViewById(R.id.layadDisplay);
        FrameLayout frameLayout = findViewById(R.id.layad);

        // The banner frame stays hidden and the bottom view stays pinned until an ad loads.
        // Purchased users stay in this state.
        frameLayout.setVisibility(View.GONE);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutBottomPhoto.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutBottomPhoto.setLayoutParams(params);

        if (!PurchaseManager.getInstance(this).isPurchased()) {
            application.getAdView().setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.

                    frameLayout.setVisibility(View.VISIBLE);

                    // A subject of 0 removes the rule. setLayoutParams is called again so the
                    // change to the shared params object takes effect.
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
                    layoutBottomPhoto.setLayoutParams(params);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                    // Code to be executed when an ad request fails.

                    frameLayout.setVisibility(View.GONE);

                    // A failed load restores the hidden frame and pinned layout.
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutBottomPhoto.setLayoutParams(params);
                }
            });

            application.showBanner(layadDisplay);
        }
    }

    /**
     * Lưu ảnh đang xem ra bộ nhớ ngoài
     */
    @Override
    public void onRightButtonClick() {
        super.onRightButtonClick();

        AssetManager assetManager = getAssets();

        // Both streams are closed whether or not the copy succeeds.
        try (InputStream in = assetManager.open(
                    String.format(photoType == BabyPhotoActivity.PhotoType.BOY
                                    ? boyImagePath : girlImagePath,
                            pageOf(photoIndex)));
             // The file name uses the page shown, so one photo always saves under one name.
             OutputStream out = new FileOutputStream(
                    Environment.getExternalStorageDirectory() + File.separator + getString(R.string.app_name) + "_" + pageOf(photoIndex) + ".jpg")) {

            copyStream(in, out);

            out.flush();

            showToast("Lưu ảnh thành công.");
        } catch (Exception e) {
            // Any failure opening the asset, creating the file or copying ends here.
            showToast("Không thể lưu ảnh này!");
        }
    }
}
