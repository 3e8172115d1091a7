/*
 * Robolectric tests cover the baby-name screens: the category list, a language's list with gender
 * and sort buttons, and the favourites list with its add form and edit mode. The expected texts
 * come from the name data the store holds at start, for example three boy names and three girl
 * names in the Vietnamese category. Favourites are the isFavourite flag on Names rows, read back
 * through saved and DbQueries, so a mark set on one screen shows on another. tap is shared with
 * other test classes.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.net.zalnenor.base.activity.ArticleActivityTest.click;
import static vn.net.zalnenor.base.activity.ArticleActivityTest.row;
import static vn.net.zalnenor.base.activity.ArticleActivityTest.text;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.activeandroid.query.Select;
import com.h2team.android.camnangbabau.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import db.query.DbQueries;
import vn.net.zalnenor.base.dbmanager.model.NameCates;
import vn.net.zalnenor.base.dbmanager.model.Names;

@RunWith(RobolectricTestRunner.class)
public class NamesActivityTest {

    /**
     * Builds each row through ArticleActivityTest.row and reads its label, so every adapter item
     * is covered, not just the rows laid out on screen.
     */
    private static List<String> shown(ListView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView text = row(list, i).findViewById(textId);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    /**
     * Delegates to PaymentActivityTest.click, which idles the looper after the click so that the
     * next tap is taken too.
     */
    static void tap(android.app.Activity screen, int id) {
        PaymentActivityTest.click(screen.findViewById(id));
    }

    /**
     * Matches the exact name; executeSingle yields null when no row matches, which the empty-name
     * check relies on.
     */
    private static Names saved(String name) {
        return (Names) new Select().from(Names.class).where("name = ?", name).executeSingle();
    }

    @Test
    public void theCategoriesOpenALanguageOrTheFavourites() {
        NamesActivity screen = Robolectric.buildActivity(NamesActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        assertEquals("CHỌN TÊN CHO BÉ", text(screen.getWindow().getDecorView(), R.id.lblTitle));
        assertEquals("[Tên đã chọn, Tên tiếng Việt, Tên tiếng Anh]", shown(list, R.id.txtFoodName).toString());

        // Row 1 is the Vietnamese category; the started intent carries its NameCates object
        // serialized in EXTRA_LANG.
        Intent names = click(screen, list, 1);
        assertEquals(NamesOfLangActivity.class.getName(), names.getComponent().getClassName());
        assertEquals("vi", ((NameCates) names.getSerializableExtra("EXTRA_LANG")).lang);
        assertEquals(FavoriteNamesActivity.class.getName(), click(screen, list, 0).getComponent().getClassName());
    }

    @Test
    public void aLanguageListsBoysOrGirlsByNumberOrByNameAndMarksFavourites() {
        // Index 1 of listNameCates is the same Vietnamese category as row 1 on the category
        // screen.
        Intent intent = new Intent().putExtra("EXTRA_LANG", DbQueries.listNameCates().get(1));
        NamesOfLangActivity screen = Robolectric.buildActivity(NamesOfLangActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        assertEquals("TÊN TIẾNG VIỆT", text(screen.getWindow().getDecorView(), R.id.lblTitle));
        // By default boys are numbered in stored order. button2 sorts them alphabetically, button4
        // shows girls alphabetically, button1 numbers the girls, and button3 returns to numbered
        // boys.
        assertEquals("[1. Minh, 2. An, 3. Bảo]", shown(list, R.id.txtFoodName).toString());
        tap(screen, R.id.button2);
        assertEquals("[An, Bảo, Minh]", shown(list, R.id.txtFoodName).toString());
        tap(screen, R.id.button4);
        assertEquals("[Châu, Lan, Mai]", shown(list, R.id.txtFoodName).toString());
        tap(screen, R.id.button1);
        assertEquals("[1. Mai, 2. Châu, 3. Lan]", shown(list, R.id.txtFoodName).toString());
        tap(screen, R.id.button3);
        assertEquals("[1. Minh, 2. An, 3. Bảo]", shown(list, R.id.txtFoodName).toString());

        // a tap marks the name as a favourite, a second tap unmarks it
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals(1, saved("An").isFavourite);
        assertEquals("An", DbQueries.listFavoriteNames(true).get(0).name);
        list.performItemClick(row(list, 1), 1, 1);
        assertEquals(0, saved("An").isFavourite);
        assertTrue(DbQueries.listFavoriteNames(true).isEmpty());
    }

    @Test
    public void favouritesAreAddedByGenderAndRemovedInEditMode() {
        FavoriteNamesActivity favourites = Robolectric.buildActivity(FavoriteNamesActivity.class).setup().get();
        ListView list = favourites.findViewById(R.id.listView);
        assertEquals("[Tên Bé Gái, Tên Bé Trai]", shown(list, R.id.txtFoodName).toString());
        // The highlight on the girl header row opens the add form.
        row(list, 0).findViewById(R.id.item_hightlight).performClick();
        Intent add = shadowOf(favourites).getNextStartedActivity();
        assertEquals(AddNameActivity.class.getName(), add.getComponent().getClassName());

        // the girl header opens the form on "girl"; an empty name gets the alert and saves nothing
        AddNameActivity form = Robolectric.buildActivity(AddNameActivity.class, add).setup().get();
        // Opened from the girl header, the form starts on radio2, and the saved name gets gender
        // 1.
        assertEquals(R.id.radio2, ((android.widget.RadioGroup) form.findViewById(R.id.radio)).getCheckedRadioButtonId());
        form.findViewById(R.id.lblRight).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Tên em bé không được để trống.", shadowOf(alert).getMessage().toString());
        // No row with an empty name exists, so the blank form saved nothing.
        assertNull(saved(""));
        ((TextView) form.findViewById(R.id.inputName)).setText("Hoa");
        form.findViewById(R.id.lblRight).performClick();
        assertTrue(form.isFinishing());
        assertEquals(1, saved("Hoa").gender);

        // a language name marked elsewhere also shows, under the boys
        Names an = saved("An");
        an.isFavourite = 1;
        an.save();
        favourites = Robolectric.buildActivity(FavoriteNamesActivity.class).setup().get();
        list = favourites.findViewById(R.id.listView);
        assertEquals("[Tên Bé Gái, Hoa, Tên Bé Trai, An]", shown(list, R.id.txtFoodName).toString());
        // Outside edit mode the highlight control is hidden on name rows.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_hightlight).getVisibility());

        // edit mode: the added name is deleted, the language name only loses its mark
        favourites.findViewById(R.id.lblRight).performClick();
        assertEquals("Xong", text(favourites.getWindow().getDecorView(), R.id.lblRight));
        // Removing Hoa at row 1 shortens the list to [girls, boys, An], so An is now at row 2.
        row(list, 1).findViewById(R.id.item_hightlight).performClick();
        row(list, 2).findViewById(R.id.item_hightlight).performClick();
        assertEquals("[Tên Bé Gái, Tên Bé Trai]", shown(list, R.id.txtFoodName).toString());
        assertNull(saved("Hoa"));
        assertEquals(0, saved("An").isFavourite);
        favourites.findViewById(R.id.lblRight).performClick();
        assertEquals("Sửa", text(favourites.getWindow().getDecorView(), R.id.lblRight));
    }
}
