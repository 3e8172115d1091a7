/*
 * Shows the phone entries stored through DbQueries in a list and lets the user edit or call each
 * one, or add a new one from the header's right button. onCreate binds the views, sets up the
 * header and builds one PhoneAdapter over the list returned by DbQueries.listPhones(). Each
 * onResume queries again and refills that same adapter, so changes made in AddPhoneActivity show
 * when the user comes back. In each row, the highlight area opens AddPhoneActivity in UPDATE mode,
 * and the thumbnail places a call, asking for CALL_PHONE first if it is not granted.
 */
package vn.net.zalnenor.base.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import app.util.FontManager;

import db.query.DbQueries;

import java.util.List;

import permission.PermissionCallback;
import permission.PermissionHelper;

import vn.net.zalnenor.base.dbmanager.model.Phones;

/**
 * Màn hình hiển thị danh sách phone cần gọi
 */

public class PhoneActivity extends BaseActivity {

    /**
     * Adapter của danh sách phone
     */
    public class PhoneAdapter extends ArrayAdapter<Phones> {

        private Context context;

        /**
         * Khởi tạo adapter
         */
        public PhoneAdapter(Context context, List<Phones> phones) {
            // Layout resource 0 is passed because getView inflates layout_item_phone itself. The
            // same list object is kept in phones, so getItem(position) and phones.get(position)
            // read the same entry.
            super(context, 0, phones);
            this.phones = phones;
            this.context = context;
        }

        /**
         * This is the list the adapter reads from. refreshList(false) clears and refills this
         * object, and does not swap in a new list.
         */
        private List<Phones> phones;

        /**
         * Lấy về list phones
         */
        public List<Phones> getPhones() {
            return phones;
        }

        /**
         * Đổ dữ liệu vào dòng số đt
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // The item is captured here so both click listeners act on this row even after the
            // recycled view is bound to another position.
            final Phones item = getItem(position);

            // Rows are reused while scrolling. Texts, fonts and listeners are therefore set again
            // on every call, so a reused row never keeps the previous item's data.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_phone, parent, false);
            }

            TextView textviewName = convertView.findViewById(R.id.textviewName);

            // Shows the entry's name followed by the name of its phone type, which is looked up by
            // item.type. For example, a name "A" whose type is named "B" shows "A - B".
            textviewName.setText(String.format("%s - %s", item.name, DbQueries.findPhoneType(item.type).name));

            FontManager.setFont(context, FontManager.MonoFont, textviewName);

            TextView textviewPhone = convertView.findViewById(R.id.textviewPhone);

            textviewPhone.setText(item.number);

            FontManager.setFont(context, FontManager.MonoFont, textviewPhone);

            convertView.findViewById(R.id.item_hightlight).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(PhoneActivity.this, AddPhoneActivity.class);

                    intent.putExtra("EXTRA_ACTION", AddPhoneActivity.PhoneAction.UPDATE);
                    // putExtra only accepts Serializable or Parcelable objects, so Phones must be
                    // one of these for the edit screen to receive the entry.
                    intent.putExtra("EXTRA_ITEM", phones.get(position));

                    PhoneActivity.this.startActivity(intent);
                }
            });

            convertView.findViewById(R.id.imgThumb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int permissionCheck = ContextCompat.checkSelfPermission(PhoneActivity.this,
                            Manifest.permission.CALL_PHONE);

                    // When CALL_PHONE is missing, the call is placed only from the granted
                    // callback. A denial shows a toast and closes the whole list screen.
                    if(permissionCheck != PackageManager.PERMISSION_GRANTED) {

                        PermissionHelper.requestPermissions(PhoneActivity.this, new String[] { Manifest.permission.CALL_PHONE }, new PermissionCallback() {

                            @Override
                            public void onDenied() {
                                showToast("Cần cấp quyền gọi điện để thực hiện hành động này.");

                                finish();
                            }

                            @Override
                            public void onGranted() {
                                Intent callIntent = new Intent(Intent.ACTION_CALL);
                                // The number is put into a tel: URI as it is stored. ACTION_CALL
                                // dials it directly, with no dialer step, which is why the
                                // permission is needed.
                                callIntent.setData(Uri.parse(String.format("tel:%s", item.number)));

                                startActivity(callIntent);
                            }
                        });

                    } else {
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        intent.setData(Uri.parse(String.format("tel:%s", item.number)));
                        startActivity(intent);
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Tiêu đề
     */
    @BindView(R.id.lblTitle)
    TextView lblTitle;

    /**
     * List danh sách phone
     */
    @BindView(R.id.listView)
    ListView listView;

    /**
     * List phones
     */
    List<Phones> phones;

    /**
     * Adapter
     */
    PhoneAdapter adapter;

    /**
     * Khi danh sách rỗng
     */
    @BindView(R.id.textviewEmpty)
    TextView textviewEmpty;

    /**
     * With init true, this creates the adapter and attaches it with the empty-text view. With init
     * false, it reuses the adapter, so onCreate must run the init path before any reload.
     */
    private void refreshList(boolean init) {
        phones = DbQueries.listPhones();

        if (init) {
            adapter = new PhoneAdapter(this, phones);
            listView.setAdapter(adapter);
            listView.setEmptyView(textviewEmpty);
        } else {
            // The adapter's own list is cleared directly, then addAll refills it from the new
            // query. After the first call, the phones field and the adapter's list are different
            // objects.
            adapter.getPhones().clear();
            adapter.addAll(phones);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_phone);

        // Binding must come before the setup calls, since they use listView, lblTitle and
        // textviewEmpty.
        ButterKnife.bind(this);

        setupToolbar();
        setupList();
        setupListeners();
        applyFonts();
    }

    /**
     * Khởi tạo danh sách
     */
    private void setupList() {
        showList();
    }

    /**
     * Hiển thị danh sách phone
     */
    private void showList() {
        refreshList(true);
    }

    /**
     * Load lại list
     */
    private void reloadPhones() {
        refreshList(false);
    }

    /**
     * Thêm danh bạ
     */
    @Override
    public void onRightButtonClick() {
        Intent intent = new Intent(this, AddPhoneActivity.class);

        intent.putExtra("EXTRA_ACTION", AddPhoneActivity.PhoneAction.ADD);

        startActivity(intent);
    }

    /**
     * Khởi tạo toolbar
     */
    private void setupToolbar() {
        setupHeader(R.drawable.btn_back, "SỐ ĐIỆN THOẠI", R.drawable.icon_add);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs after onCreate, so the first resume queries the database a second time. Later
        // resumes pick up entries added or changed in AddPhoneActivity.
        reloadPhones();

        loadAds();
    }

    /**
     * Khởi tạo sự kiện
     */
    private void setupListeners() {

    }

    /**
     * Áp dụng font cho app
     */
    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(this, FontManager.MonoFont, textviewEmpty);
    }
}
