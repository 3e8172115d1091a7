/*
 * Drives PhoneActivity and AddPhoneActivity under Robolectric against a database that holds one
 * contact at the start. The helpers build a list row straight from the screen's adapter and read a
 * TextView in it. They also launch the form from the intent the list screen last started, so each
 * test taps on one screen and then builds the next screen by hand. The tests cover the call button
 * with and without CALL_PHONE, and a full add, edit and delete round trip checked through
 * DbQueries. Pausing and resuming the controller makes the list reload from the database.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.Phones;

@RunWith(RobolectricTestRunner.class)
public class PhoneActivityTest {

    /**
     * Asks the adapter for a new view with no convertView, so the row shows current data even if
     * the ListView never laid it out.
     */
    private View row(PhoneActivity screen, int position) {
        return screen.adapter.getView(position, null, screen.listView);
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call uses up one started
     * screen and the next call sees the one after it.
     */
    private AddPhoneActivity startedForm(PhoneActivity from) {
        return Robolectric.buildActivity(AddPhoneActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Returns the message of whichever alert was shown last, so the result is only meaningful if
     * this save actually raised a new alert.
     */
    private String alertAfterSave(AddPhoneActivity form) {
        form.lblRight.performClick();
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void aContactShowsItsTypeAndItsButtonCallsTheNumber() {
        // With the permission granted up front, the tap starts the call directly instead of asking
        // first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        PhoneActivity screen = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        assertEquals(1, screen.listView.getCount());
        View first = row(screen, 0);
        // The name cell joins the contact's name and its type label with " - ".
        assertEquals("Cấp cứu - Bệnh viện", text(first, R.id.textviewName));
        assertEquals("115", text(first, R.id.textviewPhone));

        first.findViewById(R.id.imgThumb).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent uses ACTION_CALL with a tel: URI built from the stored number, 115
        // giving "tel:115".
        assertEquals("tel:115", call.getDataString());
    }

    @Test
    public void withoutThePermissionTheCallWaitsForTheAnswerAndADenialClosesTheList() {
        // Nothing is granted here, so every tap has to go through the runtime permission request.
        PhoneActivity screen = Robolectric.buildActivity(PhoneActivity.class).setup().get();
        View call = row(screen, 0).findViewById(R.id.imgThumb);

        call.performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
        // the system's permission screen opens, not the call
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(screen).getNextStartedActivity().getAction());
        // Feeding back a granted result replays the pending call, so the dialing intent is the
        // next one started.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:115", shadowOf(screen).getNextStartedActivity().getDataString());

        call.performClick();
        // The second tap opens the permission screen again; popping that intent here lets the null
        // check below see only what the denial started.
        shadowOf(screen).getNextStartedActivity();
        asked = shadowOf(screen).getLastRequestedPermission();
        // A denial shows a toast, starts nothing and finishes the list screen.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Cần cấp quyền gọi điện để thực hiện hành động này.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aContactIsAddedUnderItsTypeEditedAndDeleted() {
        ActivityController<PhoneActivity> controller = Robolectric.buildActivity(PhoneActivity.class).setup();
        PhoneActivity screen = controller.get();
        // imageRight opens the form in add mode, where the delete button is hidden.
        screen.findViewById(R.id.imageRight).performClick();
        AddPhoneActivity form = startedForm(screen);
        assertEquals(View.GONE, form.delete.getVisibility());

        // The name is checked before the phone, and the unchanged contact count below shows that a
        // failed check writes nothing.
        assertEquals("Tên không được để trống.", alertAfterSave(form));
        form.inputName.setText("Chồng");
        assertEquals("Số điện thoại không được để trống.", alertAfterSave(form));
        assertEquals(1, DbQueries.listPhones().size());

        form.inputPhone.setText("0901234567");
        form.spinner.setSelection(2);
        // setSelection does not call the listener on its own here, so the test calls it directly
        // to make the form record position 2.
        form.spinner.getOnItemSelectedListener().onItemSelected(form.spinner, null, 2, 2);
        form.lblRight.performClick();
        assertTrue(form.isFinishing());

        // The new contact is listed after the existing one, at position 1, with the type label for
        // spinner position 2.
        controller.pause().resume();
        assertEquals(2, screen.listView.getCount());
        assertEquals("Chồng - Gia đình", text(row(screen, 1), R.id.textviewName));

        // editing keeps the contact's own type when the spinner is left alone
        row(screen, 1).findViewById(R.id.item_hightlight).performClick();
        AddPhoneActivity edit = startedForm(screen);
        // Opening an existing row switches the form title to update mode.
        assertEquals("CẬP NHẬT SĐT", edit.lblTitle.getText().toString());
        // The stored type 3 is shown at spinner position 2, the same position that produced type 3
        // when the contact was added.
        assertEquals(2, edit.spinner.getSelectedItemPosition());
        edit.inputPhone.setText("0907654321");
        edit.lblRight.performClick();
        Phones saved = DbQueries.listPhones().get(1);
        assertEquals("0907654321", saved.number);
        assertEquals(3, saved.type);

        controller.pause().resume();
        row(screen, 1).findViewById(R.id.item_hightlight).performClick();
        AddPhoneActivity delete = startedForm(screen);
        delete.delete.performClick();
        // The confirmation dialog only appears after the main looper runs, so it has to be idled
        // before the dialog's button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // dialogBtnCloseApp is the confirming button; after it is tapped, only the original
        // contact is left and the form closes.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogBtnCloseApp).performClick();
        assertEquals(1, DbQueries.listPhones().size());
        assertTrue(delete.isFinishing());
    }
}
