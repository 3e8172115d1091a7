/*
 * Wires TodayActivity to its layout. The constructor looks up each required view by id, stores it
 * in the matching activity field, and attaches click listeners that forward to the activity's
 * handler methods. Each clickable view is also kept in a private field of this class. unbind
 * clears the activity fields, then uses those saved views to detach the listeners. The constructor
 * must run after the layout is inflated, and unbind may run only once.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class TodayActivity_ViewBinding implements Unbinder {
  private TodayActivity target;

  /**
   * These fields are kept only so unbind can remove the click listeners; the activity never sees
   * them.
   */
  private View informationView;

  private View weeklyView;

  private View dailyView;

  private View btn2View;

  private View btn3View;

  private View btn4View;

  private View btn5View;

  /**
   * A missing id or wrong view type makes findRequiredView throw here, so the layout and the
   * activity's field types must match.
   */
  public TodayActivity_ViewBinding(final TodayActivity target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.btnHighlight = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btnHighlight'", ImageView.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    target.txtDuadate = Utils.findRequiredViewAsType(source, R.id.txtDuadate, "field 'txtDuadate'", TextView.class);
    target.textviewTitle = Utils.findRequiredViewAsType(source, R.id.textviewTitle, "field 'textviewTitle'", TextView.class);
    target.textviewWeight = Utils.findRequiredViewAsType(source, R.id.textviewWeight, "field 'textviewWeight'", TextView.class);
    target.textviewHeight = Utils.findRequiredViewAsType(source, R.id.textviewHeight, "field 'textviewHeight'", TextView.class);
    target.textviewDays = Utils.findRequiredViewAsType(source, R.id.textviewDays, "field 'textviewDays'", TextView.class);
    target.textviewDaysRemanent = Utils.findRequiredViewAsType(source, R.id.textviewDaysRemanent, "field 'textviewDaysRemanent'", TextView.class);
    target.imageviewGender = Utils.findRequiredViewAsType(source, R.id.imageviewGender, "field 'imageviewGender'", ImageView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.imageLeft = Utils.findRequiredViewAsType(source, R.id.imageLeft, "field 'imageLeft'", ImageView.class);
    // The information icon is both a bound field and a click target. It is fetched once as a plain
    // View, cast for the field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.information, "field 'information' and method 'show_information'");
    target.information = Utils.castView(view, R.id.information, "field 'information'", ImageView.class);
    informationView = view;
    // The click calls show_information, which builds the date dialog from the texts already shown
    // on screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show_information();
      }
    });
    // touchSeekBar is kept as a plain View because the activity declares it as View; its click
    // listener is set in the activity itself.
    target.touchSeekBar = Utils.findRequiredView(source, R.id.touchSeekBar, "field 'touchSeekBar'");
    // weekly and daily are bound only as click methods, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.weekly, "method 'weekly'");
    weeklyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weekly();
      }
    });
    view = Utils.findRequiredView(source, R.id.daily, "method 'daily'");
    dailyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.daily();
      }
    });
    // The btn2 to btn5 handlers add their own one-second guard through the application's shared
    // lastTime before switching screens.
    view = Utils.findRequiredView(source, R.id.btn2, "method 'btn2'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'btn3'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "method 'btn4'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "method 'btn5'");
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn5();
      }
    });
  }

  @Override
  public void unbind() {
    TodayActivity target = this.target;
    // Clearing target first makes a repeated call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity.
    target.lblTitle = null;
    target.btnHighlight = null;
    target.llMain = null;
    target.txtDuadate = null;
    target.textviewTitle = null;
    target.textviewWeight = null;
    target.textviewHeight = null;
    target.textviewDays = null;
    target.textviewDaysRemanent = null;
    target.imageviewGender = null;
    target.seekBar = null;
    target.imageLeft = null;
    target.information = null;
    target.touchSeekBar = null;

    // Detaching each listener drops the anonymous listener, which holds the final target
    // reference, so the views no longer keep the activity reachable.
    informationView.setOnClickListener(null);
    informationView = null;
    weeklyView.setOnClickListener(null);
    weeklyView = null;
    dailyView.setOnClickListener(null);
    dailyView = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
  }
}
