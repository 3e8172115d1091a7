/*
 * Tests the shopping checklist across three screens. ShoppingActivity lists categories with a
 * count of items to buy and shares that list. ShoppingDetailActivity shows a category's items with
 * buy and got marks. AddItemActivity adds, edits, moves and deletes the user's own items. Each
 * screen is built by hand from the intent the previous one started, and results are read back
 * through DbQueries and ActiveAndroid Select queries by name. The detail screen's controller is
 * kept so pause and resume can reload its list after the form closes.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.h2team.android.camnangbabau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.ShopItems;
import vn.net.zalnenor.base.dbmanager.model.ShopTypes;

@RunWith(RobolectricTestRunner.class)
public class ShoppingActivityTest {

    /** The checklist of the category at list position p, opened from the categories screen. */
    private ActivityController<ShoppingDetailActivity> openCategory(int position) {
        ShoppingActivity categories = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        // A click with no view is enough for the list to start the category's detail screen.
        categories.listView.performItemClick(null, position, 0);
        Intent intent = shadowOf(categories).getNextStartedActivity();
        // The controller is returned, not the activity, so callers can pause and resume it.
        return Robolectric.buildActivity(ShoppingDetailActivity.class, intent).setup();
    }

    private View row(ShoppingDetailActivity screen, int position) {
        return screen.adapter.getView(position, null, screen.listView);
    }

    private AddItemActivity startedForm(BaseActivity from) {
        return Robolectric.buildActivity(AddItemActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static ShopItems item(String name) {
        // Returns null when no row has that name, which the delete check relies on.
        return (ShopItems) new Select().from(ShopItems.class).where("name = ?", name).executeSingle();
    }

    @Test
    public void categoriesShowTheirToBuyCountAndShareTheList() {
        ShoppingActivity screen = Robolectric.buildActivity(ShoppingActivity.class).setup().get();
        // Three categories, and the count badge stays hidden while none of their items is marked.
        assertEquals(3, screen.listView.getCount());
        View first = screen.adapter.getView(0, null, screen.listView);
        assertEquals("Đồ cho mẹ", ((TextView) first.findViewById(R.id.txtFoodName)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.lblNumber).getVisibility());

        screen.findViewById(R.id.imageRight).performClick();
        // With nothing marked, sharing shows an alert instead of starting a message.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Hiện tại danh sách mua sắm"));

        ShopItems bra = DbQueries.findShopItem(1);
        bra.toBuy = 1;
        bra.save();
        // A new adapter view is needed to see the count of 1 after item 1 is marked.
        first = screen.adapter.getView(0, null, screen.listView);
        assertEquals("1", ((TextView) first.findViewById(R.id.lblNumber)).getText().toString());
        screen.findViewById(R.id.imageRight).performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The mail text lists each category followed by its marked items only, so unmarked items
        // are left out.
        assertTrue(text.contains("Đồ cho mẹ:\n- Áo ngực cho con bú"));
        assertFalse(text.contains("Bình sữa"));
    }

    @Test
    public void anItemIsMarkedToBuyThenGotAndTheMarksExcludeEachOther() {
        ShoppingDetailActivity screen = openCategory(1).get();
        assertEquals("QUẦN ÁO CHO BÉ", screen.lblTitle.getText().toString());
        // a section row, then the two built-in items of the category
        assertEquals(3, screen.listView.getCount());
        View first = row(screen, 1);
        // Position 0 is a section row, and each item title carries its quantity in parentheses.
        assertEquals("Bộ quần áo sơ sinh (5)", ((TextView) first.findViewById(R.id.lblTitle)).getText().toString());
        assertEquals("Tác dụng: Giữ ấm cho bé", ((TextView) first.findViewById(R.id.lblDes)).getText().toString());

        first.findViewById(R.id.btnBuy).performClick();
        assertEquals(1, DbQueries.findShopItem(3).toBuy);
        // The row is rebuilt before every tap so the buttons reflect the last saved marks.
        row(screen, 1).findViewById(R.id.btnGot).performClick();
        assertEquals(1, DbQueries.findShopItem(3).gotIt);
        assertEquals(0, DbQueries.findShopItem(3).toBuy);
        // Marking to buy clears gotIt and marking as got clears toBuy, so an item never carries
        // both marks; a second buy tap removes the mark.
        row(screen, 1).findViewById(R.id.btnBuy).performClick();
        assertEquals(1, DbQueries.findShopItem(3).toBuy);
        assertEquals(0, DbQueries.findShopItem(3).gotIt);
        row(screen, 1).findViewById(R.id.btnBuy).performClick();
        assertEquals(0, DbQueries.findShopItem(3).toBuy);
    }

    @Test
    public void anAddedItemIsUserAddedAndCanBeEditedAndDeleted() {
        ActivityController<ShoppingDetailActivity> controller = openCategory(2);
        ShoppingDetailActivity screen = controller.get();
        screen.findViewById(R.id.imageRight).performClick();
        AddItemActivity form = startedForm(screen);
        assertEquals("THÊM ĐỒ DÙNG", form.lblTitle.getText().toString());
        assertEquals(View.GONE, form.delete.getVisibility());

        form.lblRight.performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Vui lòng nhập tên đồ dùng.", shadowOf(alert).getMessage().toString());
        // Saving with no name raises an alert and leaves the table at six rows.
        assertEquals(6, new Select().from(ShopItems.class).execute().size());

        form.inputName.setText("Nhiệt kế");
        form.inputSoluong.setText("1");
        form.inputTacdung.setText("Đo nhiệt độ cho bé");
        form.lblRight.performClick();
        assertTrue(form.isFinishing());
        ShopItems added = item("Nhiệt kế");
        assertEquals(1, added.isCustom);
        // A form opened from category position 2 saves the item with type 3 and marks it as
        // custom.
        assertEquals(3, added.type);

        controller.pause().resume();
        assertEquals(4, screen.listView.getCount());
        TextView title = row(screen, 3).findViewById(R.id.lblTitle);
        assertEquals("Nhiệt kế (1)", title.getText().toString());
        // The user's own item is listed last and drawn in the pink primary color.
        assertEquals(screen.getResources().getColor(R.color.primary_color_pink), title.getCurrentTextColor());

        // a built-in item does not open for editing, the user's own does
        screen.listView.performItemClick(null, 1, 0);
        // Tapping built-in row 1 starts nothing, while tapping custom row 3 opens the form in edit
        // mode.
        assertNull(shadowOf(screen).getNextStartedActivity());
        screen.listView.performItemClick(null, 3, 0);
        AddItemActivity edit = startedForm(screen);
        assertEquals("SỬA ĐỒ DÙNG", edit.lblTitle.getText().toString());
        assertEquals("Nhiệt kế", edit.inputName.getText().toString());
        edit.inputName.setText("Nhiệt kế điện tử");
        edit.lblRight.performClick();
        // Renaming keeps the quantity stored with the item, still the string "1".
        assertEquals("1", item("Nhiệt kế điện tử").countItems);

        controller.pause().resume();
        screen.listView.performItemClick(null, 3, 0);
        AddItemActivity delete = startedForm(screen);
        delete.delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming in the dialog removes the row and closes the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogBtnCloseApp).performClick();
        assertNull(item("Nhiệt kế điện tử"));
        assertTrue(delete.isFinishing());
    }

    @Test
    public void theTypeSpinnerStartsOnTheCategoryAndMovesAnItem() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_TYPE", DbQueries.listShopTypes().get(1));
        // The intent is built by hand with the second ShopTypes and the ADD action, as the detail
        // screen would send them.
        intent.putExtra("EXTRA_ACTION", AddItemActivity.Action.ADD);
        AddItemActivity form = Robolectric.buildActivity(AddItemActivity.class, intent).setup().get();
        assertEquals(1, form.spinner.getSelectedItemPosition());
        form.spinner.setSelection(0);
        form.spinner.getOnItemSelectedListener().onItemSelected(form.spinner, null, 0, 0);
        form.inputName.setText("Kem chống rạn");
        form.lblRight.performClick();
        // Moving the spinner to position 0 saves the new item under type 1, which brings the first
        // category to three items.
        assertEquals(1, item("Kem chống rạn").type);
        ShopTypes mum = DbQueries.listShopTypes().get(0);
        assertEquals(3, DbQueries.listShopItemsByType(mum.id).size());
    }
}
