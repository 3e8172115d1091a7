/*
 * Connects KidsSizeActivity's view fields to views found by id under the given root. It routes
 * clicks on the two gender buttons, the upgrade button and the close button to the activity's
 * handlers. The constructor fails on any missing or wrongly typed view through the required
 * lookups. unbind clears the fields and listeners and may run only once.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.HorizontalListView;

public class KidsSizeActivity_ViewBinding implements Unbinder {
  private KidsSizeActivity target;

  /**
   * Click sources are kept so unbind can detach their listeners.
   */
  private View button1View;

  private View button2View;

  private View doUpgradeView;

  private View doCloseView;

  public KidsSizeActivity_ViewBinding(final KidsSizeActivity target, View source) {
    this.target = target;

    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.lblRight = Utils.findRequiredViewAsType(source, R.id.lblRight, "field 'lblRight'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.listviewSub = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listviewSub'", HorizontalListView.class);
    target.layoutUpgrade = Utils.findRequiredViewAsType(source, R.id.layoutUpgrade, "field 'layoutUpgrade'", LinearLayout.class);
    target.seg_gender = Utils.findRequiredViewAsType(source, R.id.seg_gender, "field 'seg_gender'", LinearLayout.class);
    View view;
    // One view serves as both the button1 field and the click source. The description string is
    // used in the error if the id is missing or the type is wrong.
    view = Utils.findRequiredView(source, R.id.button1, "field 'button1' and method 'selectButton1'");
    target.button1 = Utils.castView(view, R.id.button1, "field 'button1'", RadioButton.class);
    button1View = view;
    // Debounced so that rapid repeat taps do not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectButton1();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "field 'button2' and method 'selectButton2'");
    target.button2 = Utils.castView(view, R.id.button2, "field 'button2'", RadioButton.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectButton2();
      }
    });
    view = Utils.findRequiredView(source, R.id.doUpgrade, "method 'doUpgrade'");
    doUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.doClose, "method 'doClose'");
    doCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClose();
      }
    });
  }

  @Override
  public void unbind() {
    KidsSizeActivity target = this.target;
    // Nulling target before clearing makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.lblRight = null;
    target.webView = null;
    target.listviewSub = null;
    target.layoutUpgrade = null;
    target.seg_gender = null;
    target.button1 = null;
    target.button2 = null;

    // Detaching listeners stops these views from keeping references to the activity.
    button1View.setOnClickListener(null);
    button1View = null;
    button2View.setOnClickListener(null);
    button2View = null;
    doUpgradeView.setOnClickListener(null);
    doUpgradeView = null;
    doCloseView.setOnClickListener(null);
    doCloseView = null;
  }
}
