/*
 * Assigns HoroscopeActivity's title and list fields from views found by id in the given root, and
 * fails if either is missing or of the wrong type. unbind nulls both fields and throws if called a
 * second time.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class HoroscopeActivity_ViewBinding implements Unbinder {
  private HoroscopeActivity target;

  public HoroscopeActivity_ViewBinding(HoroscopeActivity target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    HoroscopeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.listView = null;
  }
}
