/*
 * Robolectric tests cover the per-day photo screens: picking a picture through the chooser,
 * listing it in MyPhotoActivity, exporting and deleting it, the permission request, and the camera
 * screen the chooser offers. Each test starts from a fresh store, sets the pregnancy length on the
 * Today record, and then opens MyPhotoDetailActivity with a list position in EXTRA_TYPE. The day
 * shown is the current pregnancy day minus that position, so in a 100-day pregnancy position 2 is
 * day 98. A photo is kept both as a Photos row under that day number and as a file in the app's
 * external files folder.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.BabyTabTestSupport.click;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.h2team.android.camnangbabau.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.util.DateUtils;
import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Photos;
import vn.net.zalnenor.base.dbmanager.model.Today;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from an empty store, so a photo saved by an earlier test cannot make
        // findPhoto(98) non-null.
        BabyTabTestSupport.freshStore();
    }

    /** A pregnancy of the given number of days. */
    private static void pregnantForDays(int days) {
        Calendar due = Calendar.getInstance();
        // The due date is set 280 − days ahead; for example, days = 100 gives a due date 180 days
        // from now, from which the screens derive the current day.
        due.add(Calendar.DAY_OF_MONTH, 280 - days);
        Today today = DbQueries.findToday();
        today.dueDate = DateUtils.formatDateTime(due.getTime());
        today.status = 1;
        // Saved so that screens opened afterwards read the new due date through DbQueries.
        today.save();
    }

    private static void grantStorageAndCamera() {
        // Granting up front lets the select button go straight to the chooser; the
        // refused-permission test skips this to get the request instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static MyPhotoDetailActivity openDay(int position) {
        // EXTRA_TYPE carries the list position, not the day number.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPhotoDetailActivity.class).putExtra("EXTRA_TYPE", position);
        return Robolectric.buildActivity(MyPhotoDetailActivity.class, intent).setup().get();
    }

    private static File pictureMadeByTheRun() throws Exception {
        // A real 8×8 PNG is written, so the screen has a decodable image to copy into its own
        // folder.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "belly.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** In a 100-day pregnancy, the photo saved for the day at list position 2, through the picker. */
    private static MyPhotoDetailActivity pickPhotoForThirdRow() throws Exception {
        pregnantForDays(100);
        grantStorageAndCamera();
        MyPhotoDetailActivity detail = openDay(2);
        // 100-day pregnancy, position 2: 100 − 2 = day 98.
        assertEquals("NGÀY 98", detail.lblTitle.getText().toString());
        assertEquals(View.VISIBLE, detail.doSelectPhoto.getVisibility());
        click(detail.doSelectPhoto);
        // The select button starts a chooser for a result; the test answers it with a file Uri, as
        // if a picture had been chosen.
        Intent chooser = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // receiveResult delivers the result to onActivityResult with the request code of the
        // started chooser.
        shadowOf(detail).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pictureMadeByTheRun())));
        return detail;
    }

    @Test
    public void aPhotoPickedForADayShowsOnThatDayAndInTheList() throws Exception {
        MyPhotoDetailActivity detail = pickPhotoForThirdRow();
        // The picked photo is recorded under day 98 and its file lies in the external files folder
        // under imagePath.
        Photos photo = DbQueries.findPhoto(98);
        assertTrue(new File(detail.getExternalFilesDir(null), photo.imagePath).isFile());
        assertEquals(View.VISIBLE, detail.image.getVisibility());
        assertEquals(View.GONE, detail.doSelectPhoto.getVisibility());

        MyPhotoActivity list = Robolectric.buildActivity(MyPhotoActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("THÁNG THỨ 4", list.indexPhoto.getText().toString());
        click(list.findViewById(R.id.button2));
        assertEquals(View.VISIBLE, list.gridView.getVisibility());
        // Building a row also sets list.selectedPhoto as a side effect: row 2 (day 98) sets it to
        // that photo, and row 1, which has no photo, resets it to null.
        View row = list.gridView.getAdapter().getView(2, null, list.gridView);
        assertEquals("NGÀY 98", ((android.widget.TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertEquals(photo.imagePath, list.selectedPhoto.imagePath);
        list.gridView.getAdapter().getView(1, null, list.gridView);
        assertNull(list.selectedPhoto);
        // Tapping a row passes its position on as EXTRA_TYPE.
        list.gridView.performItemClick(null, 2, 2);
        assertEquals(2, shadowOf(list).getNextStartedActivity().getIntExtra("EXTRA_TYPE", -1));
    }

    @Test
    public void thePhotoStaysWithItsDayWhenTheNextDayComes() throws Exception {
        Photos photo = new Photos();
        // Stored directly under day 98 with no file behind it, enough to check that the day and
        // the photo stay paired.
        photo.id = 98;
        photo.imagePath = "98.png";
        photo.save();
        // One more day moves day 98 from position 2 to position 3.
        pregnantForDays(101);
        MyPhotoActivity list = Robolectric.buildActivity(MyPhotoActivity.class).setup().get();
        list.gridView.getAdapter().getView(3, null, list.gridView);
        assertEquals("98.png", list.selectedPhoto.imagePath);
        assertEquals("NGÀY 98", openDay(3).lblTitle.getText().toString());
        assertEquals(View.VISIBLE, openDay(3).image.getVisibility());
        // Position 2 is now day 99, which has no photo.
        assertEquals(View.GONE, openDay(2).image.getVisibility());
    }

    @Test
    public void exportReportsWhetherTheCopyWorkedAndDeleteEmptiesTheDay() throws Exception {
        MyPhotoDetailActivity detail = pickPhotoForThirdRow();
        Photos photo = DbQueries.findPhoto(98);
        // Export copies the stored file into the public Pictures folder under a name built from
        // the app name and the day title, then reports in an alert.
        click(detail.imageviewSave);
        assertEquals("Lưu ảnh thành công!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        File exported = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                detail.getString(R.string.app_name) + "_ngay_NGÀY 98.jpg");
        assertTrue(exported.length() > 0);

        File stored = new File(detail.getExternalFilesDir(null), photo.imagePath);
        // With the stored file gone, the same export must fail and say so.
        assertTrue(stored.delete());
        click(detail.imageviewSave);
        assertEquals("Không thể lưu ảnh này", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        click(detail.imageviewDelete);
        // The confirm button of the delete dialog is dialogBtnCloseApp; afterwards the record is
        // gone and the select button shows again.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialogBtnCloseApp));
        assertNull(DbQueries.findPhoto(98));
        assertEquals(View.VISIBLE, detail.doSelectPhoto.getVisibility());
    }

    @Test
    public void refusedPermissionsCloseTheScreenAndGrantedOnesOpenThePicker() throws Exception {
        pregnantForDays(100);
        // No permissions are granted here, so the click asks for them.
        MyPhotoDetailActivity detail = openDay(0);
        click(detail.doSelectPhoto);
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        int code = shadowOf(detail).getLastRequestedPermission().requestCode;
        // A single denial among the three is enough to finish the screen.
        detail.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(detail.isFinishing());

        detail = openDay(0);
        click(detail.doSelectPhoto);
        code = shadowOf(detail).getLastRequestedPermission().requestCode;
        // Reuses the permission list from the first request; 0 is PERMISSION_GRANTED for each.
        detail.onRequestPermissionsResult(code, asked, new int[]{0, 0, 0});
        assertFalse(detail.isFinishing());
        assertNotNull(shadowOf(detail).getNextStartedActivityForResult());
    }

    @Test
    public void theCameraScreenOfThePickerSavesWhereThePhotoScreensReadAndAnswersWithTheFile() throws Exception {
        pregnantForDays(100);
        grantStorageAndCamera();
        MyPhotoDetailActivity detail = openDay(2);
        click(detail.doSelectPhoto);
        Intent chooser = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The chooser's first extra initial intent targets CameraActivity.
        Intent camera = ((Intent[]) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS))[0];
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());

        // A registered camera lets CameraActivity open one, and the inline executor runs its
        // AsyncTask at once, so saving is done by the time the looper is idled.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class, camera).setup().get();
        // Clicking the second child of R.id.layout here triggers the capture that ends in finish
        // with a result.
        click(((ViewGroup) screen.findViewById(R.id.layout)).getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        File taken = new File(shadowOf(screen).getResultIntent().getData().getPath());
        // The camera saves into the same external files folder the photo screens read from.
        assertEquals(screen.getExternalFilesDir(null), taken.getParentFile());
        assertTrue(taken.isFile());

        // The camera's result intent fed back to the detail screen is enough to record the day's
        // photo.
        shadowOf(detail).receiveResult(chooser, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertNotNull(DbQueries.findPhoto(98));
        assertEquals(View.VISIBLE, detail.image.getVisibility());
    }

    @Test
    public void withoutACameraNothingIsTakenAndAPhotoThatCannotBeWrittenIsNotKept() throws Exception {
        // No camera info is registered in this activity's case, so the click takes nothing and the
        // screen stays open.
        CameraActivity none = Robolectric.buildActivity(CameraActivity.class).setup().get();
        click(((ViewGroup) none.findViewById(R.id.layout)).getChildAt(1));
        assertFalse(none.isFinishing());

        // a file where the photo folder should be: no picture can be written there
        File folder = none.getExternalFilesDir(null);
        // The folder must be emptied before delete can remove it.
        for (File old : folder.listFiles()) {
            old.delete();
        }
        // With a plain file where the folder was, nothing can be written into it.
        assertTrue(folder.delete() && folder.createNewFile());

        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Passes 98 as EXTRA_WEEK; the checks below show that no photo row is created for 98 when
        // the write fails.
        CameraActivity screen = Robolectric.buildActivity(CameraActivity.class, new Intent().putExtra("EXTRA_WEEK", 98)).setup().get();
        click(((ViewGroup) screen.findViewById(R.id.layout)).getChildAt(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.photo_not_saved), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertNull(DbQueries.findPhoto(98));

        // Picking also copies into the same folder, so it fails too: an alert appears and nothing
        // is recorded.
        pickPhotoForThirdRow();
        assertEquals("Không thể lưu ảnh này", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(DbQueries.findPhoto(98));
    }
}
