/*
 * Wires MyPhotoActivity to its layout: the constructor assigns the seven view fields and attaches
 * a click listener to each of four buttons. Each listener forwards to the matching activity
 * method: button1, button2, previous or next. The constructor keeps each clicked view in a field
 * so unbind can later remove its listener. unbind clears the view fields, detaches each listener
 * and drops the view references. It can run only once per binding, because target is set to null
 * the first time.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import info.hoang8f.android.segmented.SegmentedGroup;

import vn.net.zalnenor.base.view.TouchImageView;

public class MyPhotoActivity_ViewBinding implements Unbinder {
  private MyPhotoActivity target;

  /**
   * These four view fields exist only so unbind can reach the clicked views and remove their
   * listeners.
   */
  private View viewButton1;

  private View viewButton2;

  private View viewPrevious;

  private View viewNext;

  public MyPhotoActivity_ViewBinding(MyPhotoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the inflated layout or the view has the wrong
    // type, so layout mistakes show up when the activity binds rather than later on first use.
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.linearLayoutMainContent, "field 'main'", LinearLayout.class);
    target.belly = Utils.findRequiredViewAsType(source, R.id.belly, "field 'belly'", RelativeLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.segment = Utils.findRequiredViewAsType(source, R.id.segment, "field 'segment'", SegmentedGroup.class);
    target.indexPhoto = Utils.findRequiredViewAsType(source, R.id.indexPhoto, "field 'indexPhoto'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image_belly, "field 'image'", TouchImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button1, "method 'button1'");
    viewButton1 = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one has been
    // handled, so a fast double tap on the button does not call button1 twice in a row.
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
    view = Utils.findRequiredView(source, R.id.btnPrevious, "method 'previous'");
    viewPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through because previous and next take a View parameter.
        target.previous(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'next'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.next(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyPhotoActivity target = this.target;
    // A second unbind on the same binding fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.main = null;
    target.belly = null;
    target.gridView = null;
    target.segment = null;
    target.indexPhoto = null;
    target.image = null;

    // Removing each listener ensures the clicked views no longer keep the activity reachable
    // through the click callbacks once bindings are cleared.
    viewButton1.setOnClickListener(null);
    viewButton1 = null;
    viewButton2.setOnClickListener(null);
    viewButton2 = null;
    viewPrevious.setOnClickListener(null);
    viewPrevious = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
