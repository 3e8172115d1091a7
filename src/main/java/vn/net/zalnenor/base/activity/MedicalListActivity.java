/*
 * Shows the stored medical records in a list, opens a detail screen when a row is tapped and an
 * edit screen in add mode from the header's right button. onCreate binds the views, sets up the
 * header and database access, and fills the list through bindList(true), which creates the adapter
 * over the rows from the DAO. Each onResume reloads all rows through bindList(false), which swaps
 * them into that same adapter, so rows changed while another screen was in front appear on return.
 * MedicalRecordAdapter turns each record into a row with its dates, babyOld value and hospital
 * name.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import java.text.SimpleDateFormat;
import java.util.List;

import app.medical.MedicalDao;
import model.MedicalRecord;
import app.util.ChartConstants;
import app.util.FontManager;

import vn.net.zalnenor.base.dbmanager.roomdb.AppDatabase;

public class MedicalListActivity extends BaseActivity {

    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.textviewEmpty)
    TextView textviewEmpty;
    @BindView(R.id.listView)
    ListView listView;

    /**
     * medicalDao is set in initDatabase; records holds the latest getAll() result, and adapter is
     * created only by bindList(true).
     */
    MedicalDao medicalDao;
    List<MedicalRecord> records;
    MedicalRecordAdapter adapter;
    AppDatabase database;

    /**
     * selfAdd true builds a new adapter over the fetched list and attaches the empty view, which
     * the ListView shows whenever the adapter has no rows; false needs that adapter to exist
     * already.
     */
    private void bindList(boolean selfAdd) {

        records = medicalDao.getAll();
        if (selfAdd) {
            adapter = new MedicalRecordAdapter(this, records);
            listView.setAdapter(adapter);
            textviewEmpty.setText("Không có dữ liệu. Chọn '+' để thêm mới số khám thai.");
            listView.setEmptyView(textviewEmpty);
        } else {
            // The adapter's list is the one handed to its constructor, so clearing it and adding
            // the fresh rows refreshes the list in place without replacing the adapter.
            adapter.getItems().clear();
            adapter.addAll(records);
            adapter.notifyDataSetChanged();
        }


    }

    private void bindItemClick() {
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }

    private void initDatabase() {
        database = AppDatabase.getInstance(this);
        medicalDao = database.medicalDao();
        // The first fill happens here, so the adapter already exists when onResume calls
        // refreshList.
        showList();
    }

    private void applyTextStyle() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(this, FontManager.MonoFont, textviewEmpty);

    }

    private void showList() {
        bindList(true);
    }

    private void setupToolbar() {

        setupHeader(R.drawable.btn_back, "SỐ KHÁM THAI", R.drawable.icon_add);

    }


    /**
     * Position indexes the adapter's list, which after a refresh holds the latest rows.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, MedicalDetailActivity.class);
        intent.putExtra("EXTRA_ITEM", adapter.getItems().get(position));
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On first start onResume follows onCreate, so the rows loaded in initDatabase are loaded
        // again here.
        refreshList();

        finishSetup();
    }

    private void refreshList() {

        bindList(false);

    }

    @Override
    public void onRightButtonClick() {
        Intent intent = new Intent(this, MedicalEditActivity.class);
        // The new record is not added to the list here; it appears when onResume reloads the rows
        // on return.
        intent.putExtra("EXTRA_ACTION", ChartConstants.ChangeType.ADD);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_list);

        // Binding has to come first: bindList uses listView and textviewEmpty, and applyTextStyle
        // uses lblTitle, which are null until this call.
        ButterKnife.bind(this);
        setupToolbar();
        initDatabase();
        bindItemClick();
        applyTextStyle();

    }


    /**
     * items is the same list passed to ArrayAdapter, which lets the activity clear and refill the
     * adapter's rows through getItems().
     */
    public class MedicalRecordAdapter extends ArrayAdapter<MedicalRecord> {

        private List<MedicalRecord> items;
        private Context context;

        public MedicalRecordAdapter(Context context, List<MedicalRecord> records) {
            super(context, 0, records);
            this.items = records;
            this.context = context;
        }

        public List<MedicalRecord> getItems() {
            return items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            MedicalRecord row = getItem(position);

            View view = convertView;

            // A recycled row view is reused as it is; only a null convertView inflates the layout,
            // with attachToRoot false because the ListView attaches the row itself.
            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.layout_row_medical, parent, false);
            }

            TextView day = view.findViewById(R.id.day);
            TextView year = view.findViewById(R.id.year);
            TextView time_medical = view.findViewById(R.id.time_medical);
            TextView baby_old = view.findViewById(R.id.baby_old);
            TextView hospital_name = view.findViewById(R.id.hospital_name);

            // The formatters use the default locale and are built on every call; for day 5 of
            // month 3 the day view shows "05 - 03", the year view the four-digit year and the full
            // view "05/03/" followed by that year.
            SimpleDateFormat sdfDay = new SimpleDateFormat("dd - MM");
            day.setText(sdfDay.format(row.time));

            SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
            year.setText(sdfYear.format(row.time));

            SimpleDateFormat sdfFull = new SimpleDateFormat("dd/MM/yyyy");
            time_medical.setText(sdfFull.format(row.time));

            baby_old.setText("Tuổi thai: " + row.babyOld);
            hospital_name.setText("Nơi khám: " + row.hospitalName);

            FontManager.applyFont(context, view, FontManager.MonoFont);

            return view;

        }

    }

}
