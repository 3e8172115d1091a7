/*
 * Lists the names for one category's language and lets the user mark favourites by tapping a row.
 * The category arrives as the EXTRA_LANG extra, and its lang plus the flags numbered and
 * sortByName form the query in DbQueries.findNamesByLang. Each of the four buttons sets one flag
 * and re-queries, and a tap flips isFavourite on the stored row and re-queries the same way.
 * numbered also makes NameAdapter prefix each row with its position.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import java.util.List;

import db.query.DbQueries;

import app.util.FontManager;

import vn.net.zalnenor.base.dbmanager.model.NameCates;
import vn.net.zalnenor.base.dbmanager.model.Names;

public class NamesOfLangActivity extends BaseActivity {

    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.segment)
    LinearLayout segment;

    NameCates category;
    List<Names> names;
    NameAdapter adapter;
    /**
     * Both flags go to the query on every load; numbered is also read by getView for the row
     * prefix.
     */
    boolean numbered = true;
    boolean sortByName = true;

    private void setupItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row is fetched again by id so the change is saved on the stored record, and
                // the list is then re-queried to show the new icon.
                Names name = DbQueries.findName(names.get(position).id);
                // Assumes isFavourite is 0 or 1. This swaps 0 and 1.
                name.isFavourite = 1 - name.isFavourite;
                name.save();
                refreshNames();
            }
        });
    }

    private void initList() {
        loadNames();
    }

    private void applyTextStyles() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.applyFont(this, segment, FontManager.FuturaExtended);
    }

    private void loadNames() {
        names = DbQueries.findNamesByLang(category.lang, sortByName, numbered);
        adapter = new NameAdapter(this, names);
        listView.setAdapter(adapter);
    }

    private void readExtras() {
        // Without extras category stays null and setupToolbar fails on category.name, so the
        // screen must be started with EXTRA_LANG, as NamesActivity does.
        if (getIntent().getExtras() != null)
            category = (NameCates) getIntent().getSerializableExtra("EXTRA_LANG");
    }

    private void setupToolbar() {
        setupHeader(R.drawable.btn_back, category.name.toUpperCase(), 0);
    }

    private void refreshNames() {
        names = DbQueries.findNamesByLang(category.lang, sortByName, numbered);
        // The adapter's list is the one it was constructed with, which ArrayAdapter also uses as
        // its item store, so clearing it and adding the new query result swaps the rows in place.
        adapter.getNames().clear();
        adapter.addAll(names);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.button1)
    public void button1() {
        numbered = true;
        refreshNames();
    }

    @OnClick(R.id.button2)
    public void button2() {
        numbered = false;
        refreshNames();
    }

    @OnClick(R.id.button3)
    public void button3() {
        sortByName = true;
        refreshNames();
    }

    @OnClick(R.id.button4)
    public void button4() {
        sortByName = false;
        refreshNames();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_name);
        ButterKnife.bind(this);
        // readExtras must run before setupToolbar and initList, which both read category.
        readExtras();
        setupToolbar();
        initList();
        setupItemClick();
        applyTextStyles();
    }

    @Override
    protected void onResume() {
        super.onResume();
        finishSetup();
    }

    public class NameAdapter extends ArrayAdapter<Names> {

        private List<Names> names;
        private Context context;

        public NameAdapter(Context context, List<Names> names) {
            super(context, 0, names);
            this.names = names;
            this.context = context;
        }

        public List<Names> getNames() {
            return names;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Names item = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_item_names, parent, false);
            }
            ImageView hightlight = convertView.findViewById(R.id.item_hightlight);
            TextView txtName = convertView.findViewById(R.id.txtFoodName);
            // With numbering on, the first row reads "1. " followed by the name; the number comes
            // from the row position, not from the data.
            txtName.setText(numbered ? (position + 1) + ". " + item.name : item.name);
            // Any isFavourite value other than 1 shows the unselected icon.
            if (1 == item.isFavourite) {
                hightlight.setImageResource(R.drawable.name_select_1);
            } else {
                hightlight.setImageResource(R.drawable.name_select_0);
            }
            FontManager.setFont(context, FontManager.MonoFont, txtName);

            return convertView;
        }
    }
}
