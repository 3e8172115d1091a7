/*
 * Lists every milestone returned by DbQueries.listTimelines in a ListView. Each row shows the
 * item's name and a numbered milestone icon chosen by its position. Tapping a row opens
 * TimelinesDetailActivity with that Timelines object passed as the serializable extra
 * "EXTRA_ARTICLE". The list loaded in initData is the same one the click handler indexes, so the
 * row positions and list positions match.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import java.util.List;

import db.query.DbQueries;
import app.util.FontManager;

import vn.net.zalnenor.base.dbmanager.model.Timelines;

public class TimelinesActivity extends BaseActivity {
    @BindView(R.id.lblTitle)                TextView lblTitle;
    @BindView(R.id.listView)                ListView listView;

    List<Timelines> timelines;

    private void doNothing() {

    }

    private void setupItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TimelinesActivity.this, TimelinesDetailActivity.class);
                // The detail screen reads this object back under the same key.
                intent.putExtra("EXTRA_ARTICLE", timelines.get(position));
                startActivity(intent);
            }
        });
    }


    private void initData() {
        loadTimelines();
    }

    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
    }

    private void loadTimelines() {
        timelines = DbQueries.listTimelines();

        listView.setAdapter(new TimelineAdapter(this, timelines));
    }

    private void setupToolbar() {
        setupHeader(R.drawable.btn_back, "MỐC THỜI GIAN", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        doNothing();

        setupToolbar();
        // Loads the list before the click handler is attached, so the handler always has data to
        // index.
        initData();
        setupItemClick();
        applyFonts();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation.
        loadAds();
    }

    public class TimelineAdapter extends ArrayAdapter<Timelines> {
        private List<Timelines> items;
        private Context context;

        public TimelineAdapter(Context context, List<Timelines> items) {
            super(context, 0, items);
            this.items = items;
            this.context = context;
        }

        @Override
        public View getView(final int pos, View view, ViewGroup parent) {
            Timelines item = getItem(pos);

            if (view == null)
                view = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_benhtreem, parent, false);

            // Every field is set again on each call, since the row view may be recycled from
            // another position.
            TextView txtName = view.findViewById(R.id.txtFoodName);
            txtName.setText(item.name);
            FontManager.setFont(context, FontManager.MonoFont, txtName);

            ImageView lblIndex = view.findViewById(R.id.lbl_index);
            // Icon names are numbered from 1, so row 0 uses icon_milestone_1. A missing drawable
            // gives id 0, and setBackgroundResource(0) leaves the row without an icon.
            int id = getResources().getIdentifier(String.format("icon_milestone_%s", (pos + 1)), "drawable", getPackageName());
            lblIndex.setBackgroundResource(id);
            return view;
        }
    }
}
