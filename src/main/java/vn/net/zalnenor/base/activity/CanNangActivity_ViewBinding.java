/*
 * Fills the activity's title label and weight chart fields from the given view when ButterKnife
 * binds it, failing if either view is absent or of the wrong type.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.h2team.android.camnangbabau.R;

public class CanNangActivity_ViewBinding implements Unbinder {
  private CanNangActivity target;

  public CanNangActivity_ViewBinding(CanNangActivity target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lchartWeight, "field 'mChart'", LineChart.class);
  }

  /**
   * Clears both fields; a second call throws, because target has already been set to null.
   */
  @Override
  public void unbind() {
    CanNangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.mChart = null;
  }
}
