/*
 * Fills AdsActivity's view fields from the layout root, requiring each view to be present, and
 * routes taps on the reload view to the activity's doReload method. unbind clears those fields and
 * the reload listener, and it may run only once; a second call throws IllegalStateException.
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
import com.wang.avi.AVLoadingIndicatorView;

import vn.net.zalnenor.base.view.spinner.OxSpinner;

public class AdsActivity_ViewBinding implements Unbinder {
  private AdsActivity target;

  private View viewDoReload;

  public AdsActivity_ViewBinding(final AdsActivity target, View source) {
    this.target = target;

    View view;
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
    target.btn_order = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btn_order'", OxSpinner.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    // The reload view is both the doReload field and the click source. It is kept in viewDoReload
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.doReload, "field 'doReload' and method 'doReload'");
    target.doReload = Utils.castView(view, R.id.doReload, "field 'doReload'", LinearLayout.class);
    viewDoReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doReload();
      }
    });
    target.textviewEmpty = Utils.findRequiredViewAsType(source, R.id.textviewEmpty, "field 'textviewEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    AdsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.btn_order = null;
    target.loading = null;
    target.doReload = null;
    target.textviewEmpty = null;

    // Detaching the listener keeps a tap made after unbinding from reaching the activity.
    viewDoReload.setOnClickListener(null);
    viewDoReload = null;
  }
}
