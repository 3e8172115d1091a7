/*
 * Assigns TimelinesActivity's title label and list view from the given root view by id. unbind
 * clears both fields and can run only once.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class TimelinesActivity_ViewBinding implements Unbinder {
  private TimelinesActivity target;

  public TimelinesActivity_ViewBinding(TimelinesActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or wrong type fails here, naming the field.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    TimelinesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes any later unbind throw.
    this.target = null;

    target.lblTitle = null;
    target.listView = null;
  }
}
