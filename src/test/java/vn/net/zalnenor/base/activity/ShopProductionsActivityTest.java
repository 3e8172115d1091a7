/*
 * Tests ShopProductionsActivity's product grid. The grid is filtered by the search box and by the
 * type spinner inside btn_order, and tapping a product opens WebviewActivity with that product.
 * label reads a product's name from a new adapter view.
 */
package vn.net.zalnenor.base.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vn.net.zalnenor.base.dbmanager.model.ShopProducts;

@RunWith(RobolectricTestRunner.class)
public class ShopProductionsActivityTest {

    private String label(ShopProductionsActivity screen, int position) {
        return ((TextView) screen.adapter.getView(position, null, screen.mGridView).findViewById(R.id.label)).getText().toString();
    }

    @Test
    public void productsOfTheChosenTypeAreSearchedAndOpenTheShopPage() {
        ShopProductionsActivity screen = Robolectric.buildActivity(ShopProductionsActivity.class).setup().get();
        // The first type lists two products.
        assertEquals(2, screen.mGridView.getCount());
        assertEquals("Váy bầu", label(screen, 0));

        screen.inputSearch.setText("gối");
        // Typing filters at once and matches regardless of letter case, so "gối" keeps only "Gối
        // bầu".
        assertEquals(1, screen.mGridView.getCount());
        assertEquals("Gối bầu", label(screen, 0));
        screen.findViewById(R.id.btn_clear).performClick();
        // After btn_clear, the full list comes back only once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, screen.mGridView.getCount());

        Spinner types = screen.btn_order.findViewById(R.id.spinner);
        assertEquals("Đồ cho bé", types.getAdapter().getItem(1));
        types.setSelection(1);
        // setSelection does not call the listener here, so the test calls it to switch the grid to
        // the second type.
        types.getOnItemSelectedListener().onItemSelected(types, null, 1, 1);
        assertEquals(2, screen.mGridView.getCount());
        assertEquals("Xe đẩy", label(screen, 0));

        // A tap at position 1 with no view sends the second product of that type under the key
        // TAG_SHOP_PRODUCTION, with EXTRA_TAG naming the same key.
        screen.mGridView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("TAG_SHOP_PRODUCTION", intent.getStringExtra("EXTRA_TAG"));
        assertEquals("Nôi em bé", ((ShopProducts) intent.getSerializableExtra("TAG_SHOP_PRODUCTION")).pName);
    }
}
