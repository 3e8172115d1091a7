/*
 * Shows the name categories read from the database in a list, each row with a round flag from the
 * app assets and its name. Tapping a row opens NamesOfLangActivity with the chosen NameCates
 * passed as the EXTRA_LANG extra, except the entry whose id is -2, which opens
 * FavoriteNamesActivity and is drawn with its own icon and colour. The inner CategoryAdapter
 * builds the flag image options and stores them on the activity's flagOptions field.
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.List;

import db.query.DbQueries;

import app.util.FontManager;

import vn.net.zalnenor.base.dbmanager.model.NameCates;
import vn.net.zalnenor.base.view.SquareImageView;

public class NamesActivity extends BaseActivity {
    @BindView(R.id.lblTitle)
    TextView lblTitle;
    @BindView(R.id.listView)
    ListView listView;

    List<NameCates> nameCategories;
    /**
     * Set by each CategoryAdapter constructor and read in getView, so it exists once
     * loadCategories has built the adapter.
     */
    private DisplayImageOptions flagOptions;

    private void setupItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getView makes the same -2 check to style this row, so the two must change
                // together.
                if (-2 != nameCategories.get(position).id) {
                    Intent intent = new Intent(NamesActivity.this, NamesOfLangActivity.class);
                    intent.putExtra("EXTRA_LANG", nameCategories.get(position));
                    startActivity(intent);
                } else
                    openActivity(FavoriteNamesActivity.class);
            }
        });
    }

    private void loadData() {
        loadCategories();
    }

    private void applyTitleStyle() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
    }

    private void loadCategories() {
        nameCategories = DbQueries.listNameCates();
        listView.setAdapter(new CategoryAdapter(this, nameCategories));
    }

    private void setupToolbar() {
        setupHeader(R.drawable.btn_back, "CHỌN TÊN CHO BÉ", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        setupToolbar();
        // loadData sets the adapter and nameCategories before setupItemClick, whose listener
        // indexes that list.
        loadData();
        setupItemClick();
        applyTitleStyle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        finishSetup();
    }

    public class CategoryAdapter extends ArrayAdapter<NameCates> {

        private List<NameCates> categories;
        private Context context;

        public CategoryAdapter(Context context, List<NameCates> categories) {
            super(context, 0, categories);
            this.categories = categories;
            this.context = context;
            // Flags are cached in memory and on disk and drawn as circles with a 1-pixel
            // transparent stroke.
            flagOptions = new DisplayImageOptions.Builder()
                    .cacheInMemory(true).cacheOnDisk(true)
                    .displayer(new CircleBitmapDisplayer(this.context.getResources().getColor(android.R.color.transparent), 1f))
                    .build();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final NameCates item = getItem(position);
            // Rows are recycled, so both branches below set text colour, arrow icon and thumbnail
            // to avoid values left over from an earlier item.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(R.layout.layout_item_name_cates, parent, false);
            }
            SquareImageView imgThumb = convertView.findViewById(R.id.imgThumb);
            ImageView hightlight = convertView.findViewById(R.id.item_hightlight);
            TextView txtName = convertView.findViewById(R.id.txtFoodName);
            txtName.setText(item.name);

            if (-2 == item.id) {
                txtName.setTextColor(getResources().getColor(R.color.primary_color_pink));
                hightlight.setImageResource(R.drawable.icon_muiten_1);
                // A flag still loading into this recycled row would otherwise replace the icon.
                ImageLoader.getInstance().cancelDisplayTask(imgThumb);
                imgThumb.setImageResource(R.drawable.babynames_icon);
            } else {
                txtName.setTextColor(getResources().getColor(R.color.primary_color_green_text));
                hightlight.setImageResource(R.drawable.icon_muiten);
                ImageLoader.getInstance().displayImage(String.format("assets://Flags/%s.png", item.lang), imgThumb, flagOptions);
            }

            FontManager.setFont(context, FontManager.MonoFont, txtName);

            return convertView;
        }
    }
}
