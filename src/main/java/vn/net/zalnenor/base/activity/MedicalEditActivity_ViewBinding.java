/*
 * Connects MedicalEditActivity to its layout. The constructor looks up each required view in
 * source, assigns the typed view to the matching field of the activity, and gives each clickable
 * view a debouncing listener that calls the activity's handler. The create and edit views both
 * call onSave, and each delete button calls its own deleteImg method. The three image views only
 * get listeners, because the activity has no fields for them. The view references are kept so
 * unbind can detach the listeners and null out every field; a second unbind throws.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

public class MedicalEditActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private MedicalEditActivity target;

  /**
   * Each of these View fields keeps a clickable view so unbind can remove its listener.
   */
  private View createView;

  private View editView;

  private View deleteImg1View;

  private View deleteImg2View;

  private View deleteImg3View;

  private View img1View;

  private View img2View;

  private View img3View;

  public MedicalEditActivity_ViewBinding(final MedicalEditActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity's field if
    // there is one, then given its listener.
    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.input_time_medical = Utils.findRequiredViewAsType(source, R.id.input_time_medical, "field 'input_time_medical'", TextView.class);
    target.input_baby_old = Utils.findRequiredViewAsType(source, R.id.input_baby_old, "field 'input_baby_old'", EditText.class);
    target.input_str_symp = Utils.findRequiredViewAsType(source, R.id.input_str_symp, "field 'input_str_symp'", EditText.class);
    target.input_str_test = Utils.findRequiredViewAsType(source, R.id.input_str_test, "field 'input_str_test'", EditText.class);
    target.input_str_infer = Utils.findRequiredViewAsType(source, R.id.input_str_infer, "field 'input_str_infer'", EditText.class);
    target.input_hospital_name = Utils.findRequiredViewAsType(source, R.id.input_hospital_name, "field 'input_hospital_name'", EditText.class);
    target.main_scroll = Utils.findRequiredViewAsType(source, R.id.main_scroll, "field 'main_scroll'", ScrollView.class);
    // The string names the field and method, and it describes the binding if the id cannot be
    // found in the layout.
    view = Utils.findRequiredView(source, R.id.create, "field 'create' and method 'onSave'");
    target.create = Utils.castView(view, R.id.create, "field 'create'", LinearLayout.class);
    createView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onSave twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit, "field 'edit' and method 'onSave'");
    target.edit = Utils.castView(view, R.id.edit, "field 'edit'", LinearLayout.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img1, "field 'delete_img1' and method 'deleteImg1'");
    target.delete_img1 = Utils.castView(view, R.id.delete_img1, "field 'delete_img1'", Button.class);
    deleteImg1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteImg1();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img2, "field 'delete_img2' and method 'deleteImg2'");
    target.delete_img2 = Utils.castView(view, R.id.delete_img2, "field 'delete_img2'", Button.class);
    deleteImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteImg2();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_img3, "field 'delete_img3' and method 'deleteImg3'");
    target.delete_img3 = Utils.castView(view, R.id.delete_img3, "field 'delete_img3'", Button.class);
    deleteImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteImg3();
      }
    });
    // The image views have no field in the activity, so only a listener is attached.
    view = Utils.findRequiredView(source, R.id.img1, "method 'selectImg1'");
    img1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImg1();
      }
    });
    view = Utils.findRequiredView(source, R.id.img2, "method 'selectImg2'");
    img2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImg2();
      }
    });
    view = Utils.findRequiredView(source, R.id.img3, "method 'selectImg3'");
    img3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectImg3();
      }
    });
  }

  @Override
  public void unbind() {
    MedicalEditActivity target = this.target;
    // Guards against unbinding twice, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.input_time_medical = null;
    target.input_baby_old = null;
    target.input_str_symp = null;
    target.input_str_test = null;
    target.input_str_infer = null;
    target.input_hospital_name = null;
    target.main_scroll = null;
    target.create = null;
    target.edit = null;
    target.delete_img1 = null;
    target.delete_img2 = null;
    target.delete_img3 = null;

    // The listeners are removed so the views no longer hold handlers that call back into the
    // activity.
    createView.setOnClickListener(null);
    createView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteImg1View.setOnClickListener(null);
    deleteImg1View = null;
    deleteImg2View.setOnClickListener(null);
    deleteImg2View = null;
    deleteImg3View.setOnClickListener(null);
    deleteImg3View = null;
    img1View.setOnClickListener(null);
    img1View = null;
    img2View.setOnClickListener(null);
    img2View = null;
    img3View.setOnClickListener(null);
    img3View = null;
  }
}
