/*
 * Shows a searchable grid of shop products filtered by a product type chosen in a spinner, and
 * opens a tapped product in WebviewActivity. onCreate binds the views and then runs setupAll,
 * which sets the type to 1, fills the spinner from DbQueries.listTypes, loads the first grid and
 * attaches the click handler. typeId and products are shared by all of these steps. Each reload,
 * whether from typing in the search box or from a spinner pick, queries
 * DbQueries.searchShopProducts with the current typeId and keyword. It then copies the result into
 * the adapter's own list, so products matches what the grid shows when a tap is handled.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.h2team.android.camnangbabau.R;

import db.query.DbQueries;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import listeners.SpinnerSelectionListener;

import app.util.FontManager;

import vn.net.zalnenor.base.dbmanager.model.ShopProducts;
import vn.net.zalnenor.base.dbmanager.model.Types;
import vn.net.zalnenor.base.view.spinner.OxSpinner;

public class ShopProductionsActivity extends BaseActivity {

    @BindView(R.id.gridView)
    GridView mGridView;

    @BindView(R.id.input_search)
    EditText inputSearch;

    @BindView(R.id.top_control)
    LinearLayout top_control;

    @BindView(R.id.btn_order)
    OxSpinner btn_order;

    @Override
    public void onRightButtonClick() {

    }

    /**
     * Created once in loadProducts and then refilled in place by changeKeyword.
     */
    ProductAdapter adapter;

    /**
     * typeId is reset before loadProducts so the first grid shows type 1 with an empty keyword.
     * The click handler and fonts are applied once the grid has its adapter.
     */
    protected void setupAll() {
        resetTypeId();
        setupOrderSpinner();
        loadProducts();
        setupGridClick();
        setupFonts();
    }

    private void setupFonts() {
        FontManager.setFont(this, FontManager.MonoFont, findViewById(R.id.lblTitle));
        FontManager.applyFont(this, findViewById(R.id.bottom_control), FontManager.MonoFont);
    }

    private void setupGridClick() {
        // Hides the soft keyboard once during setup, before grid taps are wired to
        // openProductDetail.
        hideKeyboard();

        mGridView.setOnItemClickListener((parent, view, position, id) ->
                openProductDetail(parent, view, position, id));
    }

    /**
     * Product type used by every search query. It starts at 1 and is set by the spinner as
     * position plus one.
     */
    int typeId = 1;

    private void resetTypeId() {
        typeId = 1;
    }

    private void setupOrderSpinner() {
        setupHeader(R.drawable.btn_back, "SHOP BẦU BON BON", 0);

        // Spinner entries are the type names in the order DbQueries.listTypes returns them.
        ArrayList<String> list = new ArrayList<>();
        List<Types> items = DbQueries.listTypes();
        for (Types item : items) {
            list.add(item.tName);
        }

        btn_order.bindData(list, "", this);
        btn_order.setOnSelected(new SpinnerSelectionListener() {

            @Override
            public void onSelected(int position, String value) {
                // Position 0 maps to type 1 and position 2 maps to type 3.
                typeId = position + 1;    //type No
                // Reloads with the keyword in the search box.
                changeKeyword(inputSearch.getText());
                // Marks the chosen entry in the spinner's own adapter after the grid has been
                // reloaded.
                btn_order.adapter.setSelectedPosition(position);
            }
        });
    }

    private void loadProducts() {
        // The first load uses an empty keyword, and the returned list becomes both the products
        // field and the adapter's backing list.
        products = DbQueries.searchShopProducts(typeId, "");

        adapter = new ProductAdapter(this, products);
        mGridView.setAdapter(adapter);
    }

    /**
     * Runs on every edit of the search box and on each spinner pick, using the adapter that
     * loadProducts created.
     */
    @OnTextChanged(R.id.input_search)
    public void changeKeyword(CharSequence text) {
        products = DbQueries.searchShopProducts(typeId, text.toString());
        // The grid keeps the same adapter, whose list is cleared and refilled with the new result
        // before notifyDataSetChanged redraws the cells. products now holds the same rows in the
        // same order, so grid positions index it directly.
        adapter.getProducts().clear();
        adapter.getProducts().addAll(products);
        adapter.notifyDataSetChanged();
    }

    private void openProductDetail(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, WebviewActivity.class);
        // position indexes products, which mirrors the adapter's list after every reload.
        intent.putExtra("TAG_SHOP_PRODUCTION", products.get(position));
        // The product is stored under TAG_SHOP_PRODUCTION, and EXTRA_TAG carries that key name as
        // its value.
        intent.putExtra("EXTRA_TAG", "TAG_SHOP_PRODUCTION");
        startActivity(intent);
    }

    private List<ShopProducts> products;

    @OnClick(R.id.btn_clear)
    public void clearSearch() {
        // Clearing the text fires the text watcher, so the grid reloads with an empty keyword for
        // the current type.
        inputSearch.getText().clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_productions);
        // Binding must come before setupAll because every setup step uses the bound views.
        ButterKnife.bind(this);

        setupAll();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Grid adapter for products. It keeps a reference to the list given to ArrayAdapter so the
     * activity can refill it in place.
     */
    class ProductAdapter extends ArrayAdapter<ShopProducts> {

        private List<ShopProducts> products;

        public ProductAdapter(Context context, List<ShopProducts> products) {
            // Resource id 0 because getView inflates its own cell layout.
            super(context, 0, products);
            this.products = products;
        }

        public List<ShopProducts> getProducts() {
            return products;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShopProducts product = getItem(position);

            // Recycled cells are reused, and only a new cell inflates the layout.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_girdview_item_production, parent, false);
            }

            TextView label = convertView.findViewById(R.id.label);
            label.setText(product.pName);

            final ImageView imgThumbnail = convertView.findViewById(R.id.imgThumbnail);
            // The thumbnail is read from the app's assets by product id, so id 7 loads
            // BonBonImages/1_shop_product_7.jpg. Only a completed load switches the scale type to
            // FIT_CENTER.
            ImageLoader.getInstance().displayImage(String.format("assets://BonBonImages/1_shop_product_%s.jpg", product.id), imgThumbnail, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    imgThumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });


            // The font is applied on every bind so recycled and new cells look the same.
            FontManager.applyFont(ShopProductionsActivity.this, convertView, FontManager.MonoFont);

            return convertView;
        }
    }


}
