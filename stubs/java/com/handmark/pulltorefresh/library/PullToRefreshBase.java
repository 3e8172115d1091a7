/* Stand-in for com.handmark.pulltorefresh.library.PullToRefreshBase (Android-PullToRefresh, not
   served here): a layout holding the refreshable view; a pull past its edge, or setRefreshing(),
   calls the OnRefreshListener, and onRefreshComplete() ends the refresh. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Only two modes exist in this stub; the library also has DISABLED, BOTH and a
     * manual-refresh-only mode.
     */
    public enum Mode {
        PULL_FROM_START, PULL_FROM_END
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    protected final T mRefreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> listener;
    private boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mRefreshableView = createRefreshableView(context, attrs);
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Shows or hides the "loading" row of the side being refreshed. */
    protected abstract void showLoading(boolean start, boolean shown);

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        this.mode = mode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        this.listener = listener;
    }

    public final boolean isRefreshing() {
        return refreshing;
    }

    public final void setRefreshing() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        showLoading(mode == Mode.PULL_FROM_START, true);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public final void onRefreshComplete() {
        refreshing = false;
        showLoading(true, false);
        showLoading(false, false);
    }

    /** A touch drag past the start (deltaY < 0) or the end (deltaY > 0) of the refreshable view. */
    protected void onPulledPastEdge(int deltaY) {
        // Here any drag past the edge refreshes at once, whereas the library refreshes only when a
        // pull passes a threshold before release.
        if ((deltaY < 0) == (mode == Mode.PULL_FROM_START)) {
            setRefreshing();
        }
    }
}
