/*
 * Lists the horoscope entries from DbQueries, each with an asset icon, a name and a time
 * description. The row whose position matches the zodiac sign of the due date stored in Today gets
 * a white background. Tapping a row opens HoroscopeDetailActivity with that entry as an extra. The
 * list and adapter are built once in onCreate.
 */
package vn.net.zalnenor.base.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import java.util.Calendar;
import java.util.List;

import app.util.DateUtils;
import app.util.FontManager;

import db.query.DbQueries;

import vn.net.zalnenor.base.dbmanager.model.Horoscope;
import vn.net.zalnenor.base.dbmanager.model.Today;
import vn.net.zalnenor.base.view.SquareImageView;

public class HoroscopeActivity extends BaseActivity {
  @BindView(R.id.lblTitle)
  TextView lblTitle;
  @BindView(R.id.listView)
  ListView listView;

  List<Horoscope> items;

  /**
   * Set by the adapter constructor and shared by every row. It stays null until an adapter has
   * been created.
   */
  private DisplayImageOptions imageOptions;

  /**
   * Index of the zodiac sign for the date stored in Today, or -1 if none.
   */
  private int getZodiacIndex() {
    Today today = DbQueries.findToday();
    // A status of 0 returns before dueDate is parsed, so no row matches.
    if (today.status == 0) {
      return -1;
    }
    Calendar c = Calendar.getInstance();
    c.setTime(DateUtils.parseDateTime(today.dueDate));
    // month * 100 + day, e.g. 321 for March 21
    int date = (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);

    // Ranges are checked in month*100+day order starting at 321. For example, a due date of August
    // 5 gives 805, which falls in 723–822 and returns 4.
    if (date >= 321 && date <= 419) {
      return 0;
    } else if (date >= 420 && date <= 520) {
      return 1;
    } else if (date >= 521 && date <= 621) {
      return 2;
    } else if (date >= 622 && date <= 722) {
      return 3;
    } else if (date >= 723 && date <= 822) {
      return 4;
    } else if (date >= 823 && date <= 922) {
      return 5;
    } else if (date >= 923 && date <= 1022) {
      return 6;
    } else if (date >= 1023 && date <= 1121) {
      return 7;
    } else if (date >= 1122 && date <= 1221) {
      return 8;
    } else if (date >= 1222 || date <= 119) {
      return 9;
    } else if (date >= 120 && date <= 218) {
      return 10;
    } else if (date >= 219 && date <= 320) {
      return 11;
    }
    return -1;
  }

  public class HoroscopeAdapter extends ArrayAdapter<Horoscope> {
    private List<Horoscope> items;
    private Context context;

    public HoroscopeAdapter(Context context, List<Horoscope> items) {
      super(context, 0, items);
      this.items = items;
      this.context = context;

      // Crops each icon to a circle with a transparent stroke of width 1, and caches it in memory
      // and on disk.
      imageOptions = new DisplayImageOptions.Builder()
              .cacheInMemory(true).cacheOnDisk(true)
              .displayer(new CircleBitmapDisplayer(this.context.getResources()
                      .getColor(android.R.color.transparent), 1f))
              .build();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      Horoscope item = getItem(position);
      if (convertView == null) {
        convertView = LayoutInflater.from(getContext()).inflate(
                R.layout.layout_item_horoscope, parent, false);
      }

      SquareImageView imgThumb = convertView.findViewById(R.id.imgThumb);

      // The asset is chosen by item.id, for example id 3 gives icon_zodiac_3.png. The highlight,
      // by contrast, is chosen by position.
      ImageLoader.getInstance().displayImage(
              String.format("assets://Horoscope/icon_zodiac_%d.png", item.id),
              imgThumb, imageOptions);

      TextView text_row_title = (TextView) convertView
              .findViewById(R.id.text_row_title);
      text_row_title.setText(item.name);
      TextView text_row_time = convertView.findViewById(R.id.text_row_time);
      text_row_time.setText(item.timeDes);
      FontManager.setFont(context, FontManager.MonoFont,
              text_row_title);
      FontManager.setFont(context, FontManager.MonoFont,
              text_row_time);

      int api = android.os.Build.VERSION.SDK_INT;
      // Runs on every row bind, and each call queries Today again. It compares against list
      // position, so the highlight lands on the row at that index in listHoroscopes order.
      if (position == getZodiacIndex()) {
        // Before API 16 only setBackgroundDrawable exists. Both branches set a background on every
        // bind, so a recycled row loses any earlier highlight.
        if (api < Build.VERSION_CODES.JELLY_BEAN) {
          convertView.setBackgroundDrawable(getResources().getDrawable(
                  R.color.primary_color_white));
        } else {
          convertView.setBackground(getResources().getDrawable(
                  R.color.primary_color_white));
        }
      } else {
        if (api < Build.VERSION_CODES.JELLY_BEAN) {
          convertView.setBackgroundDrawable(getResources().getDrawable(
                  android.R.color.transparent));
        } else {
          convertView.setBackground(getResources().getDrawable(
                  android.R.color.transparent));
        }
      }
      return convertView;
    }

  }

  private void setupItemClick() {
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                              long arg3) {
        // items is the same list the adapter displays, so position indexes it directly.
        Horoscope item = items.get(position);
        Intent intent = new Intent(HoroscopeActivity.this, HoroscopeDetailActivity.class);
        // putExtra takes an object only as Serializable or Parcelable, so Horoscope must be one of
        // these for this line to compile.
        intent.putExtra("EXTRA_ARTICLE", item);
        startActivity(intent);
      }
    });
  }

  private void reloadList() {
    loadHoroscopes();
  }

  private void applyFonts() {
    FontManager.setFont(this, FontManager.MonoFont, lblTitle);
  }

  private void loadHoroscopes() {
    items = DbQueries.listHoroscopes();
    HoroscopeAdapter adapter = new HoroscopeAdapter(this, items);
    listView.setAdapter(adapter);
  }

  private void setupToolbar() {
    this.setupHeader(R.drawable.btn_back, "TỬ VI CHO BÉ", 0);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_list);

    // Binding must come before the setup calls, which use lblTitle and listView.
    ButterKnife.bind(this);

    setupToolbar();
    reloadList();
    setupItemClick();
    applyFonts();
  }

  @Override
  protected void onResume() {
    super.onResume();
    finishSetup();
  }
}
