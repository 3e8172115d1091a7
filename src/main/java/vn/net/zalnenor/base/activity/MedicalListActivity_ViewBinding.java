/*
 * ButterKnife view binding for MedicalListActivity: the constructor finds the three views in the
 * source view and assigns them to the activity's fields, and unbind sets those fields back to
 * null.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class MedicalListActivity_ViewBinding implements Unbinder {
  private MedicalListActivity target;

  public MedicalListActivity_ViewBinding(MedicalListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.textviewEmpty = Utils.findRequiredViewAsType(source, R.id.textviewEmpty, "field 'textviewEmpty'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  public void unbind() {
    MedicalListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.textviewEmpty = null;
    target.listView = null;
  }
}
