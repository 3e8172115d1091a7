/*
 * Shows the articles of one category as a list and opens a tapped article in
 * ArticleDetailActivity. onCreate reads the category id from the intent and sets the header from
 * titles. It then queries the category's articles into the articles field and attaches
 * ArticleAdapter. The adapter and the click handler both read that field and articleId, so the id
 * must be read before the list is built. imagePaths and titles are indexed by category id, and
 * ArticleDetailActivity also uses imagePaths to find article images.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import java.util.List;

import vn.net.zalnenor.base.dbmanager.model.Articles;

public class ArticleActivity extends BaseActivity {
    /**
     * Category id from the intent. It indexes titles and imagePaths and picks the database query,
     * and it stays 0 when no extras arrive.
     */
    int articleId;
    /**
     * Rows shown by the list, in the order the adapter draws them, so a list position indexes it
     * directly.
     */
    List<Articles> articles;
    @BindView(R.id.lblTitle) TextView lblTitle;
    @BindView(R.id.listView) ListView listView;

    /**
     * Asset folder per category, indexed by category id. Entry n must belong to category n, so a
     * new category goes at the index equal to its id.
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

    /**
     * Header title per category, indexed by category id in step with imagePaths. Index 0 holds a
     * placeholder text.
     */
    public final static String[] titles = {
            "Empty",
            "Trước khi có bầu",
            "Chuẩn bị tinh thần",
            "Chuẩn bị tài chính",
            "Chuẩn bị sức khỏe",
            "Bổ sung Vitamin",
            "Tiêm phòng",
            "Dấu hiệu có bầu",
            "Chồng cần biết",
            "Quan hệ",
            "Trang phục",
            "Thực phẩm",
            "Vận động",
            "Y tế - Sức khỏe",
            "Chuyển dạ",
            "Lịch khám thai",
            "Thai giáo",
            "FAQs",

            "Vitamin mang thai",
            "Vitamin sau sinh",
            "Tình dục sau sinh",

            "Chồng cần làm",
            "Y tế - Sức khỏe",
            "Làm đẹp",
            "Làm việc sau sinh",
            "Sữa mẹ",
            "Thực đơn ở cữ"
    };

    private void setupItemClick() {
        listView.setOnItemClickListener((parent, view, position, id) -> onArticleClick(parent, view, position, id));
    }

    private void loadArticles() {
        populateList();
    }

    private void setupTitle() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
    }

    private void populateList() {
        articles = DbQueries.listArticlesByCate(articleId);

        // The foods category gets a footer linking to the recipe site
        if (articleId == 11) {
            // Inflated with a null parent because the ListView attaches it itself as a footer.
            View footer = LayoutInflater.from(this).inflate(R.layout.layout_footer_goto_web, null);
            FontManager.applyFont(this, footer, FontManager.MonoFont);
            footer.findViewById(R.id.btn_open_web).setOnClickListener(view -> openRecipeSite(view));
            footer.setOnClickListener(view -> onFooterClick(view));
            // The footer is added before setAdapter, since older platform versions reject footers
            // added after an adapter is set.
            listView.addFooterView(footer);
        }

        listView.setAdapter(new ArticleAdapter(this, articles));
    }

    private static void onFooterClick(View view) {

    }

    private void readArticleId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Read only when some extras exist. A missing key also gives the default 0.
            articleId = getIntent().getIntExtra("EXTRA_ARTICLE_ID", 0);
        }
    }

    private void setupToolbar() {
        // Valid ids run from 0 to 26, the last index of titles.
        setupHeader(R.drawable.btn_back, titles[articleId].toUpperCase(), 0);
    }

    private void onArticleClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this, ArticleDetailActivity.class);
        // Passes the tapped Articles object under the key that ArticleDetailActivity reads it
        // from.
        intent.putExtra("EXTRA_ARTICLE", articles.get(position));
        startActivity(intent);
    }

    private void openRecipeSite(View view) {
        String url = "https://recipes.example/mon_an";
        // ACTION_VIEW with a web URL hands the link to an app that can open it.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        readArticleId();
        setupToolbar();
        loadArticles();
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
     * Draws each article as a thumbnail and a title. It reads the outer articleId, so it is tied
     * to its ArticleActivity instance.
     */
    public class ArticleAdapter extends ArrayAdapter<Articles> {
        private List<Articles> articles;
        private Context context;

        public ArticleAdapter(Context context, List<Articles> articles) {
            super(context, 0, articles);
            this.articles = articles;
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Articles article = getItem(position);

            // Recycled rows are reused as they are, since every row shares one layout.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_article, parent, false);
            }

            ImageView imgThumb = convertView.findViewById(R.id.imgThumb);
            ImageLoader.getInstance().displayImage(String.format("assets://%s/Thumbs/0_art_%d_%d.jpg", imagePaths[articleId], articleId, article.articleId), imgThumb);

            TextView txtFoodName = convertView.findViewById(R.id.txtFoodName);
            txtFoodName.setText(article.title);
            FontManager.setFont(context, FontManager.MonoFont, txtFoodName);

            return convertView;
        }
    }

}
