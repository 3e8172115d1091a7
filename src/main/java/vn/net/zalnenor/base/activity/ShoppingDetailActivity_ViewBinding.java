/*
 * Binds ShoppingDetailActivity's title label and its PinnedSectionListView from the source view,
 * failing with the quoted description if either is missing. unbind nulls both fields and can run
 * only once, since a second call finds target already null and throws IllegalStateException.
 */
package vn.net.zalnenor.base.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.PinnedSectionListView;

public class ShoppingDetailActivity_ViewBinding implements Unbinder {
    private ShoppingDetailActivity target;

    public ShoppingDetailActivity_ViewBinding(ShoppingDetailActivity target, View source) {
        this.target = target;

        target.lblTitle = Utils.findRequiredViewAsType(source, R.id.lblTitle, "field 'lblTitle'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", PinnedSectionListView.class);
    }

    @Override
    public void unbind() {
        ShoppingDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lblTitle = null;
        target.listView = null;
    }
}
