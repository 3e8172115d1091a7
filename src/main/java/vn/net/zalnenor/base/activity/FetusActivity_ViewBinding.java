/*
 * Looks up FetusActivity's four view fields and its four tab buttons in the given root, and fails
 * if any required view is missing. Each button's click is routed to the method of the same name
 * through DebouncingOnClickListener. The button views are kept so that unbind can remove those
 * listeners. btn2 is bound only as a field and gets no click handler.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class FetusActivity_ViewBinding implements Unbinder {
  private FetusActivity target;

  /**
   * Held only so that unbind can detach the click listener set in the constructor. The same
   * applies to the other three button fields.
   */
  private View btn1View;

  private View btn3View;

  private View btn4View;

  private View btn5View;

  public FetusActivity_ViewBinding(final FetusActivity target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.btnHighlight = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btnHighlight'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewWithHeaderAndFooter.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn1, "method 'btn1'");
    btn1View = view;
    // Butter Knife's short debounce applies here, on top of the activity's own one-second guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn3, "method 'btn3'");
    btn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn4, "method 'btn4'");
    btn4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn5, "method 'btn5'");
    btn5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn5();
      }
    });
  }

  @Override
  public void unbind() {
    FetusActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.btnHighlight = null;
    target.gridView = null;
    target.main = null;

    // Removing the listeners drops the anonymous classes' reference to target, so the views stop
    // holding the activity.
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn4View.setOnClickListener(null);
    btn4View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
  }
}
