/*
 * Wires the views and handlers that ShopProductionsActivity declares. The constructor looks up
 * each required view in source and assigns it to the activity's field. It forwards every text
 * change in the search box to changeKeyword and sends debounced clicks on the clear button to
 * clearSearch. unbind reverses this by nulling the activity's view fields and detaching both
 * listeners, and it may run only once per binding.
 */
package vn.net.zalnenor.base.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.view.spinner.OxSpinner;

public class ShopProductionsActivity_ViewBinding implements Unbinder {
    private ShopProductionsActivity target;

    private View inputSearchView;
    private TextWatcher inputSearchTextWatcher;

    private View clearButtonView;

    public ShopProductionsActivity_ViewBinding(final ShopProductionsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the quoted description when the view id is missing or the view
        // has the wrong type.
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
        view = Utils.findRequiredView(source, R.id.input_search, "field 'inputSearch' and method 'changeKeyword'");
        target.inputSearch = Utils.castView(view, R.id.input_search, "field 'inputSearch'", EditText.class);
        // The search view and its watcher are kept so unbind can remove exactly this watcher.
        inputSearchView = view;
        inputSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Only onTextChanged forwards, and it passes the whole current text rather than
                // just the changed range.
                target.changeKeyword(text);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(inputSearchTextWatcher);
        target.top_control = Utils.findRequiredViewAsType(source, R.id.top_control, "field 'top_control'", LinearLayout.class);
        target.btn_order = Utils.findRequiredViewAsType(source, R.id.btn_order, "field 'btn_order'", OxSpinner.class);
        view = Utils.findRequiredView(source, R.id.btn_clear, "method 'clearSearch'");
        clearButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a burst of
        // taps runs clearSearch once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clearSearch();
            }
        });
    }

    @Override
    public void unbind() {
        ShopProductionsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGridView = null;
        target.inputSearch = null;
        target.top_control = null;
        target.btn_order = null;

        ((TextView) inputSearchView).removeTextChangedListener(inputSearchTextWatcher);
        inputSearchTextWatcher = null;
        inputSearchView = null;

        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
    }
}
