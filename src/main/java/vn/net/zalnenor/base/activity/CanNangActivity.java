/*
 * Shows the mother's and baby's weights for the 30 days ending today in two ways: a swipeable
 * pager with one WeightFatFragment per day, and a two-line chart. loadData reads every stored
 * DailyData into weightPoints, keyed by a yyyy/MM/dd date. Both the pager and the chart map
 * position i to the day i - 29 days back, so position 29 is today and a chart x index is also a
 * pager position. A value returned from an input screen is written to selectedPoint, saved, and
 * the page and chart are rebuilt. Mother weights are stored in pounds and shown in the chosen
 * unit.
 */
package vn.net.zalnenor.base.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.h2team.android.camnangbabau.R;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import db.query.DbQueries;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ChartConstants;
import app.util.DateStrings;
import app.util.DateUtils;
import app.util.FontManager;
import app.util.PurchaseManager;
import app.util.StringUtils;

import vn.net.zalnenor.base.dbmanager.model.DailyData;
import vn.net.zalnenor.base.view.DateLabelFormatter;

import app.weight.WeightFatFragment;

public class CanNangActivity extends BaseActivity implements OnChartValueSelectedListener{
@BindView(R.id.lblTitle)
    TextView lblTitle;
final String tag = getClass().getSimpleName();
    private WeightPagerAdapter pagerAdapter;
    /**
     * Holds every stored day plus any day selected later, with -1 for a weight not entered. The
     * pager adapter reads this same map, so points added here are seen by its pages.
     */
    private Map<String, WeightPoint> weightPoints;
    private List< DailyData> dailyDataList;
    /**
     * Pager position of the shown day: 29 is today, the last of the 30 pages. It outlives
     * onResume, which builds a new adapter and returns the pager to this position.
     */
    private int currentPage = 29;
    private ViewPager viewPager = null;
    private TextView dayLabelText;
    private TextView dateText;
    private Button previousButton;
    private Button nextButton;
    
    /**
     * The day an input result is written to. loadData sets it to today and each page change moves
     * it, so it is never null once onCreate has run.
     */
    private WeightPoint selectedPoint;
    /**
     * Set once when the activity is built; buildDayLabels and loadEntries count their 30 days back
     * from it.
     */
    private Calendar calendar = Calendar.getInstance();

    /**
     * One day's values as a page shows them: a weight is -1 when not entered, and a diff string is
     * null when there is nothing to compare or the change is zero.
     */
    public static class WeightPoint {
        public String date;
        public float babyWeight;
        public float motherWeight;
        public String babyDiff;
        public String motherDiff;

        public WeightPoint(String date, float babyWeight, float motherWeight, String babyDiff, String motherDiff) {
            this.date = date;
            this.babyWeight = babyWeight;
            this.motherWeight = motherWeight;
            this.babyDiff = babyDiff;
            this.motherDiff = motherDiff;
        }
    }

    /**
     * Supplies 30 pages, one per day. A day missing from points gets a -1 placeholder, which is
     * not added to the map.
     */
    static class WeightPagerAdapter extends FragmentPagerAdapter {

        /**
         * Date -> Point
         */
        Map<String, WeightPoint> points;

        Map<String, WeightFatFragment> fragments;
        String today;

        public WeightPagerAdapter(FragmentManager fm, Map<String, WeightPoint> points) {
            super(fm);
            this.points = points;
            fragments = new HashMap<>();
            today = DateStrings.today();
        }

        /**
         * Example: position 29 gives addDays(today, 0), which is today, and position 0 gives 29
         * days earlier. Differences to the day before are recomputed on every call.
         */
        private WeightPoint getPointForPosition(int position) {
            String date = DateStrings.addDays(today, position - 30 + 1);
            WeightPoint point = points.get(date);
            if (point == null) point = new WeightPoint(date, -1, -1, null, null);
            calculateDifferences(points, point);
            return point;
        }

        @Override
        public int getCount() {
            return 30;
        }

        @Override
        public Fragment getItem(int pos) {
            return WeightFatFragment.newInstance(getPointForPosition(pos),pos);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragments.remove(position);
            super.destroyItem(container, position, object);
        }

        /**
         * Runs when the pager rechecks its items, for example after a data change. It refreshes
         * today and pushes a freshly computed point into the fragment that already exists, so the
         * page updates in place; the base result keeps that fragment.
         */
        @Override
        public int getItemPosition(Object object) {
            today = DateStrings.today();
            WeightFatFragment f = (WeightFatFragment) object;
            f.setRecord(getPointForPosition(f.getPosition()));
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Log.i("Pos", String.valueOf(position));
            return super.instantiateItem(container, position);
        }
    }

    /**
     * Sets a diff only when both this day and the day before have a weight above -1. A zero change
     * clears the string, and a missing earlier day leaves both diffs as they were. Example: a
     * mother weight of 130.5 after 130.0 gives "0.5".
     */
    private static void calculateDifferences(Map<String, WeightPoint> map, WeightPoint point) {
        WeightPoint previousPoint = map.get(DateStrings.minusDays(point.date, 1));
        if (previousPoint != null) {
            if (point.motherWeight > -1 && previousPoint.motherWeight > -1) {
                float motherDiff = (point.motherWeight - previousPoint.motherWeight);
                if (motherDiff != 0) {
                    point.motherDiff = String.valueOf(motherDiff);
                } else {
                    point.motherDiff = null;
                }
            }
            if (point.babyWeight > -1 && previousPoint.babyWeight > -1) {
                float babyDiff = (point.babyWeight - previousPoint.babyWeight);
                if (babyDiff != 0) {
                    point.babyDiff = String.valueOf(babyDiff);
                } else {
                    point.babyDiff = null;
                }
            }
        }
    }

    private String getDayLabel(String date) {
        return " (" + DateStrings.getDayName(getApplicationContext(), date) + ")";
    }

    /**
     * Builds 30 x-axis labels in d/M form; label i is the day i - 29 days from calendar, so label
     * 29 is that day itself. Each date passes through the yyyy/MM/dd HH:mm:ss pattern that
     * reformatDate is told to parse.
     */
    private List<String> buildDayLabels() {
        List<String> res = new ArrayList<String>();
        for (int i = 0; i < 30; i++) {
        	 String date= DateUtils.reformatDate(DateUtils.addDaysToDate(DateUtils.formatDateTime(calendar.getTime()), i - 30 + 1), "yyyy/MM/dd HH:mm:ss", "d/M");
            res.add(i,date);
        }

        return res;
    }

    private void loadData() {
      dailyDataList = DbQueries.listDailyData();
      weightPoints = new HashMap<String, WeightPoint>();

      for (DailyData d:dailyDataList) {
		// keyDate is yyyyMMdd. It is rewritten to yyyy/MM/dd, the form the pager's dates use, so
		// the map keys match DateStrings dates; keyDate must have at least eight characters.
		d.date = d.keyDate.substring(0,4)+"/"+d.keyDate.substring(4,6)+"/"+d.keyDate.substring(6,8);
		WeightPoint point = new WeightPoint(d.getDate(), (float) d.getBabyWeight(), (float) d.getMummyWeight(), null , null);
		weightPoints.put(d.getDate(), point);

	}
      // Ensures selectedPoint exists before any page is selected or a result arrives.
      selectDate(DateStrings.today());
    }

    /**
     * Rebuilds the chart's data and axes from the database. It is called on create, on every
     * resume and after each save, so it must stay repeatable, and mChart must already be bound.
     */
    private void setupChart() {
        mChart.setOnChartValueSelectedListener(this);

        mChart.setDragEnabled(true);
        mChart.setScaleYEnabled(false);
        mChart.setDescription("");
        mChart.setNoDataText("");
        mChart.setNoDataTextDescription("");
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        mChart.getLegend().setEnabled(false);
        mChart.setDoubleTapToZoomEnabled(false);

        // add data
        mChart.setData(createLineData());

        // Axis configuration
        YAxis leftAxis = mChart.getAxisLeft();

        leftAxis.setTextColor(ChartConstants.chartColors[0]);
        // The left axis belongs to the mother's line and the right axis to the baby's line. Both
        // limits come from stored data, the mother's in the chosen unit. The right axis always
        // starts at 0.
        leftAxis.setAxisMaxValue((float) DbQueries.mumyWeightPeak() * unitFactor());
        leftAxis.setAxisMinValue((float)DbQueries.mumyWeightMin() * unitFactor());
        
        leftAxis.setTypeface(FontManager.getTypeface(this, FontManager.MonoFont));

        leftAxis.setDrawGridLines(true);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setTextColor(ChartConstants.chartColors[1]);
        rightAxis.setAxisMaxValue((float) DbQueries.babyWeightPeak());
        rightAxis.setTypeface(FontManager.getTypeface(this, FontManager.MonoFont));
        rightAxis.setAxisMinValue(0f);
        rightAxis.setDrawGridLines(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextColor(Color.rgb(8, 255, 5));
        xAxis.setTypeface(FontManager.getTypeface(this, FontManager.MonoFont));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setSpaceBetweenLabels(0);

        List<String> dataX = buildDayLabels();

        // Labels are looked up by the 30 x indexes built in createLineData.
        xAxis.setValueFormatter(new DateLabelFormatter(dataX));
    }

    /**
     * For a day with no data, a -1 placeholder is put into the map, so later saves and diff
     * calculations share one object with it.
     */
    private void selectDate(String date) {
        selectedPoint = weightPoints.get(date);
        if (selectedPoint == null) {
            selectedPoint = new WeightPoint(date, -1.0f, -1.0f, null, null);
            weightPoints.put(date, selectedPoint);
        }
    }

    private List<Entry> entries1 = null;
    private List<Entry> entries2 = null;
    
    /**
     * Queries the database once for each of the 30 days ending at calendar. Mother weights go into
     * entries1 and baby weights into entries2 at x index i, the same number as that day's pager
     * position.
     */
    private void loadEntries(){
    	entries2 = new ArrayList<Entry>();
        entries1 = new ArrayList<Entry>();
        
        for (int i = 0; i <30; i++) {
        	String date= DateUtils.reformatDate(DateUtils.addDaysToDate(DateUtils.formatDateTime(calendar.getTime()), i - 30 + 1), "yyyy/MM/dd HH:mm:ss", "yyyyMMdd");
        	DailyData dl = DbQueries.findDailyDataByDate(date);
        	if (dl!=null){
        		// Both -1 and 0 count as no value and are not plotted. Mother weights are stored
        		// in pounds and plotted in the chosen unit.
        		if (-1 != dl.mummyWeight && 0 != dl.mummyWeight) {
                    entries1.add(new Entry((float) dl.mummyWeight * unitFactor(), i));
                }

                if (-1 != dl.babyWeight && 0 != dl.babyWeight) {
                    entries2.add(new Entry((float) dl.babyWeight, i));
                }
        	}
        	
        }
       
    }

    /** 1 for pounds (unit 0), else the kilograms in one pound. */
    private float unitFactor() {
        // Example: 150 pounds stored are plotted as about 68.04 when the kilogram unit is chosen.
        return PurchaseManager.getInstance(this).getWeightUnit() == 0 ? 1f : 0.45359236f;
    }

    /**
     * The mother's line uses the left axis and the baby's line the right axis, which matches the
     * axis limits set in setupChart. The line data gets 30 x values, one per day.
     */
    protected LineData createLineData() {
    	
    	loadEntries();
        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();
        LineDataSet set1 = new LineDataSet(entries1, "Mumy");

        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setLineWidth(2.0f);
        set1.setColor(ChartConstants.chartColors[0]);
        set1.setDrawValues(false);
        set1.setDrawCircles(true);
        set1.setCircleRadius(2.0f);
        set1.setCircleColor(ChartConstants.chartColors[0]);
        set1.setHighLightColor(Color.rgb(8, 255, 5));
        set1.setHighlightLineWidth(2.0f);
        set1.setDrawHorizontalHighlightIndicator(false);

        sets.add(set1);

        LineDataSet set2 = new LineDataSet(entries2, "Baby");
        set2.setAxisDependency(YAxis.AxisDependency.RIGHT);
        set2.setLineWidth(2.0f);
        set2.setColor(ChartConstants.chartColors[1]);
        set2.setDrawValues(false);
        set2.setDrawCircles(true);
        set2.setCircleRadius(2.0f);
        set2.setCircleColor(ChartConstants.chartColors[1]);
        set2.setHighLightColor(Color.rgb(8, 255, 5));
        set2.setHighlightLineWidth(2.0f);
        set2.setDrawHorizontalHighlightIndicator(false);

        set2.setColor(ChartConstants.chartColors[1]);

        sets.add(set2);

        return new LineData(ChartData.generateXVals(0, 30), sets);
    }

    @BindView(R.id.lchartWeight)
    LineChart mChart;

    /**
     * Request code 1 carries a baby weight and 2 a mother weight, each as the double extra
     * return_value, with 0 when the extra is absent. The value goes into selectedPoint and is
     * saved. Other codes and results that are not OK change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // baby
                    selectedPoint.babyWeight = StringUtils.trimToLimit((float) data.getDoubleExtra("return_value", 0), 99.99f);
                    saveWeight();
                    break;
                case 2:
                    // mummy
                    if(PurchaseManager.getInstance(this).getWeightUnit() == 0) {
                        selectedPoint.motherWeight = StringUtils.trimToLimit((float) data.getDoubleExtra("return_value", 0), 9999.99f);
                    } else {
                        // With kilograms chosen, the entered value is divided by the pound factor
                        // so the stored value stays in pounds: 68 kg becomes about 149.9 before
                        // the limit is applied.
                        selectedPoint.motherWeight = StringUtils.trimToLimit((float) data.getDoubleExtra("return_value", 0)/0.45359236f, 9999.99f);
                    }
                	
                    saveWeight();
                    break;
            }
        }

    }
    /**
     * The order matters. The bind fills mChart and lblTitle, loadData sets selectedPoint, and
     * setupViews finds the labels and buttons that applyFonts uses here and setupPager uses later
     * in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cannang);
        
        
        ButterKnife.bind(this);
        
        loadData();
        setupViews();

        refreshStub();
        setupStub();

        setupChart();
        applyFonts();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /** The header's settings button picks the weight unit. */
    @Override
    public void onRightButtonClick() {
        openActivity(SelectUnitActivity.class);
    }

    @Override
    protected void onResume() {
        // A fresh adapter is built on every resume and the pager returns to currentPage. The chart
        // is rebuilt too, in the unit that may have been changed meanwhile.
        setupPager();
        setupChart();
        refreshStub();
        super.onResume();
        finishSetup();
    }

    private void applyFonts() {
        FontManager.setFont(this, FontManager.MonoFont, lblTitle);
        FontManager.setFont(this, FontManager.MonoFont, dateText);
        FontManager.setFont(this, FontManager.MonoFont, dayLabelText);
    }

    private void setupPager() {
        viewPager = findViewById(R.id.graph_act_vp_input);
        pagerAdapter = new WeightPagerAdapter(getSupportFragmentManager(), weightPoints);

        viewPager.setAdapter(pagerAdapter);

        viewPager.setCurrentItem(currentPage);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }
            @Override
            public void onPageSelected(int position) {
                Log.i("Page selected", String.valueOf(position));
                // Page 29 is today, so there is no next day to go to.
                if (position == 29) {
                    nextButton.setVisibility(View.INVISIBLE);
                } else {
                    nextButton.setVisibility(View.VISIBLE);
                }
                currentPage = position;
                String date = DateStrings.addDays(DateStrings.today(), position - 30 + 1);
                // Turns yyyy/MM/dd into dd/MM/yyyy for display.
                dateText.setText(date.substring(8, 10) + "/" + date.substring(5, 7) + "/"+ date.substring(0, 4));
                dayLabelText.setText(getDayLabel(date));

                selectDate(date);
                refreshCurrentPage();

                // Highlights x index = position in the first data set, the mother's line.
                mChart.highlightValue(new Highlight(position, 0));
            }

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
        });

        // The arrow buttons move one page from currentPage, animated.
        previousButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("InlinedApi")
			@Override
            public void onClick(View v) {
                viewPager.setCurrentItem(currentPage - 1, true);
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("InlinedApi")
			@Override
            public void onClick(View v) {
                viewPager.setCurrentItem(currentPage + 1, true);
            }
        });
    }
    /**
     * Shows today until a page change sets the labels.
     */
    private void updateDateLabels() {
        String date = DateStrings.today();
        dateText.setText(date.substring(8, 10)+"/"+date.substring(5, 7)+"/"+date.substring(0, 4));
        dayLabelText.setText(getDayLabel(date));
    }
    private void setupViews() {
    	// The header title reads weight management in Vietnamese; the right button opens unit
    	// selection.
    	setupHeader(R.drawable.btn_back, "QUẢN LÝ CÂN NẶNG", R.drawable.btn_settings);
        dayLabelText = findViewById(R.id.lblDayOfWeek);
        dateText = findViewById(R.id.lblDate);
        previousButton = findViewById(R.id.btnPrevious);
        nextButton = findViewById(R.id.btnNext);
        updateDateLabels();
        showTooltipIfNeeded();
    }

    private void setupStub() {

    }

    private void refreshStub() {

    }

    @Override
    public void onNothingSelected() {
    	

    }

    /**
     * An entry's x index equals the pager position of its day, and the page change then updates
     * the labels, the selection and the highlight.
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
        // Jump to that date too
        viewPager.setCurrentItem(e.getXIndex(), true);
        
    }

    /**
     * Inserts a row for the selected day, or overwrites both weights of the stored row. A weight
     * not entered is stored as -1, which loadEntries skips. After that the page and the whole
     * chart are rebuilt.
     */
    private void saveWeight() {
        int dayOfWeek = DateStrings.dayOfWeek(selectedPoint.date);
        DailyData model = new DailyData(selectedPoint.date, dayOfWeek, selectedPoint.motherWeight,selectedPoint.babyWeight);
        DailyData dailyData = DbQueries.findDailyDataByDate(model.getKeyDate());
        if (dailyData ==null){
        	model.save();
        }else{
        	dailyData.setMummyWeight(selectedPoint.motherWeight);
        	dailyData.setBabyWeight(selectedPoint.babyWeight);
        	dailyData.save();
        }
        
        refreshCurrentPage();
        setupChart();
        mChart.invalidate();
        mChart.notifyDataSetChanged();
    }

    /**
     * The swipe hint is shown on the first two visits only, counted under this class's simple
     * name.
     */
    private void showTooltipIfNeeded(){
        if (2 > PurchaseManager.getInstance(this).getShownCount(tag)) {
            //Show tooltip
            showTooltip();
            PurchaseManager.getInstance(this).markShown(tag);
        }
    }

    /**
     * The hint is anchored below the pager and tells the user, in Vietnamese, to swipe left or
     * right to enter data. It is modal, and a touch outside closes it.
     */
    private void showTooltip() {
        new SimpleTooltip.Builder(this)
                .anchorView(findViewById(R.id.graph_act_vp_input))
                .text("Bạn có thể vuốt trái hoặc phải để nhập số liệu!")
                .gravity(Gravity.BOTTOM)
                .animated(true)
                .dismissOnOutsideTouch(true)
                .transparentOverlay(false)
                .modal(true)
                .backgroundColor(getResources().getColor(R.color.primary_color_pink))
                .arrowColor(getResources().getColor(R.color.primary_color_pink))
                .textColor(getResources().getColor(R.color.white))
                .build()
                .show();
    }

    /**
     * Finds the visible page's fragment by the tag FragmentPagerAdapter gives it,
     * android:switcher:<pager id>:<position>. It then pushes selectedPoint into that fragment with
     * freshly calculated diffs.
     */
    private void refreshCurrentPage(){
        WeightFatFragment f = (WeightFatFragment) getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.graph_act_vp_input +":"+ currentPage);
        calculateDifferences(weightPoints, selectedPoint);
        
        f.setRecord(selectedPoint);
        
    }

}
