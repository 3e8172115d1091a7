/*
 * Assigns PhotoActivity's four view fields and wires btnPrevious and btnNext to its previous and
 * next methods, using listeners that drop repeated clicks fired too close together. The two button
 * views are kept so unbind can remove their listeners after the view fields are cleared. Every
 * lookup requires the view to exist, and a second unbind throws IllegalStateException.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.TouchImageView;

public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  /**
   * Kept only so unbind can detach the click listener. Without it, the button would still call
   * into an activity whose bindings are cleared.
   */
  private View nextView;

  private View previousView;

  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.indexPhoto = Utils.findRequiredViewAsType(source, R.id.indexPhoto, "field 'indexPhoto'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", TouchImageView.class);
    target.layoutBottomPhoto = Utils.findRequiredViewAsType(source, R.id.layoutBottomPhoto, "field 'layoutBottomPhoto'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPrevious, "method 'previous'");
    previousView = view;
    // Both buttons call changePhoto in the activity, which moves photoIndex by one and wraps the
    // displayed page between 1 and 30.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.previous(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'next'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.next(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.indexPhoto = null;
    target.image = null;
    target.layoutBottomPhoto = null;

    // Clearing these listeners stops a late click from calling previous or next after the view
    // fields have been set to null.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
