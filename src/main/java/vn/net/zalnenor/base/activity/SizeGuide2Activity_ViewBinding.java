/*
 * Connects a SizeGuide2Activity to its layout. The constructor looks up each required view by id,
 * stores it in the matching activity field, and then attaches debounced click listeners that call
 * button1, button2 and button3. A lookup fails with the quoted field or method name when a view is
 * missing or has the wrong type. unbind reverses all of this only once: it clears the fields and
 * listeners and drops the target, and a second call throws.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.HorizontalListView;
import vn.net.zalnenor.base.view.SquareImageView;

public class SizeGuide2Activity_ViewBinding implements Unbinder {
  private SizeGuide2Activity target;

  /**
   * The button views are kept so that unbind can detach their listeners.
   */
  private View viewButton1;

  private View viewButton2;

  private View viewButton3;

  public SizeGuide2Activity_ViewBinding(final SizeGuide2Activity target, View source) {
    this.target = target;

    View view;
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.listviewSub = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listviewSub'", HorizontalListView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", SquareImageView.class);
    target.size_name = Utils.findRequiredViewAsType(source, R.id.size_name, "field 'size_name'", TextView.class);
    target.layoutBottomPhoto = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'layoutBottomPhoto'", RelativeLayout.class);
    target.quote = Utils.findRequiredViewAsType(source, R.id.quote, "field 'quote'", TextView.class);
    target.height = Utils.findRequiredViewAsType(source, R.id.height, "field 'height'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.weight, "field 'weight'", TextView.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button1, "method 'button1'");
    viewButton1 = view;
    // DebouncingOnClickListener ignores clicks until a reset posted to the main thread has run, so
    // quick repeated taps reach button1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button1();
      }
    });
    view = Utils.findRequiredView(source, R.id.button2, "method 'button2'");
    viewButton2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button2();
      }
    });
    view = Utils.findRequiredView(source, R.id.button3, "method 'button3'");
    viewButton3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.button3();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first, so a second unbind reaches the exception.
    SizeGuide2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lblTitle = null;
    target.listviewSub = null;
    target.image = null;
    target.size_name = null;
    target.layoutBottomPhoto = null;
    target.quote = null;
    target.height = null;
    target.weight = null;
    target.info = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the activity through them.
    viewButton1.setOnClickListener(null);
    viewButton1 = null;
    viewButton2.setOnClickListener(null);
    viewButton2 = null;
    viewButton3.setOnClickListener(null);
    viewButton3 = null;
  }
}
