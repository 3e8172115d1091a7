/*
 * Connects BabyImageActivity to its layout for ButterKnife. The constructor looks up each required
 * view in source, stores the widgets in the activity's fields and gives five clickable views
 * listeners that call the matching activity methods. unbind reverses this, clearing the fields and
 * listeners, and may run only once. The clickable views are kept in fields so that unbind can
 * detach their listeners.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.HorizontalListView;

public class BabyImageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees the null and throws.
   */
  private BabyImageActivity target;

  private View viewDoUpgrade;

  private View viewDoClose;

  private View viewButton1;

  private View viewButton2;

  private View viewButton3;

  public BabyImageActivity_ViewBinding(final BabyImageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblRight = Utils.findRequiredViewAsType(source, R.id.lblRight, "field 'lblRight'", TextView.class);
    target.listviewSub = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listviewSub'", HorizontalListView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.layoutBottomPhoto = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottomPhoto'", RelativeLayout.class);
    target.layoutUpgrade = Utils.findRequiredViewAsType(source, R.id.layoutUpgrade, "field 'layoutUpgrade'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.doUpgrade, "method 'doUpgrade'");
    viewDoUpgrade = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap runs doUpgrade
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doUpgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.doClose, "method 'doClose'");
    viewDoClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.button1, "method 'button1'");
    viewButton1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button1();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'button2'");
    viewButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button2();
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'button3'");
    viewButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.button3();
      }
    });
  }

  @Override
  public void unbind() {
    BabyImageActivity target = this.target;
    // Stops a second unbind, which would otherwise reach the view fields after they were set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblRight = null;
    target.listviewSub = null;
    target.image = null;
    target.layoutBottomPhoto = null;
    target.layoutUpgrade = null;

    // Detaching the listeners stops the views from holding the activity through their click
    // handlers.
    viewDoUpgrade.setOnClickListener(null);
    viewDoUpgrade = null;
    viewDoClose.setOnClickListener(null);
    viewDoClose = null;
    viewButton1.setOnClickListener(null);
    viewButton1 = null;
    viewButton2.setOnClickListener(null);
    viewButton2 = null;
    viewButton3.setOnClickListener(null);
    viewButton3 = null;
  }
}
