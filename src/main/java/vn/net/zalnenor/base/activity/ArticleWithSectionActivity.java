/*
 * Shows a list that mixes section headers with articles, chosen by a string tag from the intent,
 * and opens a tapped article in ArticleDetailActivity. buildItems flattens the sections and their
 * articles into rows, one SectionItem per list row. SectionAdapter and onItemClick both index that
 * list by position. The tag also picks the header text, and a tag other than the two known ones
 * leaves the header unset and the list empty. readTagFromIntent must run before setupToolbarTitle
 * and loadContent, which both read articleTag.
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

import app.util.FontManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import db.query.DbQueries;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import vn.net.zalnenor.base.dbmanager.model.Articles;

public class ArticleWithSectionActivity extends BaseActivity {
    @BindView(R.id.lblTitle) TextView lblTitle;
    @BindView(R.id.listView) ListView listView;

    /**
     * One entry per list row, with sections and articles interleaved in display order.
     */
    List<SectionItem> rows;
    /**
     * Tag string from the intent. Only EXTRA_ARTICLE_HUSBAND and EXTRA_ARTICLE_VITAMIN produce
     * content.
     */
    String articleTag;

    /**
     * Each section header is followed by the articles of its category, so positions follow that
     * order. Example: if category 8 has 3 articles and category 21 has 2, rows holds 7 entries: a
     * header at 0, articles at 1 to 3, a header at 4 and articles at 5 and 6.
     */
    private void buildItems() {
        rows = new ArrayList<SectionItem>();

        if ("EXTRA_ARTICLE_HUSBAND".equals(articleTag)) {
            rows.add(new SectionItem(RowType.SECTION, "KHI VỢ MANG THAI", null));
            List<Articles> articles = DbQueries.listArticlesByCate(8);
            for (Articles a : articles) {
                rows.add(new SectionItem(RowType.ITEM, null, a));
            }

            rows.add(new SectionItem(RowType.SECTION, "SAU KHI VỢ SINH", null));
            List<Articles> postPartumArticles = DbQueries.listArticlesByCate(21);
            for (Articles a : postPartumArticles) {
                rows.add(new SectionItem(RowType.ITEM, null, a));
            }
        } else if ("EXTRA_ARTICLE_VITAMIN".equals(articleTag)) {
            rows.add(new SectionItem(RowType.SECTION, "TRƯỚC MANG THAI", null));
            List<Articles> articles = DbQueries.listArticlesByCate(5);
            for (Articles a : articles) {
                rows.add(new SectionItem(RowType.ITEM, null, a));
            }

            rows.add(new SectionItem(RowType.SECTION, "KHI MANG THAI", null));
            List<Articles> pregnantArticles = DbQueries.listArticlesByCate(18);
            for (Articles a : pregnantArticles) {
                rows.add(new SectionItem(RowType.ITEM, null, a));
            }

            rows.add(new SectionItem(RowType.SECTION, "SAU SINH", null));
            // The last section holds a single article fetched by its id rather than by a category
            // query.
            Articles postPartumArticle = DbQueries.findArticleById(120);
            rows.add(new SectionItem(RowType.ITEM, null, postPartumArticle));
        }

        listView.setAdapter(new SectionAdapter(this, rows));
    }

    /**
     * Asset folder per category, indexed by the article's cateId. It holds the same entries as
     * ArticleActivity.imagePaths, and this copy is the one the thumbnails here use.
     */
    public final static String[] imagePaths = {
            "ArticleImages/0-BirthPlan",
            "ArticleImages/1-BeforeGettingPregnant",
            "ArticleImages/2-GettingYourMind",
            "ArticleImages/3-PrepareMoney",
            "ArticleImages/4-PrepareHealth",
            "ArticleImages/5-VitaminsNutrition",
            "ArticleImages/6-Vaccinations",
            "ArticleImages/7-SignsPregnancy",
            "ArticleImages/8-TipForPartner",
            "ArticleImages/9-SexDuringPregnancy",
            "ArticleImages/10-ClothesForPregnancy",
            "ArticleImages/11-Foods",
            "ArticleImages/12-Exercises",
            "ArticleImages/13-MedicalCare",
            "ArticleImages/14-Labor",
            "ArticleImages/15-TestCalendar",
            "ArticleImages/16-Education",
            "ArticleImages/17-FAQs",

            "ArticleImages/18-VitaminMangThai",
            "ArticleImages/19-VitaminSauSinh",
            "ArticleImages/20-SexAfter",

            "ArticleImages/21-HusbandAfter",
            "ArticleImages/22-MedicalAfter",
            "ArticleImages/23-BeautifulAfter",
            "ArticleImages/24-WorkAfter",
            "ArticleImages/25-MilkAfter",
            "ArticleImages/26-FoodsAfter"
    };


    private void setupItemClick() {
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }

    private void loadContent() {
        buildItems();
    }

    private void setupTitle() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
    }

    private void readTagFromIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read as a plain string, under the same key that ArticleDetailActivity uses for an
            // Articles object.
            articleTag = getIntent().getStringExtra("EXTRA_ARTICLE");
        }
    }

    private void setupToolbarTitle() {
        if ("EXTRA_ARTICLE_HUSBAND".equals(articleTag)) {
            setupHeader(R.drawable.btn_back, "NGƯỜI CHỒNG CẦN LÀM GÌ", 0);
        } else if ("EXTRA_ARTICLE_VITAMIN".equals(articleTag)) {
            setupHeader(R.drawable.btn_back, "BÀI VIẾT THAM KHẢO", 0);
        }
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        SectionItem row = rows.get(position);

        // Header rows carry no article, so taps on them do nothing.
        if (row.type == RowType.SECTION) {
            return;
        }

        Intent intent = new Intent(this, ArticleDetailActivity.class);
        intent.putExtra("EXTRA_ARTICLE", rows.get(position).article);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        readTagFromIntent();
        setupToolbarTitle();
        loadContent();
        setupItemClick();
        setupTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        finishSetup();
    }

    /**
     * Draws ITEM rows as thumbnail and title, and SECTION rows as a header line, each with its own
     * layout.
     */
    public class SectionAdapter extends ArrayAdapter<SectionItem> {
        private List<SectionItem> rows;
        private Context context;

        public SectionAdapter(Context context, List<SectionItem> rows) {
            super(context, 0, rows);
            this.rows = rows;
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SectionItem row = getItem(position);

            if (row.type == RowType.ITEM) {
                // A fresh view is inflated for every row, because a recycled view may have the
                // other layout and lack imgThumb or txtTitle.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_article, parent, false);

                ImageView imgThumb = convertView.findViewById(R.id.imgThumb);
                ImageLoader.getInstance().displayImage(String.format("assets://%s/Thumbs/0_art_%d_%d.jpg", imagePaths[row.article.cateId], row.article.cateId, row.article.articleId), imgThumb);

                TextView txtFoodName = convertView.findViewById(R.id.txtFoodName);
                txtFoodName.setText(row.article.title);
                FontManager.setFont(context, FontManager.MonoFont, txtFoodName);
            } else {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_article_section, parent, false);

                TextView txtTitle = convertView.findViewById(R.id.txtTitle);
                txtTitle.setText(row.sectionTitle);
                FontManager.setFont(context, FontManager.MonoFont, txtTitle);
            }

            return convertView;
        }

    }


    /**
     * Kind of list row. It decides both the layout drawn and whether a tap opens anything.
     */
    public enum RowType {
        SECTION,
        ITEM
    }

    /**
     * One list row. SECTION rows set sectionTitle and leave article null, and ITEM rows do the
     * reverse.
     */
    class SectionItem {
        public RowType type;
        public String sectionTitle;
        public Articles article;

        public SectionItem(RowType type, String sectionTitle, Articles article) {
            this.type = type;
            this.sectionTitle = sectionTitle;
            this.article = article;
        }
    }
}
