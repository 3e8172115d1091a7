/*
 * Robolectric tests of the pregnancy-visit log. MedicalListActivity lists the stored visits, and
 * its add button opens MedicalEditActivity. There a date picked from a picker also fills the
 * pregnancy age, computed from the stored due date, and a visit needs both a date and a place.
 * MedicalDetailActivity shows a visit, opens the same edit screen in edit mode and deletes after
 * an AlertDialog. Up to three picked photos are copied under files/medical and stored as one
 * string joined by ";". Every test reads the results through the Room dao rather than through the
 * screens.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.BabyTabTestSupport.click;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.h2team.android.camnangbabau.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.medical.MedicalDaoTest;
import app.util.ChartConstants;
import db.query.DbQueries;
import model.MedicalRecord;
import vn.net.zalnenor.base.dbmanager.model.Today;
import vn.net.zalnenor.base.dbmanager.roomdb.AppDatabase;

@RunWith(RobolectricTestRunner.class)
public class MedicalListActivityTest {

    /** Each test starts from an empty visit log. */
    @Before
    @After
    public void freshDatabase() throws Exception {
        // Clearing both before and after each test keeps visits from leaking between tests.
        new MedicalDaoTest().freshDatabase();
    }

    private static List<MedicalRecord> stored() {
        // Reads the rows straight from Room, so assertions don't depend on what a screen shows.
        return AppDatabase.getInstance(RuntimeEnvironment.getApplication()).medicalDao().getAll();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static MedicalEditActivity openEdit(Intent intent) {
        // The intent is checked to target the edit screen before that screen is built from it.
        assertEquals(MedicalEditActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MedicalEditActivity.class, intent).setup().get();
    }

    @Test
    public void aVisitIsAddedListedEditedAndDeleted() throws Exception {
        Today today = DbQueries.findToday();
        today.status = 1;
        // The pregnancy start is 280 days before this due date, on 2023/12/26, and the age field
        // counts from it.
        today.dueDate = "2024/10/01 00:00:00";
        today.save();
        MedicalListActivity list = Robolectric.buildActivity(MedicalListActivity.class).setup().get();
        // An empty log lists no rows.
        assertEquals(0, list.listView.getAdapter().getCount());

        // add: the date fills the pregnancy age (2023/12/26 + 20 days)
        click(list.findViewById(R.id.imageRight));
        // imageRight opens the edit screen for a new visit.
        MedicalEditActivity add = openEdit(shadowOf(list).getNextStartedActivity());
        click(add.input_time_medical);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based in DatePickerDialog, so 0 is January.
        picker.updateDate(2024, 0, 15);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("15/01/2024", add.input_time_medical.getText().toString());
        // Jan 15 is 20 days after Dec 26, which shows as 2 weeks and 6 days.
        assertEquals("2 Tuần 6 ngày", add.input_baby_old.getText().toString());
        add.input_hospital_name.setText("Bệnh viện A");
        click(add.create);
        // Saving finishes the edit screen after writing exactly one row.
        assertTrue(add.isFinishing());
        assertEquals(1, stored().size());

        // A new list screen is built to read the saved visit; its controller is kept so it can be
        // resumed after the delete.
        ActivityController<MedicalListActivity> again = Robolectric.buildActivity(MedicalListActivity.class).setup();
        list = again.get();
        View row = list.listView.getAdapter().getView(0, null, list.listView);
        // The row shows the date as day - month.
        assertEquals("15 - 01", text(row, R.id.day));
        assertEquals("Tuổi thai: 2 Tuần 6 ngày", text(row, R.id.baby_old));
        assertEquals("Nơi khám: Bệnh viện A", text(row, R.id.hospital_name));

        // open it, edit the place only: the visit keeps its date
        list.listView.performItemClick(row, 0, 0);
        ActivityController<MedicalDetailActivity> detailController =
                Robolectric.buildActivity(MedicalDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        MedicalDetailActivity detail = detailController.get();
        assertTrue(text(detail.findViewById(android.R.id.content), R.id.content).contains("Nơi khám: Bệnh viện A"));
        click(detail.findViewById(R.id.lblRight));
        MedicalEditActivity edit = openEdit(shadowOf(detail).getNextStartedActivity());
        // In edit mode the edit button shows and the fields start from the stored visit.
        assertEquals(View.VISIBLE, edit.edit.getVisibility());
        assertEquals("15/01/2024", edit.input_time_medical.getText().toString());
        edit.input_hospital_name.setText("Bệnh viện B");
        click(edit.edit);
        assertEquals(1, stored().size());
        assertEquals("Bệnh viện B", stored().get(0).hospitalName);
        // Changing only the place leaves the stored date unchanged.
        assertEquals("15/01/2024", new SimpleDateFormat("dd/MM/yyyy").format(stored().get(0).time));
        // The detail shows the new place only after a pause and resume.
        detailController.pause().resume();
        assertTrue(text(detail.findViewById(android.R.id.content), R.id.content).contains("Nơi khám: Bệnh viện B"));

        // delete after confirming
        click(detail.findViewById(R.id.delete));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button confirms the delete, which removes the row and finishes the detail.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(detail.isFinishing());
        assertEquals(0, stored().size());
        // Resuming the list reloads it: no rows, and textviewEmpty shows.
        again.pause().resume();
        assertEquals(0, list.listView.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.textviewEmpty.getVisibility());
    }

    @Test
    public void aVisitWithoutDateOrPlaceIsNotSaved() {
        // Opened directly in ADD mode, with no date and no place filled.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicalEditActivity.class)
                .putExtra("EXTRA_ACTION", ChartConstants.ChangeType.ADD);
        MedicalEditActivity add = openEdit(intent);
        click(add.create);
        // The date is checked before the place.
        assertEquals("Ngày khám thai không được để trống.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        add.input_time_medical.setText("15/01/2024");
        click(add.create);
        assertEquals("Nơi khám thai không được để trống.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, stored().size());
        // Neither failed save stores a row or closes the screen.
        assertTrue(!add.isFinishing());
    }

    @Test
    public void aPickedPhotoIsKeptWithTheVisitAndOpensInTheViewer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MedicalEditActivity.class)
                .putExtra("EXTRA_ACTION", ChartConstants.ChangeType.ADD);
        MedicalEditActivity add = openEdit(intent);
        click(add.findViewById(R.id.img1));
        // The empty slot starts an activity for a result; its intent is needed to send the picked
        // photo back.
        ShadowActivity.IntentForResult chooser = shadowOf(add).getNextStartedActivityForResult();
        File photo = new File(add.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 600×400 PNG is written so that the returned Uri points at readable image
            // data.
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(add).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals(1, add.imagePaths.size());
        // The picked image is copied into the app's files under medical/, named by the entry in
        // imagePaths.
        File saved = new File(add.getFilesDir(), "medical/" + add.imagePaths.get(0));
        assertTrue(saved.exists());
        // delete_img1 shows once slot 1 holds a photo.
        assertEquals(View.VISIBLE, add.delete_img1.getVisibility());

        click(add.findViewById(R.id.img1));
        // A filled slot shows the photo in a dialog fragment tagged "AlertDialog" instead of
        // starting a picker.
        DialogFragment viewer = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("AlertDialog");
        assertTrue(viewer.getDialog().isShowing());
        assertTrue(((ImageView) viewer.getDialog().findViewById(R.id.img)).getDrawable() != null);
        // The viewer is closed before the next slots are filled.
        click(viewer.getDialog().findViewById(R.id.dialogBtnClose));

        // with all three slots filled, a tap on the third shows its photo and picks none
        for (int slot : new int[] {R.id.img2, R.id.img3}) {
            click(add.findViewById(slot));
            // The same file is picked for each slot, yet each slot gets its own entry in
            // imagePaths.
            shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        }
        assertEquals(3, add.imagePaths.size());
        click(add.findViewById(R.id.img3));
        // No picker is started for a filled slot.
        assertNull(shadowOf(add).getNextStartedActivityForResult());
        assertTrue(((DialogFragment) add.getSupportFragmentManager().findFragmentByTag("AlertDialog")).getDialog().isShowing());

        add.input_time_medical.setText("15/01/2024");
        add.input_hospital_name.setText("Bệnh viện A");
        click(add.create);
        // The stored images column is the three paths joined by ";".
        assertEquals(String.join(";", add.imagePaths), stored().get(0).images);
    }
}
