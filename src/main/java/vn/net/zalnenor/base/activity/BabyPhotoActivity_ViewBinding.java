/*
 * Binds BabyPhotoActivity's four view fields from a source view. Clicks on button1 and button2 go
 * to the activity's methods of the same names, through debouncing listeners that ignore rapid
 * repeat clicks. The button views are kept so unbind can detach their listeners as well as clear
 * the fields.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class BabyPhotoActivity_ViewBinding implements Unbinder {
  private BabyPhotoActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View button1View;

  private View button2View;

  public BabyPhotoActivity_ViewBinding(final BabyPhotoActivity target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.linearLayoutMainContent, "field 'main'", LinearLayout.class);
    target.segment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'segment'", SegmentedGroup.class);
    view = Utils.findRequiredView(source, R.id.button1, "method 'button1'");
    button1View = view;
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
  }

  @Override
  public void unbind() {
    BabyPhotoActivity target = this.target;
    // Throws on a second unbind, since target is nulled here the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.gridView = null;
    target.main = null;
    target.segment = null;

    // Removing the listeners drops their captured reference to target, so the views no longer
    // point back at the activity.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
  }
}
