/*
 * Shows a two-row list of measurement units and saves the row the user taps. onCreate inflates the
 * layout, binds views with ButterKnife, fills the list through UnitAdapter, attaches listeners and
 * applies the mono font. Tapping a row stores its position as the weight unit in PurchaseManager
 * and goes back. The cancel button goes back without saving anything. UnitAdapter reads the same
 * stored value to draw a tick on the selected row.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.FontManager;
import app.util.PurchaseManager;

public class SelectUnitActivity extends BaseActivity {
    /**
     * The stored unit is the list index, so order matters: 0 means the US entry and 1 the metric
     * entry, and reordering these strings changes what saved values mean.
     */
    private static final List<String> UNIT_OPTIONS = new ArrayList<>(
            Arrays.asList("US (in, ft, oz, lb)", "Metric (mm, cm, g, kg)"));

    @BindView(R.id.listView)
    ListView mListView;
    @BindView(R.id.btnCancel)
    TextView btnCancel;

    UnitAdapter unitAdapter;

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void bindListeners() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is saved unchanged; for example, tapping the second row saves 1, and
                // the next getView ticks that row.
                PurchaseManager.getInstance(SelectUnitActivity.this).setWeightUnit(position);
                onBackPressed();
            }
        });
    }

    private void initViews() {
    }

    private void setupAdapter() {
        unitAdapter = new UnitAdapter(SelectUnitActivity.this, UNIT_OPTIONS);
        mListView.setAdapter(unitAdapter);
    }

    private void applyFonts() {
        FontManager.applyFont(this, findViewById(R.id.layoutFavouriteSelectActivity), FontManager.MonoFont);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_choise);
        // Must run after setContentView and before the steps below, because they all use the bound
        // fields.
        ButterKnife.bind(this);
        initViews();
        setupAdapter();
        bindListeners();
        applyFonts();
    }

    public class UnitAdapter extends ArrayAdapter<String> {
        private List<String> items;
        Context context;

        public UnitAdapter(Context context, List<String> items) {
            super(context, 0, items);
            this.items = items;
            this.context = context;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final String item = getItem(position);
            // A recycled row is reused without inflating again; the text and the tick image are
            // set on every call, so a reused row never keeps the previous row's tick.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_select_language, parent, false);
            }
            TextView titleView = convertView.findViewById(R.id.tvTitle);
            titleView.setText(String.format("%s", item));
            FontManager.applyFont(getContext(), convertView.findViewById(R.id.tvTitle), FontManager.MonoFont);

            final ImageView highlightView = convertView.findViewById(R.id.item_hightlight);

            // Tick the currently selected unit
            if (PurchaseManager.getInstance(SelectUnitActivity.this).getWeightUnit() == position) {
                highlightView.setImageResource(R.drawable.tick2);
            } else {
                highlightView.setImageResource(R.drawable.tick1);
            }
            return convertView;
        }
    }
}
