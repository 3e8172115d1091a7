/*
 * Lets the user add or edit a medical checkup record: the visit date, gestational age, symptoms,
 * test, inference and hospital name, plus up to three photos. onCreate reads the action and record
 * from the intent, fills the form for an update, and wires the date picker. The three photo slots
 * are redrawn from imagePaths by refreshImages whenever that list changes. Picked photos are
 * scaled and written under the app's files/medical folder, and their names are added to
 * imagePaths. onSave copies the form into the record, stores it through medicalDao, then deletes
 * photo files that were seen on this screen but are no longer listed.
 */
package vn.net.zalnenor.base.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import app.medical.MedicalDao;
import app.util.BitmapLoader;
import app.util.ChartConstants;
import app.util.FontManager;
import app.util.ImageUtils;
import app.util.PregnancyTracker;
import app.util.StringUtils;

import picker.ImagePicker;
import permission.PermissionCallback;
import permission.PermissionHelper;
import model.MedicalRecord;

import vn.net.zalnenor.base.dbmanager.roomdb.AppDatabase;
import vn.net.zalnenor.base.dialog.ShowImageDialog;

public class MedicalEditActivity extends BaseActivity {
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.input_time_medical)
    TextView input_time_medical;
    @BindView(R.id.input_baby_old)
    EditText input_baby_old;
    @BindView(R.id.input_str_symp)
    EditText input_str_symp;
    @BindView(R.id.input_str_test)
    EditText input_str_test;
    @BindView(R.id.input_str_infer)
    EditText input_str_infer;
    @BindView(R.id.input_hospital_name)
    EditText input_hospital_name;
    @BindView(R.id.main_scroll)
    ScrollView main_scroll;

    @BindView(R.id.create)
    LinearLayout create;
    @BindView(R.id.edit)
    LinearLayout edit;

    /**
     * Index i of imageViewIds, imageStates and deleteButtonIds all describe the same photo slot,
     * so the three lists must keep the same length and order. Arrays.asList gives fixed-size
     * lists: set works, but add or remove would throw.
     */
    List<Integer> imageViewIds = Arrays.asList(R.id.img1, R.id.img2, R.id.img3);
    // Slot state: 0 = inactive, 1 = tap picks a photo, 2 = tap previews the photo
    List<Integer> imageStates = Arrays.asList(0, 0, 0);
    List<Integer> deleteButtonIds = Arrays.asList(R.id.delete_img1, R.id.delete_img2, R.id.delete_img3);
    @BindView(R.id.delete_img1)
    Button delete_img1;
    @BindView(R.id.delete_img2)
    Button delete_img2;
    @BindView(R.id.delete_img3)
    Button delete_img3;
    /**
     * Names of the photos now in the form, in slot order; onSave joins them into record.images.
     */
    List<String> imagePaths;
    /**
     * Every photo name this screen has seen, whether from the stored record or added by picking.
     * The delete buttons do not shorten it, which lets onSave find the removed photos by comparing
     * it with imagePaths.
     */
    List<String> savedImagePaths;

    AppDatabase database;
    MedicalDao medicalDao;
    ChartConstants.ChangeType action;
    MedicalRecord record;
    /**
     * Holds the chosen visit date. It starts at now for ADD and is set to record.time for UPDATE,
     * and onSave writes it to record.time, so the picker and the saved value stay in step.
     */
    Calendar calendar = Calendar.getInstance();

    private void resetImageSlots()
    {
        for (int i = 0; i < imageViewIds.size(); i++) {
            resetImageSlot(i);
        }
    }

    private void setupDatePicker()
    {
        hideKeyboard();
        // Below API 23 the built-in holo light dialog theme is used; otherwise the app's
        // datepicker style is used.
        int inputTheme = android.os.Build.VERSION.SDK_INT < 23 ? AlertDialog.THEME_HOLO_LIGHT : R.style.datepicker;
        input_time_medical.setOnClickListener(new View.OnClickListener() {
            private void updateDate(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePickerDialog months are zero-based like Calendar.MONTH, so the value is
                // stored unchanged.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                input_time_medical.setText(dateFormat.format(calendar.getTime()));

                int days = PregnancyTracker.getInstance(MedicalEditActivity.this)
                        .getGestationalDaysAt(calendar);
                // Splits the gestational days into whole weeks and leftover days. For example, 45
                // days gives week 6, day 3, shown as "6 Tuần 3 ngày", while 42 days gives "6 Tuần"
                // with no day part.
                int week = days / 7;
                int day = days % 7;

                if (day == 0)
                    input_baby_old.setText(String.format("%d Tuần", week));
                else
                    input_baby_old.setText(String.format("%d Tuần %d ngày", week, day));
            }

            @Override
            public void onClick(View view) {
                // The dialog opens on the date held in calendar, so an edited record starts on its
                // saved date.
                new DatePickerDialog(MedicalEditActivity.this, inputTheme,
                        (picker, year, month, day) -> updateDate(picker, year, month, day),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH)) {
                    @Override
                    public void onCreate(Bundle savedInstanceState) {
                        super.onCreate(savedInstanceState);
                    }
                }.show();
            }
        });
    }

    /**
     * Precondition: initFromIntent must leave record non-null, because record.images is read
     * next.
     */
    private void loadRecord() {
        // initFromIntent sets action and record. Both image lists start empty, so a record with no
        // images fills no slots.
        initFromIntent();
        imagePaths = new ArrayList<>();
        savedImagePaths = new ArrayList<>();
        if (!StringUtils.isEmpty(record.images)) {
            // Copied into LinkedLists because a list from Arrays.asList is fixed-size and would
            // throw on the later add and remove calls. The copies are separate, so removing from
            // imagePaths leaves savedImagePaths intact.
            imagePaths = new LinkedList<>(Arrays.asList(record.images.split(";")));
            savedImagePaths = new LinkedList<>(Arrays.asList(record.images.split(";")));
        }
        refreshImages();
    }

    private void setupLayout() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.applyFont(this, main_scroll, FontManager.MonoFont);
    }

    /**
     * Returns slot i to its inactive look: the placeholder icon at half opacity, state 0 and the
     * delete button hidden.
     */
    private void resetImageSlot(int i) {
        ((ImageView) findViewById(imageViewIds.get(i))).setImageResource(R.drawable.medical_add_photo);
        findViewById(imageViewIds.get(i)).setAlpha(0.5f);
        imageStates.set(i, 0);
        findViewById(deleteButtonIds.get(i)).setVisibility(View.INVISIBLE);
    }

    private void initFromIntent() {
        database = AppDatabase.getInstance(this);
        medicalDao = database.medicalDao();
        // Without extras, action and record stay null, so the launching intent must carry
        // EXTRA_ACTION, and EXTRA_ITEM as well for UPDATE.
        if (getIntent().getExtras() != null) {
            action = (ChartConstants.ChangeType) getIntent().getSerializableExtra("EXTRA_ACTION");
            switch (action) {
                case ADD:
                    record = new MedicalRecord();
                    break;
                case UPDATE:
                    record = (MedicalRecord) getIntent().getSerializableExtra("EXTRA_ITEM");
                    break;
            }
        }
    }

    /**
     * ADD shows the create bar over an empty form; UPDATE shows the edit bar and copies the
     * record's fields into the inputs.
     */
    private void configureTitle() {
        switch (action) {
            case ADD:
                setupHeader(R.drawable.btn_back, "THÊM LẦN KHÁM", R.drawable.btn_go_to_top);
                create.setVisibility(View.VISIBLE);
                edit.setVisibility(View.GONE);
                break;
            case UPDATE:
                // Set up the header
                setupHeader(R.drawable.btn_back, "SỬA THÔNG TIN", R.drawable.btn_go_to_top);
                create.setVisibility(View.GONE);
                edit.setVisibility(View.VISIBLE);

                // Show saved information in the form
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                input_time_medical.setText(dateFormat.format(record.time));
                // Seeds calendar with the saved date, so saving without reopening the picker keeps
                // the same time.
                calendar.setTime(record.time);
                input_baby_old.setText(record.babyOld);
                input_str_symp.setText(record.symptoms);
                input_str_test.setText(record.test);
                input_str_infer.setText(record.inference);
                input_hospital_name.setText(record.hospitalName);
                break;
        }
    }

    /**
     * Rebuilds all three slots from imagePaths: each slot is reset, then each listed photo is
     * drawn. With no photos, only slot 0 is made active for picking.
     */
    private void refreshImages() {
        resetImageSlots();
        if (imagePaths.size() == 0) {
            findViewById(imageViewIds.get(0)).setAlpha(1f);
            imageStates.set(0, 1);
        }
        for (int i = 0; i < imagePaths.size(); i++) {
            loadImage(i, imagePaths.get(i));
        }
    }

    /**
     * Shows photo i from files/medical and marks its slot for preview. Only the last filled slot
     * gets a visible delete button, and the slot after it becomes the next pick target. With one
     * photo, slot 0 is in state 2 with its delete button shown, slot 1 moves to state 1 and slot 2
     * stays inactive. With three photos, slot 2 takes the first branch and no slot is opened for
     * picking.
     */
    private void loadImage(int i, String path) {
        // An empty name, such as one produced by two ';' in a row in record.images, leaves the
        // slot in its reset state.
        if (StringUtils.isEmpty(path)) {
            return;
        }

        try {
            String fullPath = getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "medical" + System.getProperty("file.separator") + path;
            Bitmap decodedBitmap = BitmapLoader.loadBitmap(fullPath);
            ((ImageView)findViewById(imageViewIds.get(i))).setImageBitmap(decodedBitmap);
            findViewById(imageViewIds.get(i)).setAlpha(1f);
            imageStates.set(i, 2);

            if (i == imageViewIds.size() - 1) {
                findViewById(deleteButtonIds.get(i)).setVisibility(View.VISIBLE);
                findViewById(imageViewIds.get(i)).setAlpha(1f);
            } else if (i == imagePaths.size() - 1) {
                findViewById(deleteButtonIds.get(i)).setVisibility(View.VISIBLE);
                imageStates.set(i + 1, 1);
                findViewById(imageViewIds.get(i + 1)).setAlpha(1f);
            }
        } catch (Exception e) {
            // A photo that fails to load is dropped from both lists and the slots are redrawn, so
            // that name is also left out of record.images on the next save.
            e.printStackTrace();
            imagePaths.remove(i);
            savedImagePaths.remove(i);
            refreshImages();
        }
    }

    /**
     * Scales the picked image to 300 pixels wide, keeping its aspect ratio, and writes it to
     * files/medical under a new name built from the current time. requestCode is not read: the
     * name is appended to the list, which fills the one slot in state 1.
     */
    private void saveCapturedImage(File file, int requestCode){
        String folderPath = getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "medical";
        String name = System.currentTimeMillis() + ".jpg";
        try {
            Bitmap decodedBitmap = BitmapLoader.loadBitmap(file.getPath());
            int w = 300;
            // Uses integer math; a 1200x1600 image gives h = 1600 * 300 / 1200 = 400.
            int h = decodedBitmap.getHeight() * w / decodedBitmap.getWidth();
            Bitmap scaledBitmap = ImageUtils.getInstance().resize(decodedBitmap, w, h);
            ImageUtils.getInstance().save(scaledBitmap, folderPath + System.getProperty("file.separator") + name);
        } catch (IOException e) {
            // The file was not written, so its name is not listed.
            showMessage("Có lỗi khi xử lý lưu ảnh.");
            return;
        }
        imagePaths.add(name);
        // Also added to savedImagePaths, so if the user deletes this new photo before saving,
        // onSave removes its file.
        savedImagePaths.add(name);
        refreshImages();
    }

    private void showImagePreview(String imagePath) {
        // Passes the bare stored name from imagePaths, not the full path.
        DialogFragment dialog = ShowImageDialog.newInstance(this, imagePath);
        dialog.show(getSupportFragmentManager(), "AlertDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a picked image has an effect; errors and cancellation are ignored and leave the
        // slots as they were.
        ImagePicker.handleResult(requestCode, resultCode, data, this, new ImagePicker.ImagePickerCallback() {
            @Override
            public void onImagePicked(File file, ImagePicker.ImageSource source, int requestCode) {
                saveCapturedImage(file, requestCode);
            }

            @Override
            public void onError(Exception e, ImagePicker.ImageSource source, int requestCode) {
            }

            @Override
            public void onCancelled(ImagePicker.ImageSource source, int requestCode) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_edit);
        ButterKnife.bind(this);

        // loadRecord runs first because configureTitle switches on action and reads record, and
        // both are set there.
        loadRecord();
        configureTitle();
        setupDatePicker();
        setupLayout();
        finishSetup();
    }

    @Override
    public void onLeftButtonClick() {
        onBackPressed();
    }

    @Override
    public void onRightButtonClick() {
        // Animates the scroll position from its current value to the top over 400 ms.
        final ObjectAnimator objectAnimator =
                ObjectAnimator.ofInt(main_scroll, "scrollY", main_scroll.getScrollY(), 0);
        objectAnimator.setDuration(400);
        objectAnimator.start();
    }

    /**
     * The create and edit bars both save; they differ only in which one configureTitle shows.
     */
    @OnClick({R.id.create, R.id.edit})
    public void onSave() {
        // For a new record the date label stays empty until a date is picked, so this check forces
        // a choice. The hospital name is the only other required field.
        if (StringUtils.isEmpty(input_time_medical.getText().toString())) {
            showMessage("Lỗi!", "Ngày khám thai không được để trống.");
        } else if (StringUtils.isEmpty(input_hospital_name.getText().toString())) {
            showMessage("Lỗi!", "Nơi khám thai không được để trống.");
        } else {
            record.time = calendar.getTime();
            record.babyOld = input_baby_old.getText().toString();
            record.symptoms = input_str_symp.getText().toString();
            record.test = input_str_test.getText().toString();
            record.inference = input_str_infer.getText().toString();
            record.hospitalName = input_hospital_name.getText().toString();
            // Photo names are stored as one ';'-separated string, the same form loadRecord splits.
            record.images = StringUtils.join(";", imagePaths);

            medicalDao.upsert(record);

            // Files are deleted only after upsert has stored the record without them.
            // savedImagePaths holds both the record's original photos and those added on this
            // screen, so a removed photo of either kind loses its file.
            for (String deletePath : savedImagePaths) {
                if (!imagePaths.contains(deletePath)) {
                    String fullPath = getFilesDir().getAbsolutePath() + System.getProperty("file.separator") + "medical" + System.getProperty("file.separator") + deletePath;
                    new File(fullPath).delete();
                }
            }

            onBackPressed();
        }
    }

    /**
     * The delete buttons remove a name only from imagePaths, and the file stays until onSave.
     * loadImage makes only the last filled slot's button visible.
     */
    @OnClick(R.id.delete_img1)
    public void deleteImg1() {
        imagePaths.remove(0);
        refreshImages();
    }

    @OnClick(R.id.delete_img2)
    public void deleteImg2() {
        imagePaths.remove(1);
        refreshImages();
    }

    @OnClick(R.id.delete_img3)
    public void deleteImg3() {
        imagePaths.remove(2);
        refreshImages();
    }

    /**
     * In state 1 this starts picking, first asking for storage and camera permissions if write
     * storage is not yet granted; a denial closes the screen. State 2 opens a preview, and state 0
     * does nothing. Request code 1 stands for this slot.
     */
    @OnClick(R.id.img1)
    public void selectImg1()
    {
        if (imageStates.get(0) == 1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionHelper.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ImagePicker.pickImage(MedicalEditActivity.this, "Select photo", 1);
                    }

                    @Override
                    public void onDenied() {
                        finish();
                    }
                });
            } else {
                ImagePicker.pickImage(this, "Select photo", 1);
            }
        } else if (imageStates.get(0) == 2) {
            showImagePreview(imagePaths.get(0));
        }
    }

    /**
     * Same as selectImg1, for slot 1 with request code 2.
     */
    @OnClick(R.id.img2)
    public void selectImg2()
    {
        if (imageStates.get(1) == 1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionHelper.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ImagePicker.pickImage(MedicalEditActivity.this, "Select photo", 2);
                    }

                    @Override
                    public void onDenied() {
                        finish();
                    }
                });
            } else {
                ImagePicker.pickImage(this, "Select photo", 2);
            }
        } else if (imageStates.get(1) == 2) {
            showImagePreview(imagePaths.get(1));
        }
    }

    /**
     * Same as selectImg1, for slot 2 with request code 3.
     */
    @OnClick(R.id.img3)
    public void selectImg3()
    {
        if (imageStates.get(2) == 1) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                PermissionHelper.requestPermissions(this, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ImagePicker.pickImage(MedicalEditActivity.this, "Select photo", 3);
                    }

                    @Override
                    public void onDenied() {
                        finish();
                    }
                });
            } else {
                ImagePicker.pickImage(this, "Select photo", 3);
            }
        } else if (imageStates.get(2) == 2) {
            showImagePreview(imagePaths.get(2));
        }
    }
}
