/*
 * Connects the view fields of QuotesActivity to views in a given source tree and clears them
 * again. The constructor is reached through ButterKnife.bind in the activity and looks up each id,
 * casting the view to the field's type. A missing view or a wrong type makes ButterKnife throw,
 * and the quoted field name is used in that error. unbind nulls every field and drops the target,
 * so a second call finds no target and throws.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.SquareImageView;

public class QuotesActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and held only until unbind, which sets it to null.
   */
  private QuotesActivity target;

  public QuotesActivity_ViewBinding(QuotesActivity target, View source) {
    this.target = target;

    target.txtContent = Utils.findRequiredViewAsType(source, R.id.txtContent, "field 'txtContent'", TextView.class);
    target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
    target.txtTag = Utils.findRequiredViewAsType(source, R.id.txtTag, "field 'txtTag'", TextView.class);
    target.btnMail = Utils.findRequiredViewAsType(source, R.id.btnMail, "field 'btnMail'", SquareImageView.class);
    target.btnFacebook = Utils.findRequiredViewAsType(source, R.id.btnFacebook, "field 'btnFacebook'", SquareImageView.class);
    target.btnTwiter = Utils.findRequiredViewAsType(source, R.id.btnTwiter, "field 'btnTwiter'", SquareImageView.class);
    target.btnSms = Utils.findRequiredViewAsType(source, R.id.btnSms, "field 'btnSms'", SquareImageView.class);
    target.btnCopy = Utils.findRequiredViewAsType(source, R.id.btnCopy, "field 'btnCopy'", SquareImageView.class);
    target.scrollViewMain = Utils.findRequiredViewAsType(source, R.id.scrollViewMain, "field 'scrollViewMain'", ScrollView.class);
    target.layoutQuotes = Utils.findRequiredViewAsType(source, R.id.layoutQuotes, "field 'layoutQuotes'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    QuotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.lblTitle = null;
    target.txtTag = null;
    target.btnMail = null;
    target.btnFacebook = null;
    target.btnTwiter = null;
    target.btnSms = null;
    target.btnCopy = null;
    target.scrollViewMain = null;
    target.layoutQuotes = null;
  }
}
