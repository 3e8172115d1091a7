/*
 * Looks up the views of a KicksCountActivity layout, stores them in the activity's fields and
 * wires two click handlers: a tap on txtCount calls doStartAndCount and a tap on control calls
 * doStop. The constructor does all the binding at once. unbind reverses it, clearing the fields
 * and both listeners so the layout no longer reaches the activity. unbind may run only once per
 * binding, and a second call throws.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class KicksCountActivity_ViewBinding implements Unbinder {
  private KicksCountActivity target;

  /**
   * Kept only so unbind can detach the listener; it is the same view that is stored in
   * target.txtCount.
   */
  private View startAndCountView;

  private View stopView;

  public KicksCountActivity_ViewBinding(final KicksCountActivity target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.listview_header = Utils.findRequiredViewAsType(source, R.id.listview_header, "field 'listview_header'", LinearLayout.class);
    target.control = Utils.findRequiredViewAsType(source, R.id.control, "field 'control'", RelativeLayout.class);
    target.txtCount = Utils.findRequiredViewAsType(source, R.id.txtCount, "field 'txtCount'", TextView.class);
    target.start_time = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'start_time'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.note_to_start = Utils.findRequiredViewAsType(source, R.id.note_to_start, "field 'note_to_start'", TextView.class);
    target.run_info = Utils.findRequiredViewAsType(source, R.id.run_info, "field 'run_info'", ConstraintLayout.class);
    // The txtCount view bound above also receives the start-and-count click, and findRequiredView
    // throws if that id is absent from source.
    view = Utils.findRequiredView(source, R.id.txtCount, "method 'doStartAndCount'");
    startAndCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doStartAndCount();
      }
    });
    view = Utils.findRequiredView(source, R.id.control, "method 'doStop'");
    stopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doStop();
      }
    });
  }

  @Override
  public void unbind() {
    KicksCountActivity target = this.target;
    // Nulling target first turns this check into the guard against a second unbind, which throws
    // instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.listview = null;
    target.listview_header = null;
    target.control = null;
    target.txtCount = null;
    target.start_time = null;
    target.duration = null;
    target.note_to_start = null;
    target.run_info = null;

    // The anonymous handlers hold the activity, so they are detached to keep the views from still
    // referencing it.
    startAndCountView.setOnClickListener(null);
    startAndCountView = null;
    stopView.setOnClickListener(null);
    stopView = null;
  }
}
