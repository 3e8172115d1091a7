/*
 * Shows one recorded kick session passed in the launching intent, with one row per kick giving its
 * ordinal, clock time and gap since the previous kick. onCreate binds the views, then loadData
 * reads the Kicks extra and inflates a row for each stored offset into the listView container. The
 * delete button opens a confirmation dialog. Confirming removes that session's Kicks row and
 * leaves the screen.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Delete;
import com.h2team.android.camnangbabau.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import app.util.FontManager;

import vn.net.zalnenor.base.dbmanager.model.Kicks;

public class KicksCountDetailActivity extends BaseActivity {
    @BindView(R.id.lblTitle) TextView lblTitle;
    @BindView(R.id.listview) LinearLayout listView;
    @BindView(R.id.listview_header) LinearLayout listview_header;
    /**
     * Set only from the EXTRA_TAG serializable extra, and it stays null when the intent carries no
     * extras.
     */
    Kicks kick;

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            kick = (Kicks) bundle.getSerializable("EXTRA_TAG");
        }
    }
    
    /**
     * The extra must be read first because populateDetailList dereferences kick.
     */
    private void loadData() {
        readIntentExtras();
        populateDetailList();
    }
    
    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.applyFont(this, listview_header, FontManager.MonoFont);
    }
    
    private void populateDetailList() {
        List<KickDetailRow> lstItem = new ArrayList<>();
        // Kick offsets are stored as comma-separated seconds from the start time
        String[] seconds = kick.timeSteps.split(",");
        // The first row has no previous kick, so its gap stays 00:00:00.
        String durationStr = "00:00:00";
        for (int i = 0; i < seconds.length; i++) {
            Date time = new Date();
            // Clock time is the session start plus the offset in milliseconds. Any non-numeric
            // entry makes parseInt throw, including the single empty entry that an empty timeSteps
            // splits into.
            time.setTime(kick.startTime.getTime() + Integer.parseInt(seconds[i]) * 1000);
            String timeStr = DateUtils.formatDate(time, "HH:mm:ss");
            if (i > 0) {
                // Gap in seconds since the previous kick, split into h:m:s. With offsets 0,75,3800
                // from a 10:00:00 start, the rows read 10:00:00 / 00:00:00, 10:01:15 / 00:01:15
                // and 11:03:20 / 01:02:05, because 3725 seconds is 62 minutes 5 seconds.
                long duration = Integer.parseInt(seconds[i]) - Integer.parseInt(seconds[i - 1]);
                long second = duration % 60;
                long minute = duration / 60;
                long hour = minute / 60;
                minute = minute % 60;
                durationStr = String.format("%02d:%02d:%02d", hour, minute, second);
            }
            KickDetailRow item = new KickDetailRow(i + 1, timeStr, durationStr);
            lstItem.add(item);
        }

        for (int i = 0; i < lstItem.size(); i++) {
            // Rows are inflated without a parent and given fonts one by one, because applyFonts
            // covers only the title and header. addView appends them in kick order.
            View view = LayoutInflater.from(this).inflate(R.layout.layout_item_kick_detail, null);
            FontManager.applyFont(this, view, FontManager.MonoFont);
            ((TextView) view.findViewById(R.id.kicks_count)).setText(lstItem.get(i).kicksCount + "");
            ((TextView) view.findViewById(R.id.time)).setText(lstItem.get(i).time + "");
            ((TextView) view.findViewById(R.id.duration)).setText(lstItem.get(i).duration + "");
            listView.addView(view);
        }
    }
    
    private void setupToolbar() {
        setupHeader(R.drawable.btn_back, "CHI TI\u1ebeT C\u1eec \u0110\u1ed8NG", 0);
    }

    private void initEmptyState() {
    }
    
    /**
     * The dialog ignores back presses and outside touches, so it closes only through one of its
     * two buttons.
     */
    @OnClick(R.id.delete) protected void doDelete() {
        final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_dialog_close_confirm);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogLoingoTitle));
        ((TextView) dialog.findViewById(R.id.dialogLoingoTitle)).setText("Xóa?");
        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogTxt));
        ((TextView) dialog.findViewById(R.id.dialogTxt)).setText("Bạn chắc chắn muốn xóa thông tin về theo dõi cử động thai nhi?");
        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogBtnDonotCloseApp));
        ((TextView) dialog.findViewById(R.id.dialogBtnCloseApp)).setText("Xóa");
        FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogBtnCloseApp));
        ((TextView) dialog.findViewById(R.id.dialogBtnDonotCloseApp)).setText("Hủy");

        dialog.findViewById(R.id.dialogBtnCloseApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Removes the Kicks row whose Id matches the shown session, then leaves the screen
                // through onBackPressed.
                new Delete().from(Kicks.class).where("Id = ?", kick.id).execute();
                onBackPressed();
            }
        });

        dialog.findViewById(R.id.dialogBtnDonotCloseApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
    
    /**
     * Holds one rendered row: the 1-based kick number, the formatted clock time and the formatted
     * gap.
     */
    static class KickDetailRow {
        public int kicksCount;
        public String time;
        public String duration;
        public KickDetailRow(int kicksCount, String time, String duration) {
            this.kicksCount = kicksCount;
            this.time = time;
            this.duration = duration;
        }
    }
    
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kicks_count_detail);
        // Binding must come before the later steps, which read lblTitle, listView and
        // listview_header.
        ButterKnife.bind(this);
        setupToolbar();
        loadData();
        initEmptyState();
        applyFonts();
        finishSetup();
    }

    @Override protected void onResume() {
        super.onResume();
        finishSetup();
    }
}
