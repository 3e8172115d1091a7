/*
 * Shows the items of one shopping category, passed in under EXTRA_DATA, as a list headed by a
 * pinned section row, and lets the user mark each item as to buy or already got. Each item row has
 * two toggle buttons that save the change to the database and then rebuild the rows, so after a
 * tap an item never has both flags set. The header's right button opens AddItemActivity to add an
 * item, and tapping a custom item opens it there for update. Rows are rebuilt from DbQueries on
 * every resume, so additions and edits show on return.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import db.query.DbQueries;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.FontManager;

import vn.net.zalnenor.base.dbmanager.model.ShopItems;
import vn.net.zalnenor.base.dbmanager.model.ShopTypes;
import vn.net.zalnenor.base.view.PinnedSectionListView;

public class ShoppingDetailActivity extends BaseActivity {

    @BindView(R.id.lblTitle)
    TextView lblTitle;

    @BindView(R.id.listView)
    PinnedSectionListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list2);
        ButterKnife.bind(this);

        // readExtras must run first, because setupActionBar uses type.name and loadRows uses
        // type.id.
        readExtras();
        setupActionBar();
        initViews();
        setupItemClick();
        applyTitleFont();
    }

    /**
     * rows is replaced on each load and item clicks index it. adapter keeps the list it was
     * created with and is refilled in place.
     */
    ShoppingDetailActivity.DetailAdapter adapter;
    List<DetailRow> rows;

    ShopTypes type;

    @Override
    public void onResume() {
        super.onResume();

        // Also runs right after onCreate, so the rows built there are rebuilt once more. It picks
        // up items added or edited in AddItemActivity.
        refreshRows();

        hideBanner();
    }

    @Override
    public void onRightButtonClick() {
        Intent intent = new Intent(this, AddItemActivity.class);
        intent.putExtra("EXTRA_TYPE", type);
        // ADD mode, with the current category as the target type.
        intent.putExtra("EXTRA_ACTION", AddItemActivity.Action.ADD);
        startActivity(intent);
    }

    private void readExtras() {
        if (getIntent().getExtras() != null) {
            type = (ShopTypes) getIntent().getSerializableExtra("EXTRA_DATA");
        }
    }

    private void setupActionBar() {
        setupHeader(R.drawable.btn_back, type.name.toUpperCase(), R.drawable.icon_add);
        listView.setShadowVisible(false);
    }

    private void loadRows(boolean reCreate) {
        // Index 0 is always a section row of type 1. Item rows of type 0 follow in the order
        // DbQueries returns them, so item k of the query sits at position k+1.
        rows = new ArrayList<>();
        rows.add(new DetailRow(1, "Section"));

        List<ShopItems> items = DbQueries.listShopItemsByType(type.id);
        for (ShopItems shopItem : items) {
            rows.add(new DetailRow(0, shopItem));
        }

        // false refills the existing adapter after clearing its list, which avoids duplicating
        // rows.
        if (reCreate) {
            adapter = new DetailAdapter(this, rows);
            listView.setAdapter(adapter);
        } else {
            adapter.getRows().clear();
            adapter.addAll(rows);
            adapter.notifyDataSetChanged();
        }
    }

    private void refreshRows() {
        loadRows(false);
    }


    private void setupItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Section rows carry no item and are skipped. Items with isCustom other than 1
                // ignore taps.
                if (1 != rows.get(position).viewType) {
                    if (1 == rows.get(position).item.isCustom) {
                        Intent intent = new Intent(ShoppingDetailActivity.this, AddItemActivity.class);
                        // UPDATE mode carries the tapped item as well as its category.
                        intent.putExtra("EXTRA_ACTION", AddItemActivity.Action.UPDATE);
                        intent.putExtra("EXTRA_TYPE", type);
                        intent.putExtra("EXTRA_ITEM", rows.get(position).item);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void initViews() {
        initList();
    }

    private void applyTitleFont() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
    }

    private void initList() {
        loadRows(true);
    }

    /**
     * Adapter for the mixed list. Type 1 rows are section headers that PinnedSectionListView keeps
     * pinned while scrolling, and type 0 rows are items.
     */
    public class DetailAdapter extends ArrayAdapter<DetailRow>
            implements PinnedSectionListView.PinnedSectionListAdapter {

        private Context context;
        private List<DetailRow> rows;

        public DetailAdapter(Context context, List<DetailRow> rows) {
            super(context, 0, rows);
            this.rows = rows;
            this.context = context;
        }

        public List<DetailRow> getRows() {
            return rows;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types match viewType 0 and 1. The list therefore only recycles a cell into
            // a row of the same kind, and each branch of getView receives a convertView of its own
            // layout.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            DetailRow row = getItem(position);
            return row.viewType;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DetailRow row = getItem(position);

            if (row.viewType == 0) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(
                            R.layout.layout_item_shop_item,
                            parent, false);
                }

                // Button images reflect the flags of the row's copy, which was read when rows were
                // last built.
                ImageView btnBuy = convertView.findViewById(R.id.btnBuy);
                if (row.item.toBuy == 0) {
                    btnBuy.setImageResource(R.drawable.tobuy_0);
                } else {
                    btnBuy.setImageResource(R.drawable.tobuy_1);
                }
                btnBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reloads the item from the database by id rather than using the row's
                        // copy, so the toggle starts from the stored state.
                        ShopItems dbItem = DbQueries.findShopItem(row.item.id);
                        // clear the stored "got it" flag, then toggle the stored "to buy" flag
                        if (1 == dbItem.gotIt) {
                            dbItem.gotIt = 0;
                        }

                        // With gotIt now 0, this is 1 minus toBuy. Stored toBuy 0 and gotIt 1
                        // becomes toBuy 1 and gotIt 0, and stored toBuy 1 becomes 0.
                        dbItem.toBuy = (1 - dbItem.toBuy) - dbItem.gotIt;

                        dbItem.save();
                        // Rebuilds every row so both button images reflect the saved flags.
                        refreshRows();
                    }
                });

                ImageView btnGot = convertView.findViewById(R.id.btnGot);
                if (row.item.gotIt == 0) {
                    btnGot.setImageResource(R.drawable.got_it_0);
                } else {
                    btnGot.setImageResource(R.drawable.got_it_1);
                }
                btnGot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same reload by id as the buy button, so the toggle works on the stored
                        // flags.
                        ShopItems dbItem = DbQueries.findShopItem(row.item.id);

                        // clear the stored "to buy" flag, then toggle the stored "got it" flag
                        if (1 == dbItem.toBuy) {
                            dbItem.toBuy = 0;
                        }

                        // With toBuy now 0, this is 1 minus gotIt. Stored toBuy 1 and gotIt 0
                        // becomes gotIt 1 and toBuy 0, and stored gotIt 1 becomes 0.
                        dbItem.gotIt = (1 - dbItem.toBuy) - dbItem.gotIt;

                        dbItem.save();
                        refreshRows();
                    }
                });

                TextView lblTitle = convertView.findViewById(R.id.lblTitle);
                // Shows name and count, so name Bottle with countItems 2 displays Bottle (2).
                lblTitle.setText(String.format("%s (%s)", row.item.name, row.item.countItems));

                // Custom items get the pink title color, and these are the same items that open
                // for editing on tap.
                if (1 == row.item.isCustom) {
                    lblTitle.setTextColor(getResources().getColor(R.color.primary_color_pink));
                } else {
                    lblTitle.setTextColor(getResources().getColor(R.color.primary_color_green_text));
                }

                FontManager.setFont(context, FontManager.MonoFont, lblTitle);

                TextView lblDes = convertView.findViewById(R.id.lblDes);
                lblDes.setText(String.format("Tác dụng: %s", row.item.description));
                FontManager.setFont(context, FontManager.MonoFont, lblDes);
            } else {
                // Section rows inflate the header layout and only restyle its fonts.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(
                            R.layout.layout_item_shop_item_header,
                            parent, false);
                }

                FontManager.applyFont(getContext(), convertView.findViewById(R.id.rlItem), FontManager.MonoFont);
            }

            return convertView;
        }
    }

    /**
     * One list row. viewType 1 rows use header and viewType 0 rows use item, while the other field
     * stays null.
     */
    public static class DetailRow implements Serializable {
        public int viewType;    //0: Item, 1: Section
        public String header;   //if viewType=Section
        public ShopItems item;  //if viewType=Item

        public DetailRow(int viewType, ShopItems item) {
            this.viewType = viewType;
            this.item = item;
        }

        public DetailRow(int viewType, String header) {
            this.viewType = viewType;
            this.header = header;
        }
    }
}
