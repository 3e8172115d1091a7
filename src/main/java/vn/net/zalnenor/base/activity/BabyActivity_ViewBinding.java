/*
 * Connects BabyActivity's annotated fields and tap handlers to the views of its layout. The
 * constructor looks up each view by id, stores it in the matching activity field and wires
 * btn_to_input and btn1, btn2, btn3 and btn5 to the activity methods of the same names. Each
 * clickable view is also kept in a field here so that unbind can remove its listener. unbind
 * clears all fields and listeners and may only be called once.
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

public class BabyActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; null after unbind, which is how a second unbind is detected.
   */
  private BabyActivity target;

  private View btnToInputView;

  private View btn1View;

  private View btn2View;

  private View btn3View;

  private View btn5View;

  /**
   * A required view missing from the layout makes the lookup fail here instead of leaving a null
   * field.
   */
  public BabyActivity_ViewBinding(BabyActivity target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.btnHighlight = Utils.findRequiredViewAsType(source, R.id.btn4, "field 'btnHighlight'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridViewWithHeaderAndFooter.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.main, "field 'main'", LinearLayout.class);
    target.show_info = Utils.findRequiredViewAsType(source, R.id.show_info, "field 'show_info'", LinearLayout.class);
    target.txt_baby_name = Utils.findRequiredViewAsType(source, R.id.txt_baby_name, "field 'txt_baby_name'", TextView.class);
    target.txt_birthday = Utils.findRequiredViewAsType(source, R.id.txt_birthday, "field 'txt_birthday'", TextView.class);
    target.count_days = Utils.findRequiredViewAsType(source, R.id.count_days, "field 'count_days'", TextView.class);
    target.imgGender = Utils.findRequiredViewAsType(source, R.id.imgGender, "field 'imgGender'", ImageView.class);
    // This view serves as both a field and a click target, so it is found once and then cast to
    // TextView for the field.
    view = Utils.findRequiredView(source, R.id.btn_to_input, "field 'btn_to_input' and method 'btn_to_input'");
    target.btn_to_input = Utils.castView(view, R.id.btn_to_input, "field 'btn_to_input'", TextView.class);
    btnToInputView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before the activity's own 1000
    // ms check in btn1, btn2, btn3 and btn5 is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_to_input();
      }
    });
    target.header_input = Utils.findRequiredViewAsType(source, R.id.header_input, "field 'header_input'", LinearLayout.class);
    // btn1, btn2, btn3 and btn5 have no fields in the activity, only handlers, so they are found
    // without a type cast.
    view = Utils.findRequiredView(source, R.id.btn1, "method 'btn1'");
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "method 'btn2'");
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn2();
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
    BabyActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.btnHighlight = null;
    target.gridView = null;
    target.main = null;
    target.show_info = null;
    target.txt_baby_name = null;
    target.txt_birthday = null;
    target.count_days = null;
    target.imgGender = null;
    target.btn_to_input = null;
    target.header_input = null;

    // Removing the listeners drops their references to the activity held by the views.
    btnToInputView.setOnClickListener(null);
    btnToInputView = null;
    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
    btn3View.setOnClickListener(null);
    btn3View = null;
    btn5View.setOnClickListener(null);
    btn5View = null;
  }
}
