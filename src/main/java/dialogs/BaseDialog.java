/*
 * Abstract DialogFragment base: subclasses fill activity and inflater, then call initDialog to
 * build the themed dialog and run their onCreate() hook.
 */
package dialogs;

import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import com.h2team.android.camnangbabau.R;

import vn.net.zalnenor.base.activity.BaseActivity;

/**
 * Base of the app's dialog fragments: the subclass gives the activity and inflater, builds its
 * content in onCreateDialog after initDialog, and sets the dialog up in onCreate().
 */
public abstract class BaseDialog extends DialogFragment {
    protected BaseActivity activity;
    protected LayoutInflater inflater;
    protected Dialog dialog;

    protected void initDialog() {
        // activity must already be set, since the dialog is built on it.
        dialog = new Dialog(activity, R.style.FullHeightDialog);
        onCreate();
    }

    /**
     * Takes no Bundle, so it overloads Fragment's onCreate rather than overriding it; does nothing
     * unless a subclass overrides it.
     */
    protected void onCreate() {
    }
}
