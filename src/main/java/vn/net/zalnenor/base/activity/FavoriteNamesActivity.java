/*
 * Shows the saved favorite names as a list. A pinned header sits before the girl names and another
 * before the boy names, and both groups are read from DbQueries each time the list is built.
 * onCreate builds the row list and creates the adapter once. onResume and the edit toggle then
 * rebuild the rows and push them into that same adapter. In edit mode each name row shows an icon
 * that removes the name and rebuilds the list. Each header's icon opens AddNameActivity: the first
 * header for a girl, the other for a boy.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.util.FontManager;

import db.query.DbQueries;

import vn.net.zalnenor.base.dbmanager.model.Names;
import vn.net.zalnenor.base.view.PinnedSectionListView;

public class FavoriteNamesActivity extends BaseActivity {
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.lblRight)
    TextView lblRight;
    @BindView(R.id.listView)
    PinnedSectionListView listView;

    /**
     * Replaced by a new list on every build. After a refresh the adapter keeps the list it was
     * created with and copies the new rows into it, so this field and the adapter's list hold the
     * same rows but are different objects.
     */
    List<FavoriteNameItem> items;
    FavoriteNamesAdapter adapter;

    /**
     * Read by the adapter each time a row is bound. Only onRightButtonClick changes it, and that call
     * rebinds every row.
     */
    boolean editMode = false;

    // viewType 0 is a name row, 1 is a section header
    public static class FavoriteNameItem implements Serializable {
        public int viewType;
        public String headerTitle;
        public Names name;

        public FavoriteNameItem(int viewType, Names name) {
            super();
            this.viewType = viewType;
            this.name = name;
        }

        public FavoriteNameItem(int viewType, String headerTitle) {
            super();
            this.viewType = viewType;
            this.headerTitle = headerTitle;
        }
    }

    /**
     * Rows come in two kinds, with headers (viewType 1) pinned by PinnedSectionListView. The
     * getView branches assume a recycled view was inflated for the same kind of row.
     */
    public class FavoriteNamesAdapter extends ArrayAdapter<FavoriteNameItem> implements PinnedSectionListView.PinnedSectionListAdapter {
        private List<FavoriteNameItem> items;
        private Context context;

        public FavoriteNamesAdapter(Context context, List<FavoriteNameItem> items) {
            super(context, 0, items);
            this.items = items;
            this.context = context;
        }

        public List<FavoriteNameItem> getItems() {
            return items;
        }

        @Override
        public int getItemViewType(int position) {
            FavoriteNameItem item = getItem(position);
            // The stored viewType is used directly as the ListView type, so it must stay within 0
            // and 1 to fit getViewTypeCount.
            return item.viewType;
        }

        @Override
        public int getViewTypeCount() {
            // Must equal the number of distinct viewType values. ListView only hands a convertView
            // to rows of the same type, which is what lets each getView branch reuse the view
            // without checking its layout.
            return 2;
        }

        // Header rows stay pinned
        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return 1 == viewType;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final FavoriteNameItem item = getItem(position);
            if (item.viewType == 0)
                {if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_names_item, parent, false);
                }
                // Visibility is set on every bind because a row bound during edit mode can be
                // recycled after edit mode ends. In edit mode the listener is replaced each bind
                // so it captures this row's item.
                final ImageView highlightView = convertView.findViewById(R.id.item_hightlight);

                if (editMode) {
                    highlightView.setVisibility(View.VISIBLE);
                    highlightView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The record is looked up again by id, and the change is applied to
                            // what DbQueries returns rather than to the Names held in the row.
                            Names favoriteName = DbQueries.findName(item.name.id);
                            // A record of lang "favorite" is deleted outright. Any other record is
                            // kept and only has its favorite flag cleared.
                            if ("favorite".equals(favoriteName.lang))
                                favoriteName.delete();
                            else {
                                favoriteName.isFavourite = 0;
                                favoriteName.save();
                            }
                            // Re-reads both favorite lists, so the removed name drops out and
                            // every row is rebound.
                            refreshList();
                        }
                    });
                } else
                    highlightView.setVisibility(View.GONE);
                TextView txtFoodName = convertView.findViewById(R.id.txtFoodName);
                txtFoodName.setText(item.name.name);
                FontManager.setFont(context, FontManager.MonoFont, txtFoodName);}
            else
            {if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_names_header, parent, false);
            }
                final ImageView highlightView = convertView.findViewById(R.id.item_hightlight);

                final ImageView imgThumb = convertView.findViewById(R.id.itemThum);
                final TextView txtFoodName = convertView.findViewById(R.id.txtFoodName);
                txtFoodName.setText(item.headerTitle);
                FontManager.setFont(context, FontManager.MonoFont, txtFoodName);

                // buildNameList always adds the girl header first, so position 0 is the girl
                // header. The boy header comes after all girl rows, so any other header position
                // is the boy one.
                if (position == 0) {
                    imgThumb.setImageResource(R.drawable.girl_icon);
                    highlightView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(FavoriteNamesActivity.this, AddNameActivity.class);
                            intent.putExtra("EXTRA_IS_BOY", false);
                            startActivity(intent);
                        }
                    });
                } else {
                    imgThumb.setImageResource(R.drawable.boy_icon);
                    highlightView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(FavoriteNamesActivity.this, AddNameActivity.class);
                            intent.putExtra("EXTRA_IS_BOY", true);
                            startActivity(intent);
                        }
                    });
                }
            }




            return convertView;
        }
    }

    private void initPlaceholder() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_name);
        // Binding must come before initData, because rebuildList calls setAdapter on listView.
        ButterKnife.bind(this);

        initData();
        setupToolbar();
        initPlaceholder();
        applyFonts();

        finishSetup();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Depends on onCreate having already created the adapter. Reloading here lets changes made
        // while another screen was on top show up on return.
        refreshList();
    }

    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(this, FontManager.FuturaExtended, lblRight);
    }

    private void initData() {
        rebuildList();
    }

    /**
     * With createNew true, a new adapter is made over the fresh list and attached. With false, the
     * existing adapter's contents are replaced. Example: two girl names and one boy name give five
     * rows, with headers at positions 0 and 3 and names at 1, 2 and 4.
     */
    private void buildNameList(boolean createNew) {
        items = new ArrayList<>();

        items.add(new FavoriteNameItem(1, "Tên Bé Gái"));

        List<Names> girlNames = DbQueries.listFavoriteNames(false);
        for (Names name : girlNames)
            items.add(new FavoriteNameItem(0, name));

        items.add(new FavoriteNameItem(1, "Tên Bé Trai"));

        List<Names> boyNames = DbQueries.listFavoriteNames(true);
        for (Names name : boyNames)
            items.add(new FavoriteNameItem(0, name));


        if (createNew) {
            adapter = new FavoriteNamesAdapter(this, items);
            listView.setAdapter(adapter);
        } else {
            // Clearing the adapter's own backing list first means addAll replaces the rows instead
            // of appending to the old ones.
            adapter.getItems().clear();
            adapter.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    private void rebuildList() {
        buildNameList(true);
    }

    private void refreshList() {
        buildNameList(false);
    }

    private void setupToolbar() {
        setupHeader(R.drawable.btn_back, "TÊN ĐÃ CHỌN",
                "Sửa");
        listView.setShadowVisible(false);

    }

    @Override
    public void onRightButtonClick() {
        // The right label shows the action that leaves the current mode. Refreshing rebinds every
        // row, so the remove icons appear or hide at once.
        editMode = !editMode;
        if (editMode)
            lblRight.setText("Xong");
        else
            lblRight.setText("Sửa");
        refreshList();
    }
}
