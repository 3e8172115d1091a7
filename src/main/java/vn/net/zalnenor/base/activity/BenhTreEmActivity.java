/*
 * Lists children's illnesses from DbQueries.searchBenhTreEm and narrows the list as the user
 * types. search is the single path for this. It replaces items and rebuilds the adapter from their
 * names in the same order, so a list position always indexes the current items. The text watcher
 * calls search after every edit, and onCreate calls it once with an empty query so the list is
 * filled before any typing.
 */
package vn.net.zalnenor.base.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.h2team.android.camnangbabau.R;

import java.util.ArrayList;
import java.util.List;

import db.query.DbQueries;

import vn.net.zalnenor.base.dbmanager.model.BenhTreEm;

/**
 * Children's illnesses: the list follows the name typed in the search box, and a tap shows that
 * illness's content.
 */
public class BenhTreEmActivity extends BaseActivity {
    EditText inputSearch;
    ListView listView;
    List<BenhTreEm> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benh_tre_em);
        setupHeader(R.drawable.btn_back, "BỆNH TRẺ EM", 0);
        inputSearch = findViewById(R.id.inputSearch);
        listView = findViewById(R.id.listView);
        inputSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit with the whole current text, so each keystroke triggers a
                // new query.
                search(s.toString());
            }
        });
        // position indexes items directly, because the adapter's names were built from that same
        // list in the same order.
        listView.setOnItemClickListener((parent, view, position, id) ->
                showMessage(items.get(position).name, items.get(position).content));
        search("");
    }

    private void search(String query) {
        items = DbQueries.searchBenhTreEm(query);
        List<String> names = new ArrayList<>();
        for (BenhTreEm item : items) {
            names.add(item.name);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }
}
