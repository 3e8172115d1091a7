/*
 * Shows a grid of advertised offers for one category at a time, fetched from a remote service, and
 * opens a tapped offer in WebviewActivity. Choosing a category in the OxSpinner sets currentType
 * and starts loadAds. The success callback drops any reply whose category no longer matches
 * currentType, so only the latest choice fills the list shared with AdsAdapter. A failed load
 * reveals the reload button, which retries the current category, and an empty reply shows a
 * message naming the category. The right header button opens a contact dialog.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.AdsLoader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;
import com.wang.avi.AVLoadingIndicatorView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import models.AdsType;
import models.AdsUnit;

import request.AdsRequest;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import app.util.FontManager;

import vn.net.zalnenor.base.view.spinner.OxSpinner;

public class AdsActivity extends BaseActivity {
    final String tag = this.getClass().getSimpleName();
    @BindView(R.id.gridView)
    GridView mGridView;
    @BindView(R.id.btn_order)
    OxSpinner btn_order;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.doReload)
    LinearLayout doReload;
    @BindView(R.id.textviewEmpty)
    TextView textviewEmpty;
    /**
     * The same list the adapter wraps. The adapter's getAds returns it, so clearing and refilling
     * through the adapter is what onAdItemClick indexes into.
     */
    private List<AdsUnit> ads;
    AdsAdapter adapter;
    /**
     * The selected category id, which equals the spinner position because getCategories lists ids
     * 0 to 12 in order. initUi resets it to 0 before the spinner is bound.
     */
    int currentType = 1;

    /**
     * Each call sends its own request, and calls can overlap. category_id is captured so the
     * callback can tell whether its reply is still wanted.
     */
    private void loadAds(int category_id) {
        AdsRequest request = new AdsRequest();
        request.categoryId = category_id;
        // Shows the indicator and hides the reload button for the new attempt.
        loading.show();
        doReload.setVisibility(View.GONE);
        AdsLoader loader = new AdsLoader(request, new Callback<List<AdsUnit>>() {
            @Override
            public void success(List<AdsUnit> result, Response response) {
                // A reply for a category no longer selected is dropped; the newer request's fills
                // the grid.
                if (category_id != currentType) {
                    return;
                }
                // The list is cleared and refilled in place rather than replaced, because the
                // adapter and onAdItemClick both read this one list.
                loading.hide();
                adapter.getAds().clear();
                adapter.addAll(result);
                adapter.notifyDataSetChanged();
                // The empty view is attached only when a reply is empty, and the text uses the
                // name of the spinner's selected category.
                if (result.size() == 0) {
                    textviewEmpty.setText(String.format("Không có dữ liệu ở chuyên mục '%s'!", getCategories().get(btn_order.getSelectedItem()).type_name));
                    mGridView.setEmptyView(textviewEmpty);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // Hides the indicator and offers the reload button, which retries with
                // currentType.
                loading.hide();
                doReload.setVisibility(View.VISIBLE);
            }
        });
        loader.execute();
    }

    private void setupGridClick() {
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            onAdItemClick(parent, view, position, id);
        });
    }

    private void resetCategory() {
        // 0 is the id of the first entry in getCategories.
        currentType = 0;
    }

    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, (TextView) findViewById(R.id.lblTitle));
        FontManager.setFont(this, FontManager.MonoFont, textviewEmpty);
        FontManager.applyFont(this, findViewById(R.id.bottom_control), FontManager.MonoFont);
        FontManager.applyFont(this, doReload, FontManager.MonoFont);
    }

    private void setupAdapter() {
        ads = new ArrayList<AdsUnit>();
        adapter = new AdsAdapter(this, ads);
        mGridView.setAdapter(adapter);
    }

    private void setupHeaderAndCategories() {
        // Header
        setupHeader(R.drawable.btn_back, "BÀ BẦU KHÁM PHÁ", 0);

        // Dropdown
        ArrayList<String> categoryNames = new ArrayList<>();
        // Spinner labels come from getCategories in id order, so a chosen position can be used
        // directly as a category id.
        List<AdsType> categories = getCategories();
        for (AdsType category : categories) {
            categoryNames.add(category.type_name);
        }
        btn_order.bindData(categoryNames, "Tất cả", this);
        btn_order.setOnSelected((position, itemAtPosition) -> {
            onCategorySelected(position, itemAtPosition);
        });
    }

    private void onAdItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(AdsActivity.this, WebviewActivity.class);
        // Passes the tapped unit to the web view; EXTRA_TAG carries the name of the key under
        // which the unit was put.
        intent.putExtra("TAG_ADS_UNIT", ads.get(position));
        intent.putExtra("EXTRA_TAG", "TAG_ADS_UNIT");
        startActivity(intent);
    }

    private void onCategorySelected(int position, String itemAtPosition) {
        // currentType changes before loadAds, so a reply still pending for the previous category
        // is dropped in success.
        currentType = position;
        btn_order.adapter.setSelectedPosition(currentType);
        loadAds(currentType);
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Opens the form address with an ACTION_VIEW intent, then closes the dialog.
     */
    private void openContactForm(Dialog dialog, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/forms/d/CONTACT_FORM_ID"));
        startActivity(intent);
        dialog.dismiss();
    }

    /**
     * Builds a fresh fixed list on each call. Each entry's id matches its index, 0 through 12,
     * which onCategorySelected relies on when it uses a position as an id.
     */
    private List<AdsType> getCategories() {
        List<AdsType> categories = new ArrayList<>();
        categories.add(new AdsType(0, "Tất cả"));
        categories.add(new AdsType(1, "Vitamin + Thuốc"));
        categories.add(new AdsType(2, "Phòng khám & Bệnh viện"));
        categories.add(new AdsType(3, "Thai sản trọn gói"));
        categories.add(new AdsType(4, "Xét nghiệm NIPT"));
        categories.add(new AdsType(5, "Dịch vụ đặt tên con"));
        categories.add(new AdsType(6, "Thời trang bà bầu"));
        categories.add(new AdsType(7, "Ẩm thực bà bầu"));
        categories.add(new AdsType(8, "Cửa hàng mẹ và bé"));
        categories.add(new AdsType(9, "Đồ ở cữ cho bà bầu"));
        categories.add(new AdsType(10, "Sách cho bà bầu"));
        categories.add(new AdsType(11, "Sữa cho bà bầu"));
        categories.add(new AdsType(12, "Khóa học tiền sản"));
        return categories;
    }

    @Override
    public void onRightButtonClick() {
        // Contact dialog that an outside tap does not close. One button closes it, and the other
        // opens the contact form.
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.layout_dialog_contact);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        FontManager.applyFont(this, dialog.findViewById(R.id.main), FontManager.MonoFont);
        dialog.findViewById(R.id.dialogBtnClose).setOnClickListener(view -> {
            dismissDialog(dialog, view);
        });
        dialog.findViewById(R.id.dialogBtnContact).setOnClickListener(view -> {
            openContactForm(dialog, view);
        });

        dialog.show();
    }

    /**
     * initUi does not load ads itself; loading starts from a category selection or the reload
     * button. The adapter is set up before the grid click handler, which reads from the same list.
     */
    protected void initUi() {
        resetCategory();
        setupHeaderAndCategories();
        setupAdapter();
        setupGridClick();
        applyFonts();
    }

    @OnClick({R.id.doReload})
    public void doReload() {
        // Retries the request for the current category.
        loadAds(currentType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        ButterKnife.bind(this);
        initUi();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * ArrayAdapter over the activity's ads list. Each cell shows a title, a short description and
     * a thumbnail loaded through the shared ImageLoader.
     */
    class AdsAdapter extends ArrayAdapter<AdsUnit> {
        private List<AdsUnit> ads;
        private DisplayImageOptions displayOptions;

        public AdsAdapter(Context context, List<AdsUnit> news) {
            super(context, 0, news);
            this.ads = news;
            // The same placeholder drawable is shown while loading, for an empty URI and on
            // failure. Images are cached both in memory and on disk.
            this.displayOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.video_thumb)
                    .showImageForEmptyUri(R.drawable.video_thumb)
                    .showImageOnFail(R.drawable.video_thumb)
                    .cacheInMemory(true).cacheOnDisk(true)
                    .considerExifParams(true)
                    .build();
        }

        public List<AdsUnit> getAds() {
            return ads;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final AdsUnit currentItem = getItem(position);
            // Recycled cells are reused, so every field, including the thumbnail, is rebound on
            // each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_girdview_item_ads, parent, false);
            }
            TextView label = convertView.findViewById(R.id.label);
            TextView des = convertView.findViewById(R.id.des);
            label.setText(currentItem.ads_title);
            des.setText(currentItem.ads_short_des);
            final ImageView thumbnail = convertView.findViewById(R.id.imgThumbnail);
            // The unit's image path is appended to a fixed host prefix to form the request URI.
            ImageLoader.getInstance().displayImage(String.format("http://ads.example%s", currentItem.ads_image), thumbnail, displayOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // Only a loaded image is switched to FIT_CENTER. Placeholders keep whatever
                    // scale type the view already has.
                    thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });

            // Fonts are applied again to the whole cell on each bind.
            FontManager.applyFont(AdsActivity.this, convertView, FontManager.MonoFont);
            return convertView;
        }
    }
}
