/*
 * Connects ShowImageDialog to its inflated layout. The constructor fills img and sends
 * close-button taps to close through a debouncing listener. unbind clears both, and calling it a
 * second time throws.
 */
package vn.net.zalnenor.base.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.TouchImageView;

public class ShowImageDialog_ViewBinding implements Unbinder {
  private ShowImageDialog target;

  private View closeButton;

  public ShowImageDialog_ViewBinding(ShowImageDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type, naming the field or method in the
    // message.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", TouchImageView.class);
    view = Utils.findRequiredView(source, R.id.dialogBtnClose, "method 'close'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    ShowImageDialog target = this.target;
    // target is nulled first, so this check detects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
