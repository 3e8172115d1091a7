/*
 * Wires PregnancyActivity's views and click handlers for ButterKnife.bind. The constructor finds
 * each required view in the source tree and assigns it to the activity's fields. It also attaches
 * a debouncing listener to each of the seven clickable views, and each listener calls the matching
 * activity method. It keeps references to those views so that unbind can detach the listeners and
 * null the activity's fields.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import info.hoang8f.android.segmented.SegmentedGroup;

public class PregnancyActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private PregnancyActivity target;

  private View button1View;
  private View button2View;
  private View button3View;
  private View btn1View;
  private View btn2View;
  private View btn4View;
  private View btn5View;

  public PregnancyActivity_ViewBinding(final PregnancyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    // btnHighlight is bound to R.id.btn3, which gets no listener.
    target.btnHighlight = Utils.findRequiredViewAsType(source, R.id.btn3, "field 'btnHighlight'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewWithHeaderAndFooter.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.segment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'segment'", SegmentedGroup.class);
    view = Utils.findRequiredView(source, R.id.button1, "method 'button1'");
    button1View = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks; it works apart from the
    // activity's own one-second guard on btn1, btn2, btn4 and btn5.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button1();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'button2'");
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button2();
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'button3'");
    button3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "method 'btn1'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'btn2'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "method 'btn4'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "method 'btn5'");
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn5();
      }
    });
  }

  @Override
  public void unbind() {
    PregnancyActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.btnHighlight = null;
    target.gridView = null;
    target.main = null;
    target.segment = null;

    // Removing the listeners lets the views drop the anonymous listeners, which reach the activity
    // through target.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    button3View.setOnClickListener(null);
    button3View = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
  }
}
