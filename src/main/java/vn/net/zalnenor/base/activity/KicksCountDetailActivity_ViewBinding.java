/*
 * Binds the title, row container and header views of KicksCountDetailActivity to its fields and
 * routes taps on the delete view to doDelete through a debouncing listener. unbind clears those
 * fields and the listener. A second call to unbind throws IllegalStateException.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class KicksCountDetailActivity_ViewBinding implements Unbinder {
  private KicksCountDetailActivity target;

  private View deleteView;

  public KicksCountDetailActivity_ViewBinding(final KicksCountDetailActivity target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", LinearLayout.class);
    target.listview_header = Utils.findRequiredViewAsType(source, R.id.listview_header, "field 'listview_header'", LinearLayout.class);
    // The delete view has no field in the activity, so deleteView is the only reference unbind can
    // use to remove its listener.
    view = Utils.findRequiredView(source, R.id.delete, "method 'doDelete'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doDelete();
      }
    });
  }

  @Override
  public void unbind() {
    KicksCountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.listView = null;
    target.listview_header = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
