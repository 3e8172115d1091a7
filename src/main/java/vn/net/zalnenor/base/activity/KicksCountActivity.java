/*
 * Counts fetal kicks in timed sessions and lists the saved ones. The first tap on txtCount starts
 * a session: kickCount becomes 1, kickTimes becomes "0", and a Timer updates the duration label
 * every second. Later taps add a kick and append its offset in seconds from startTime to
 * kickTimes. A tap on control saves a Kicks record, reloads the list from DbQueries and resets the
 * shared session state. Back during a session asks for confirmation, and the list reloads on every
 * resume.
 */
package vn.net.zalnenor.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.h2team.android.camnangbabau.R;

import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.util.DateUtils;
import app.util.FontManager;

import db.query.DbQueries;

import vn.net.zalnenor.base.dbmanager.model.Kicks;

public class KicksCountActivity extends BaseActivity {

    /**
     * Decides what a tap on txtCount does: start a session when false, count a kick when true.
     */
    boolean running;
    int kickCount = 0;
    /**
     * Comma-separated offsets in seconds from startTime, one per kick, beginning with "0" for the
     * starting tap.
     */
    String kickTimes = "";
    Calendar startTime = Calendar.getInstance(), stopTime = Calendar.getInstance();
    Timer timer;
    /**
     * Counts timer ticks for the on-screen clock only; the saved duration is taken from startTime
     * and stopTime instead.
     */
    int elapsedSeconds = 0;
    List<Kicks> kicksList;

    // ================================================================= //

    @BindView(R.id.duration)        TextView duration;
    @BindView(R.id.lblTitle)        TextView lblTitle;
    @BindView(R.id.control)         RelativeLayout control;
    @BindView(R.id.run_info)        ConstraintLayout run_info;
    @BindView(R.id.start_time)      TextView start_time;
    @BindView(R.id.listview)        ListView listview;
    @BindView(R.id.listview_header) LinearLayout listview_header;
    @BindView(R.id.note_to_start)   TextView note_to_start;
    @BindView(R.id.txtCount)        TextView txtCount;

    // ================================================================= //

    public class KicksAdapter extends ArrayAdapter<Kicks> {

        private List<Kicks> kicks;

        public KicksAdapter(Context context, List<Kicks> kicks) {
            super(context, 0, kicks);
            this.kicks = kicks;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused and only inflated when none is given; fonts and texts
            // are set again on each bind.
            Kicks kick = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_item_kick, parent, false);
            }
            TextView start_time, duration, kicks_count;
            start_time = convertView.findViewById(R.id.start_time);
            duration = convertView.findViewById(R.id.duration);
            kicks_count = convertView.findViewById(R.id.kicks_count);

            FontManager.setFont(KicksCountActivity.this, FontManager.MonoFont, start_time);
            FontManager.setFont(KicksCountActivity.this, FontManager.MonoFont, duration);
            FontManager.setFont(KicksCountActivity.this, FontManager.MonoFont, kicks_count);

            // The start time shows on two lines, time above date.
            start_time.setText(DateUtils.formatDate(kick.startTime, "HH:mm:ss\ndd/MM/yyyy"));
            duration.setText(formatDuration(kick.duration));
            kicks_count.setText("" + kick.kickCounts);

            return convertView;
        }
    }


    // ================================================================= //

    private String formatDuration(int duration) {
        // Splits seconds into h:m:s, for example 3725 gives s=5, then 62 gives m=2 and h=1, so
        // "01:02:05". Hours are not wrapped.
        int s = duration % 60;
        duration /= 60;
        int m = duration % 60;
        duration /= 60;
        int h = duration;
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    private void setupListClick() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                Intent intent = new Intent(KicksCountActivity.this, KicksCountDetailActivity.class);
                // The position indexes kicksList, which loadKicks replaces together with the
                // adapter, so rows and list stay aligned.
                intent.putExtra("EXTRA_TAG", kicksList.get(position));
                startActivity(intent);
            }
        });
    }

    private void refreshList() {
        // Runs from onResume, so the list is loaded on first show and reloaded after returning
        // from the detail screen.
        loadKicks();
    }

    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(this, FontManager.MonoFont, (TextView)findViewById(R.id.txtEmpty));
        FontManager.applyFont(this, listview_header, FontManager.MonoFont);
        FontManager.applyFont(this, control, FontManager.MonoFont);
    }

    private void loadKicks() {
        kicksList = DbQueries.listKicks();
        listview.setAdapter(new KicksAdapter(this, kicksList));
        // txtEmpty is shown instead of the list when no sessions are stored.
        listview.setEmptyView(findViewById(R.id.txtEmpty));
    }

    private void setupToolbar() {
        setupHeader(R.drawable.btn_back, "CỬ ĐỘNG THAI NHI", R.drawable.btn_info);
    }

    private void startTimer(int delay) {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on a background thread, so the label update is posted to the UI
                // thread.
                KicksCountActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The pre-increment makes the first tick, 200 ms after start in
                        // doStartAndCount, show 00:00:01.
                        duration.setText(formatDuration(++elapsedSeconds));
                    }
                });

            }
        }, delay, 1000);
    }

    // ================================================================= //

    @Override
    public void onRightButtonClick() {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("EXTRA_TAG", "TAG_KICKS_COUNT");
        startActivity(intent);
    }

    // ================================================================= //

    @OnClick(R.id.txtCount)
    public void doStartAndCount(){
        if(running){
            kickCount++;
            txtCount.setText("" + kickCount);

            Calendar now = Calendar.getInstance();
            // For a tap 75 seconds after start, the first extra kick turns kickTimes from "0" into
            // "0,75".
            int delta = (int) DateUtils.timeBetween(startTime, now, DateUtils.DateUnit.SECONDS);
            kickTimes += "," + delta;
        } else {
            note_to_start.setVisibility(View.INVISIBLE);
            run_info.setVisibility(View.VISIBLE);
            startTime = Calendar.getInstance();
            start_time.setText(DateUtils.formatDate(startTime.getTime(), "HH:mm"));
            // The starting tap counts as the first kick, at offset 0.
            kickCount = 1;
            txtCount.setText("" + kickCount);
            kickTimes = "0";
            elapsedSeconds = 0;
            duration.setText(formatDuration(0));
            running = true;
            startTimer(200);
        }
    }

    @OnClick(R.id.control)
    public void doStop() {
        Kicks kicks = new Kicks();
        stopTime = Calendar.getInstance();
        kicks.startTime = startTime.getTime();
        // Duration comes from wall-clock time between start and stop, not from elapsedSeconds.
        kicks.duration = (int) DateUtils.timeBetween(startTime, stopTime, DateUtils.DateUnit.SECONDS);
        kicks.kickCounts = kickCount;
        kicks.timeSteps = kickTimes;

        kicks.save();
        // Reloads after saving so the new record appears in the list at once.
        loadKicks();

        kickCount = 0;
        txtCount.setText("" + kickCount);
        kickTimes = "";
        elapsedSeconds = 0;

        timer.cancel();
        running = false;
        // Both times are cleared; the next start assigns startTime again.
        startTime = null;
        stopTime = null;

        note_to_start.setVisibility(View.VISIBLE);
        run_info.setVisibility(View.INVISIBLE);
    }

    // ================================================================= //

    @Override
    public void onBackPressed() {
        if(running) {
            // The dialog cannot be dismissed by touch or back, so only its two buttons close it.
            final Dialog dialog = new Dialog(this, R.style.FullHeightDialog);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.layout_dialog_close_confirm);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogLoingoTitle));
            ((TextView)dialog.findViewById(R.id.dialogLoingoTitle)).setText("Dừng?");
            FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogTxt));
            ((TextView)dialog.findViewById(R.id.dialogTxt)).setText("Bạn muốn dừng việc theo dõi cử động thai nhi lại?");
            FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogBtnDonotCloseApp));
            ((TextView)dialog.findViewById(R.id.dialogBtnCloseApp)).setText("Dừng Lại");
            FontManager.setFont(this, FontManager.MonoFont, (TextView) dialog.findViewById(R.id.dialogBtnCloseApp));
            ((TextView)dialog.findViewById(R.id.dialogBtnDonotCloseApp)).setText("Tiếp Tục Theo Dõi");

            dialog.findViewById(R.id.dialogBtnCloseApp).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    timer.cancel();
                    // Leaving this way cancels the timer without saving the running session.
                    KicksCountActivity.super.onBackPressed();
                }
            });

            dialog.findViewById(R.id.dialogBtnDonotCloseApp).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    // ================================================================= //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kicks_count);
        ButterKnife.bind(this);

        // No list load here; onResume, which follows onCreate, calls refreshList.
        setupToolbar();
        setupListClick();
        applyFonts();
        finishSetup();
    }


    @Override
    protected void onResume() {
        super.onResume();
        refreshList();
        finishSetup();
    }

    @Override
    protected void onDestroy() {
        // A session still running when the screen goes away stops ticking into its dead views.
        if (timer != null) {
            // The timer is null until the first session starts, hence the check.
            timer.cancel();
        }
        super.onDestroy();
    }
}
