/*
 * Displays the stored photo for one pregnancy day, chosen from labels counted down from the
 * current gestational day, and lets the user pick a replacement, delete it after confirmation, or
 * copy it to the public Pictures folder. onCreate binds the views, builds dayLabels, reads the
 * start index from the intent and sets the header. Every change of day or photo ends in
 * refreshPhotoView, which looks the photo up by day number and switches between the image and the
 * select prompt. A pick runs from doSelectPhoto, through a permission request if needed, to
 * ImagePicker, onActivityResult and saveSelectedPhoto.
 */
package vn.net.zalnenor.base.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import picker.ImagePicker;

import permission.PermissionCallback;
import permission.PermissionHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import db.query.DbQueries;

import app.util.FontManager;
import app.util.Logger;
import app.util.PregnancyTracker;

import vn.net.zalnenor.base.dbmanager.model.Photos;
import vn.net.zalnenor.base.view.TouchImageView;

/**
 * Shows the photo saved for one pregnancy day and lets the user replace, delete or export it.
 * currentIndex moves without bounds; wrapIndex turns it into a 1-based list position and dayOf
 * into the day number that keys the photo.
 */
public class MyPhotoDetailActivity extends BaseActivity {
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.lblRight)
    TextView lblRight;
    @BindView(R.id.doSelectPhoto)
    TextView doSelectPhoto;
    @BindView(R.id.image)
    TouchImageView image;
    @BindView(R.id.imageviewSave)
    ImageView imageviewSave;
    @BindView(R.id.imageviewDelete)
    ImageView imageviewDelete;

    /**
     * One label "NGÀY n" per gestational day, highest day first; its size is the modulus for every
     * index conversion.
     */
    private List<String> dayLabels;
    /**
     * Set from the EXTRA_TYPE extra in loadDayLabels, otherwise left at 0; navigateDay steps it by
     * one.
     */
    int currentIndex;
    /**
     * The Photos row for the shown day, or null; refreshPhotoView reloads it and imageviewSave
     * reads its imagePath.
     */
    Photos currentPhoto;

    private void setupPlaceholder() {
    }

    private int wrapIndex(int i) {
        int size = dayLabels.size();
        // Java's % keeps the sign of i, so adding size and taking % again folds negatives into
        // 0..size-1 before the +1. With size 10, i = -1 gives 9 + 1 = 10 and i = 10 gives 1. A
        // size of 0 makes % throw ArithmeticException.
        return (i % size + size) % size + 1;
    }

    /**
     * The day number shown at index i, which is the key of that day's photo: dayLabels.get(k) is
     * "NGÀY (size - k)".
     */
    private int dayOf(int i) {
        // With size 10, i = 0 gives wrapIndex 1 and day 10; i = -1 gives wrapIndex 10 and day 1.
        return dayLabels.size() + 1 - wrapIndex(i);
    }

    private void loadDayLabels() {
        dayLabels = new ArrayList<>();
        // If this is 0 or less the loop adds nothing, and the refreshPhotoView call below then
        // fails inside wrapIndex.
        final int totalDays = PregnancyTracker.getInstance(this).getGestationalDays();
        for (int i = totalDays; i >= 1; i--) {
            dayLabels.add("NGÀY " + i);
        }
        if (getIntent().getExtras() != null) {
            currentIndex = getIntent().getIntExtra("EXTRA_TYPE", 0);
        }
        refreshPhotoView();
    }

    private void applyTextStyles() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(this, FontManager.FuturaExtended, lblRight);
        FontManager.setFont(this, FontManager.FuturaExtended, doSelectPhoto);
    }

    private void setupToolbar() {
        // currentIndex is used here as a raw list position, so the EXTRA_TYPE value must lie in
        // 0..size-1; later titles go through wrapIndex in navigateDay.
        setupHeader(R.drawable.btn_back, dayLabels.get(currentIndex), "Thay ảnh");
    }

    private void refreshPhotoView() {
        // With a photo, the image and header action show and save/delete are enabled; without one,
        // the select prompt shows and both icons are dimmed to half alpha and made non-clickable,
        // so their handlers, which dereference the photo, are not reached.
        currentPhoto = DbQueries.findPhoto(dayOf(currentIndex));
        if (currentPhoto != null) {
            File file = getExternalFilesDir(null);
            // imagePath holds only a file name; the full path is rebuilt from the app's external
            // files directory, where saveSelectedPhoto puts picked images.
            String s = "file:///" + file.getAbsolutePath() + System.getProperty("file.separator") + currentPhoto.imagePath;
            ImageLoader.getInstance().displayImage(s, image);
            lblRight.setVisibility(View.VISIBLE);
            image.setVisibility(View.VISIBLE);
            doSelectPhoto.setVisibility(View.GONE);
            imageviewDelete.setClickable(true);
            imageviewSave.setClickable(true);
            imageviewDelete.setAlpha(1f);
            imageviewSave.setAlpha(1f);
        } else {
            doSelectPhoto.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            lblRight.setVisibility(View.GONE);
            imageviewDelete.setClickable(false);
            imageviewSave.setClickable(false);
            imageviewDelete.setAlpha(0.5f);
            imageviewSave.setAlpha(0.5f);
        }
    }

    @OnClick(R.id.doSelectPhoto)
    public void doSelectPhoto() {
        // Only the write permission is checked; when it is missing, write, read and camera are
        // requested together. A denial closes the screen and a grant opens the picker.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            PermissionHelper.requestPermissions(this, perms , new PermissionCallback() {
                @Override
                public void onDenied() {
                    finish();
                }

                @Override
                public void onGranted() {
                    ImagePicker.pickImage(MyPhotoDetailActivity.this, "Thêm mới ảnh", 0);
                }
            });
        } else {
            ImagePicker.pickImage(this, "Thêm mới ảnh", 0);
        }
    }

    @OnClick(R.id.imageviewDelete)
    public void imageviewDelete(View v) {
        final Dialog d = new Dialog(this, R.style.FullHeightDialog);
        // Outside touches are ignored, and ColorDrawable(0) is fully transparent so only the
        // inflated layout is drawn.
        d.setCanceledOnTouchOutside(false);
        d.setContentView(R.layout.layout_dialog_clear_confirm);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView title = d.findViewById(R.id.dialogLoingoTitle);
        TextView msg = d.findViewById(R.id.dialogTxt);
        title.setText("Xác nhận?");
        msg.setText("Bạn muốn xóa ảnh này?");
        FontManager.setFont(this, FontManager.MonoFont, d.findViewById(R.id.dialogLoingoTitle));
        FontManager.setFont(this, FontManager.MonoFont, d.findViewById(R.id.dialogTxt));
        FontManager.setFont(this, FontManager.MonoFont, d.findViewById(R.id.dialogBtnCloseApp));
        FontManager.setFont(this, FontManager.MonoFont, d.findViewById(R.id.dialogBtnDonotCloseApp));

        d.findViewById(R.id.dialogBtnCloseApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the row for the current day, deletes its image file and then its
                // database row; refreshPhotoView then finds no photo and shows the select prompt.
                currentPhoto = DbQueries.findPhoto(dayOf(currentIndex));
                String path = getExternalFilesDir(null).getAbsolutePath()
                             + System.getProperty("file.separator") + currentPhoto.imagePath;
                new File(path).delete();
                currentPhoto.delete();
                refreshPhotoView();
                d.dismiss();
            }
        });

        d.findViewById(R.id.dialogBtnDonotCloseApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        d.show();
    }

    @OnClick(R.id.imageviewSave)
    public void imageviewSave(View v) {
        super.onRightButtonClick();
        try {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            // The name embeds the day label, e.g. app_name + "_ngay_NGÀY 5.jpg" for day 5, so
            // exporting the same day twice overwrites the earlier file.
            String photoName = getString(R.string.app_name) + "_ngay_" + dayLabels.get(wrapIndex(currentIndex) - 1) + ".jpg";
            String photofilePath = path + System.getProperty("file.separator") + photoName;
            // The source is the private copy under getExternalFilesDir; a null currentPhoto or any
            // I/O error lands in the catch below.
            String photoFromPath = getExternalFilesDir(null).getAbsolutePath() + CameraActivity.fileSeparator + currentPhoto.imagePath;
            // copyFile throws on failure, so the success message only follows a finished copy.
            copyFile(new File(photoFromPath), new File(photofilePath));
            showMessage("Lưu ảnh thành công!");
        } catch (Exception ex) {
            showMessage("Không thể lưu ảnh này");
        }
    }

    public void copyFile(File src, File dest) throws IOException {
        // Missing parent folders and the target file are created first; opening the
        // FileOutputStream then truncates any existing content before the channel copy.
        if (!dest.getParentFile().exists()) dest.getParentFile().mkdirs();
        if (!dest.exists()) dest.createNewFile();
        FileChannel inChannel = null, outChannel = null;
        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dest).getChannel();
            outChannel.transferFrom(inChannel, 0, inChannel.size());
        } finally {
            // Closing each channel also closes the stream it was obtained from.
            if (inChannel != null) inChannel.close();
            if (outChannel != null) outChannel.close();
        }
    }

    /**
     * Directories are walked recursively. A failure is printed and answered with false.
     */
    public boolean copyPath(String src, String dec) {
        try {
            File f1 = new File(src);
            File f2 = new File(dec);
            if (f1.isDirectory()) {
                for (String str : f1.list()) {
                    File dest = new File(f1, str);
                    copyPath(dest.getPath(), f2.getPath());
                }
            } else {
                // For a single file, the case saveSelectedPhoto uses, dec is the full target file
                // path.
                copyFile(f1, f2);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Routes the header's "Thay ảnh" to this screen's picker flow.
     */
    @Override
    public void onRightButtonClick() {
        doSelectPhoto();
    }

    @OnClick(R.id.btnPrevious)
    public void previous(View v) {
        this.navigateDay(false);
    }

    @OnClick(R.id.btnNext)
    public void next(View v) {
        this.navigateDay(true);
    }

    private void navigateDay(boolean decrease) {
        if (decrease) {
            // Indexes run from the highest day down, so decreasing moves to a later day; next
            // passes true. With 10 days, index 0 (day 10) becomes -1, which wraps to day 1.
            currentIndex--;
        } else {
            // Increasing, used by previous, moves to an earlier day, e.g. from day 10 to day 9.
            currentIndex++;
        }
        refreshPhotoView();
        int wrapped = wrapIndex(currentIndex) - 1;
        // The title follows the wrapped position because currentIndex itself may be negative or
        // past the end.
        lblTitle.setText(dayLabels.get(wrapped));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        ImagePicker.handleResult(requestCode, resultCode, data, this, new ImagePicker.ImagePickerCallback() {

            @Override
            public void onError(Exception e, ImagePicker.ImageSource imageSource, int type) {
                // Errors and cancellations are only logged; the shown photo stays as it was.
                Logger.logError("Select Photo", e.toString());
            }

            @Override
            public void onCancelled(ImagePicker.ImageSource imageSource, int type) {
                Logger.logError("Select Photo", imageSource.toString());
            }

            @Override
            public void onImagePicked(File image, ImagePicker.ImageSource imageSource, int type) {
                saveSelectedPhoto(image);
            }
        });
    }

    private void saveSelectedPhoto(File file) {
        File path = getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; the pick is then
        // dropped without a message.
        if (path == null) return;
        String filePath = path.getAbsolutePath();
        // A millisecond timestamp gives each copied file its own name.
        String name = System.currentTimeMillis() + ".png";
        // A photo that could not be copied is not linked to the day.
        if (!copyPath(file.getPath(), filePath + System.getProperty("file.separator") + name)) {
            showMessage("Không thể lưu ảnh này");
            return;
        }
        // The day number serves as the row id: an existing row gets its imagePath replaced,
        // otherwise a new row is created with that id.
        Photos photo = DbQueries.findPhoto(dayOf(currentIndex));
        if (photo == null) {
            photo = new Photos();
            photo.id = dayOf(currentIndex);
        }
        photo.imagePath = name;
        photo.save();
        refreshPhotoView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_photo_detail);
        // Binding must precede loadDayLabels, whose refreshPhotoView touches the views, and
        // loadDayLabels must precede setupToolbar, which reads dayLabels.
        ButterKnife.bind(this);
        PermissionHelper.attach(this);
        setupPlaceholder();
        loadDayLabels();
        setupToolbar();
        applyTextStyles();
        finishSetup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so the shown photo follows database changes made
        // elsewhere.
        refreshPhotoView();
    }

    @Override
    public void onDestroy() {
        ImagePicker.release(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionHelper run the onGranted or onDenied callback
        // registered in doSelectPhoto.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
