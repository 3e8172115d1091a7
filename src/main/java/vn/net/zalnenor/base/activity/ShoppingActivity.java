/*
 * Lists the shopping categories from DbQueries.listShopTypes, with a badge counting each
 * category's items. It opens ShoppingDetailActivity for a tapped category and shares the to-buy
 * list by email from the header's right button. onCreate builds the adapter once through
 * loadTypes(true). onResume also runs right after onCreate and reloads the same adapter through
 * loadTypes(false), so counts changed on the detail screen show on return. The types field is
 * replaced on each load, and item clicks index into it.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import db.query.DbQueries;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import app.util.FontManager;
import app.util.ShareIntents;

import vn.net.zalnenor.base.dbmanager.model.ShopItems;
import vn.net.zalnenor.base.dbmanager.model.ShopTypes;
import vn.net.zalnenor.base.view.CircularTextView;

public class ShoppingActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.lblTitle)
    TextView lblTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        ButterKnife.bind(this);

        setupTitleBar();
        initViews();
        setupItemClick();
        applyTitleFont();

        hideBanner();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // The banner is hidden again on every resume, not only at creation.
        hideBanner();

        refreshList();
    }

    private void initViews() {
        initList();
    }

    private void applyTitleFont() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
    }

    private void initList() {
        loadTypes(true);
    }

    private void setupTitleBar() {
        setupHeader(R.drawable.btn_back, "MUA SẮM", R.drawable.share_icon);
    }

    /**
     * Both fields are set by loadTypes, and the adapter keeps the list it was built with.
     */
    TypeAdapter adapter;
    List<ShopTypes> types;

    private void refreshList() {
        loadTypes(false);
    }

    /**
     * reCreate true builds a new adapter. false keeps the adapter and swaps its contents, clearing
     * its own list before adding the fresh query result so rows are not doubled.
     */
    private void loadTypes(boolean reCreate) {
        types = DbQueries.listShopTypes();

        if (reCreate) {
            adapter = new TypeAdapter(this, types);
            listView.setAdapter(adapter);
        } else {
            adapter.getTypes().clear();
            adapter.addAll(types);
            adapter.notifyDataSetChanged();
        }
    }

    private void setupItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ShoppingActivity.this, ShoppingDetailActivity.class);
                // Passes the tapped category itself, which ShoppingDetailActivity reads back under
                // EXTRA_DATA.
                intent.putExtra("EXTRA_DATA", types.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRightButtonClick() {
        // When no item is marked to buy, nothing is shared and the user gets a notice instead.
        if (DbQueries.countShopItemsToBuy() == 0) {
            String title = "Thông báo";
            String message = "Hiện tại danh sách mua sắm của bạn đang trống, vui lòng chọn các đồ vật cần mua và thử lại sau. Xin cảm ơn!";
            showMessage(title, message);
        } else {
            String html = buildShoppingListHtml();

            ShareIntents shareIntents = new ShareIntents(this);
            // The HTML is flattened to plain text before being used as the email body.
            shareIntents.sendEmail("Danh sách mua sắm - Cẩm Nang Bà Bầu", Html.fromHtml(html).toString(), "");
        }
    }

    /**
     * Builds one paragraph per category that has items to buy and skips the rest. Each paragraph
     * has a bold heading with the category name and a colon, then one line per item prefixed with
     * a dash.
     */
    private String buildShoppingListHtml() {
        String bodyHtml = "";

        bodyHtml += "<html><body><p><b>DANH SÁCH MUA SẮM</b></p>";

        List<ShopTypes> shopTypes = DbQueries.listShopTypes();
        for (ShopTypes shopType : shopTypes) {
            List<ShopItems> shopItems = DbQueries.listShopItemsToBuyByType(shopType.id);
            if (shopItems.size() > 0) {
                bodyHtml += String.format("<p><b>%s:</b>", shopType.name);

                for (ShopItems shopItem : shopItems) {
                    bodyHtml += String.format("<br>- %s", shopItem.name);
                }
                bodyHtml += "</p>";
            }
        }

        bodyHtml += "</html></body>";

        return bodyHtml;
    }

    /**
     * Row adapter for categories. It keeps the list handed to ArrayAdapter so loadTypes can refill
     * it.
     */
    public class TypeAdapter extends ArrayAdapter<ShopTypes> {

        private List<ShopTypes> types;
        private Context context;

        public TypeAdapter(Context context, List<ShopTypes> types) {
            super(context, 0, types);
            this.types = types;
            this.context = context;
        }

        public List<ShopTypes> getTypes() {
            return types;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShopTypes item = getItem(position);

            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.layout_item_shop_type,
                        parent, false);
            }

            final ImageView imgThumb = convertView.findViewById(R.id.imgThumb);
            // The icon comes from assets by category id, so id 3 loads Shopping/shop_type_3.png.
            ImageLoader.getInstance().displayImage(String.format("assets://Shopping/shop_type_%s.png", item.id), imgThumb);

            TextView txtName = convertView.findViewById(R.id.txtFoodName);
            txtName.setText(item.name);

            FontManager.setFont(context, FontManager.MonoFont, txtName);

            CircularTextView lblNumber = convertView.findViewById(R.id.lblNumber);
            lblNumber.setSolidColor("#e7242d");
            // Queries the database for each row as it is drawn. A count of 0 hides the badge, and
            // a count of 5 shows it with the text 5.
            int countItemsOfType = DbQueries.countShopItemsByType(item.id);
            if (countItemsOfType > 0) {
                lblNumber.setVisibility(View.VISIBLE);
                lblNumber.setText(countItemsOfType + "");
            } else {
                lblNumber.setVisibility(View.GONE);
            }
            FontManager.setFont(context, FontManager.FuturaExtended, lblNumber);

            return convertView;
        }
    }

}
