/*
 * Wires ResetAppActivity's layout to its fields and click handlers, and later undoes that wiring.
 * The constructor looks up each view in source by id and stores it on the activity. For the reset
 * button and the eight checkboxes it also keeps the view locally and attaches a debounced click
 * listener. The reset button calls doReset, while every checkbox calls the one shared checkbox
 * method. unbind may run only once, after the constructor; it clears the activity's fields and
 * detaches every listener.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class ResetAppActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ResetAppActivity target;

  /**
   * Kept apart from target.doReset so that unbind can still detach the listener after the
   * activity's field is nulled.
   */
  private View viewDoReset;

  /**
   * Same role for checkbox1; viewCheckbox2 through viewCheckbox8 follow the same pattern, one
   * field per checkbox.
   */
  private View viewCheckbox1;

  private View viewCheckbox2;

  private View viewCheckbox3;

  private View viewCheckbox4;

  private View viewCheckbox5;

  private View viewCheckbox6;

  private View viewCheckbox7;

  private View viewCheckbox8;

  public ResetAppActivity_ViewBinding(final ResetAppActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once by id, cast into the activity field, saved in a
    // local field, then given its listener.
    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    // findRequiredView throws if the id is absent from source; the description names both the
    // field and the method, so the error message points at what needs that view.
    view = Utils.findRequiredView(source, R.id.doReset, "field 'doReset' and method 'doReset'");
    target.doReset = Utils.castView(view, R.id.doReset, "field 'doReset'", LinearLayout.class);
    viewDoReset = view;
    // ButterKnife's debouncing listener ignores repeat clicks that land before it re-enables
    // itself on the main thread, so a quick double tap runs doReset once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doReset();
      }
    });
    // Every checkbox routes to the same target.checkbox(), which receives no view or position; the
    // field is assigned before the listener, so it is already set when a click arrives.
    view = Utils.findRequiredView(source, R.id.checkbox1, "field 'checkbox1' and method 'checkbox'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox1, "field 'checkbox1'", CheckBox.class);
    viewCheckbox1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox2, "field 'checkbox2' and method 'checkbox'");
    target.checkbox2 = Utils.castView(view, R.id.checkbox2, "field 'checkbox2'", CheckBox.class);
    viewCheckbox2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox3, "field 'checkbox3' and method 'checkbox'");
    target.checkbox3 = Utils.castView(view, R.id.checkbox3, "field 'checkbox3'", CheckBox.class);
    viewCheckbox3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox4, "field 'checkbox4' and method 'checkbox'");
    target.checkbox4 = Utils.castView(view, R.id.checkbox4, "field 'checkbox4'", CheckBox.class);
    viewCheckbox4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox5, "field 'checkbox5' and method 'checkbox'");
    target.checkbox5 = Utils.castView(view, R.id.checkbox5, "field 'checkbox5'", CheckBox.class);
    viewCheckbox5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox6, "field 'checkbox6' and method 'checkbox'");
    target.checkbox6 = Utils.castView(view, R.id.checkbox6, "field 'checkbox6'", CheckBox.class);
    viewCheckbox6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox7, "field 'checkbox7' and method 'checkbox'");
    target.checkbox7 = Utils.castView(view, R.id.checkbox7, "field 'checkbox7'", CheckBox.class);
    viewCheckbox7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox8, "field 'checkbox8' and method 'checkbox'");
    target.checkbox8 = Utils.castView(view, R.id.checkbox8, "field 'checkbox8'", CheckBox.class);
    viewCheckbox8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkbox();
      }
    });
  }

  @Override
  public void unbind() {
    ResetAppActivity target = this.target;
    // A second call throws instead of passing silently, because the first call has already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds references to the layout after
    // unbinding.
    target.lblTitle = null;
    target.main = null;
    target.doReset = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.checkbox5 = null;
    target.checkbox6 = null;
    target.checkbox7 = null;
    target.checkbox8 = null;

    // Each listener is removed before its view field is dropped; the listener captures target, so
    // leaving it attached would keep the activity reachable from the view.
    viewDoReset.setOnClickListener(null);
    viewDoReset = null;
    viewCheckbox1.setOnClickListener(null);
    viewCheckbox1 = null;
    viewCheckbox2.setOnClickListener(null);
    viewCheckbox2 = null;
    viewCheckbox3.setOnClickListener(null);
    viewCheckbox3 = null;
    viewCheckbox4.setOnClickListener(null);
    viewCheckbox4 = null;
    viewCheckbox5.setOnClickListener(null);
    viewCheckbox5 = null;
    viewCheckbox6.setOnClickListener(null);
    viewCheckbox6 = null;
    viewCheckbox7.setOnClickListener(null);
    viewCheckbox7 = null;
    viewCheckbox8.setOnClickListener(null);
    viewCheckbox8 = null;
  }
}
