/*
 * Builds a fetal growth table: one header row, then one row for each pregnancy week from 6 to 40.
 * Every row is inflated from the same row layout and appended to the bound container. Each week's
 * record splits on ";;;" into six fields, which fill the six text views listed in textViewIds, in
 * order. Tapping a header cell explains that column, and tapping a week row shows a dialog with
 * that week's five measurements. The right toolbar button opens WebviewActivity.
 */
package vn.net.zalnenor.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.h2team.android.camnangbabau.R;

import app.util.FontManager;

public class BabyIndexActivity extends BaseActivity {

    @BindView(R.id.lblTitle)
    TextView lblTitle;

    @BindView(R.id.llContener)
    LinearLayout llContener;

    // Each entry: week;;;CRL;;;BPD;;;FL;;;HC;;;AC (mm; the length is in cm from week 21)
    String[] weeklyData = new String[]{
            "6;;;4-7;;; ;;; ;;; ;;; ",
            "7;;;9-15;;; ;;; ;;; ;;; ",
            "8;;;16-22;;; ;;; ;;; ;;; ",
            "9;;;23-30;;; ;;; ;;; ;;; ",
            "10;;;31-40;;; ;;; ;;; ;;; ",
            "11;;;41-51;;; ;;; ;;; ;;; ",
            "12;;;53;;;21;;;8;;;70;;;56",
            "13;;;74;;;25;;;11;;;84;;;69",
            "14;;;87;;;28;;;15;;;98;;;81",
            "15;;;101;;;32;;;18;;;111;;;93",
            "16;;;116;;;35;;;21;;;124;;;105",
            "17;;;130;;;39;;;24;;;134;;;117",
            "18;;;142;;;42;;;27;;;150;;;129",
            "19;;;153;;;46;;;30;;;162;;;141",
            "20;;;164;;;49;;;33;;;175;;;152",
            "21;;;26,7;;;52;;;36;;;187;;;164",
            "22;;;27,8;;;55;;;39;;;198;;;175",
            "23;;;28,9;;;58;;;42;;;210;;;186",
            "24;;;30;;;61;;;44;;;221;;;197",
            "25;;;34,6;;;64;;;47;;;232;;;208",
            "26;;;35,6;;;67;;;49;;;242;;;219",
            "27;;;36,6;;;69;;;52;;;252;;;229",
            "28;;;37,6;;;72;;;54;;;262;;;240",
            "29;;;38,6;;;74;;;56;;;271;;;250",
            "30;;;39,9;;;77;;;59;;;280;;;260",
            "31;;;41,1;;;79;;;61;;;288;;;270",
            "32;;;42,4;;;82;;;63;;;296;;;280",
            "33;;;43,7;;;84;;;65;;;304;;;290",
            "34;;;45;;;86;;;67;;;311;;;299",
            "35;;;46,2;;;88;;;68;;;318;;;309",
            "36;;;47,4;;;90;;;70;;;324;;;318",
            "37;;;48,6;;;92;;;72;;;330;;;327",
            "38;;;49,8;;;94;;;73;;;335;;;336",
            "39;;;50,7;;;95;;;75;;;340;;;345",
            "40;;;51,2;;;97;;;76;;;344;;;354"
    };

    /**
     * Order matters: field j of a split record goes to textViewIds[j], so the week lands in
     * R.id.txt_1; a record with more than six fields would index past this array.
     */
    int[] textViewIds = new int[]{
            R.id.txt_1,
            R.id.txt_2,
            R.id.txt_3,
            R.id.txt_4,
            R.id.txt_5,
            R.id.txt_6,
    };

    /**
     * Adds views to llContener, so it must run after ButterKnife.bind in onCreate.
     */
    private void addWeekItems() {
        // Header row: each column's tag selects the description shown on click
        final View headerView = LayoutInflater.from(this).inflate(R.layout.layout_item_baby_index, null);
        FontManager.applyFont(this, headerView, FontManager.MonoFont);

        // The six header listeners differ only in index. Each one reads the tapped cell's tag at
        // click time and parses it as the column number. A missing or non-integer tag throws on
        // tap; an integer outside 1 to 6 shows an empty title and message.
        headerView.findViewById(textViewIds[0]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColumnDetail(Integer.parseInt(headerView.findViewById(textViewIds[0]).getTag().toString()));
            }
        });

        headerView.findViewById(textViewIds[1]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColumnDetail(Integer.parseInt(headerView.findViewById(textViewIds[1]).getTag().toString()));
            }
        });

        headerView.findViewById(textViewIds[2]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColumnDetail(Integer.parseInt(headerView.findViewById(textViewIds[2]).getTag().toString()));
            }
        });

        headerView.findViewById(textViewIds[3]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColumnDetail(Integer.parseInt(headerView.findViewById(textViewIds[3]).getTag().toString()));
            }
        });

        headerView.findViewById(textViewIds[4]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColumnDetail(Integer.parseInt(headerView.findViewById(textViewIds[4]).getTag().toString()));
            }
        });

        headerView.findViewById(textViewIds[5]).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showColumnDetail(Integer.parseInt(headerView.findViewById(textViewIds[5]).getTag().toString()));
            }
        });

        // The header's text is left as the layout defines it, and it is added before the loop so
        // it stays the first row.
        llContener.addView(headerView);

        for (int i = 0; i < weeklyData.length; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_item_baby_index, null);
            FontManager.applyFont(this, view, FontManager.MonoFont);

            // Blank fields hold a single space rather than nothing, so split keeps all six parts:
            // "6;;;4-7;;; ;;; ;;; ;;; " gives ["6", "4-7", " ", " ", " ", " "]; empty trailing
            // fields would be dropped and strs[5] below would throw.
            final String[] strs = weeklyData[i].split(";;;");
            for (int j = 0; j < strs.length; j++) {
                ((TextView) view.findViewById(textViewIds[j])).setText(strs[j]);
            }

            final String title = String.format("Tuần Thai %s", strs[0]);
            // The unit of the first measurement depends on the week: week 20 reads "164 mm" and
            // week 21 reads "26,7 cm". Field 0 must parse as an integer or building the row
            // throws.
            final String message = String.format("Chiều dài đầu - chân: %s %s\nĐường kinh lưỡng đỉnh: %s mm\nChiều dài xương đùi: %s mm\nChu vi đầu: %s mm\nChu vi vòng bụng: %s mm", strs[1], Integer.parseInt(strs[0]) < 21 ? "mm" : "cm", strs[2], strs[3], strs[4], strs[5]);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showMessage(title, message);
                }
            });

            llContener.addView(view);
        }
    }

    private void applyTitleFont() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
    }

    private void setupToolbar() {
        setupHeader(R.drawable.btn_back, "CHỈ SỐ THAI NHI", R.drawable.btn_info);
    }

    /**
     * Maps a 1-based column number to a heading and an explanation; any other number matches no
     * case and shows the empty strings.
     */
    private void showColumnDetail(int column) {
        String title = "";
        String message = "";

        switch (column) {
            case 1:
                title = "Tuổi Thai";
                message = "Tuổi thai nhi tính theo tuần.";
                break;

            case 2:
                title = "CRL";
                message = "Dưới 21 tuần thì là 'Chiều dài đầu mông'. Từ 21 tuần thì là 'Chiều dài đầu - chân'.";
                break;

            case 3:
                title = "BPD";
                message = "Đường kính lưỡng đỉnh (đường kính lớn nhất đo ngang qua xương thái dương theo chiều ngang).";
                break;

            case 4:
                title = "FL";
                message = "Chiều dài xương đùi.";
                break;

            case 5:
                title = "HC";
                message = "Chu vi đầu.";
                break;

            case 6:
                title = "AC";
                message = "Chu vi vòng bụng.";
                break;
        }

        showMessage(title, message);
    }

    @Override
    public void onRightButtonClick() {
        Intent iWebPage = new Intent(this, WebviewActivity.class);
        // Passes "TAG_BABY_INDEX" as the EXTRA_TAG extra of the web page screen.
        iWebPage.putExtra("EXTRA_TAG", "TAG_BABY_INDEX");
        startActivity(iWebPage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_index);
        // Binding must come before the calls below, which use the bound llContener and lblTitle.
        ButterKnife.bind(this);

        setupToolbar();
        setupOptional();
        addWeekItems();
        applyTitleFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // finishSetup from the base class runs on every resume, not only the first.
        finishSetup();
    }

    private void setupOptional() {

    }
}
