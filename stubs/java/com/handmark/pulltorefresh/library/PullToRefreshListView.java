/* Stand-in for com.handmark.pulltorefresh.library.PullToRefreshListView (Android-PullToRefresh,
   not served here): Android's ListView with a loading row as its header and as its footer, like
   the library's, so list positions count the header. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private TextView headerLoading;
    private TextView footerLoading;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView list = new ListView(context) {
            @Override
            protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                           int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
                if (isTouchEvent && deltaY != 0) {
                    onPulledPastEdge(deltaY);
                }
                return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
                        maxOverScrollX, maxOverScrollY, isTouchEvent);
            }
        };
        // Plain text rows take the place of the library's animated loading layouts, which slide in
        // as the user pulls.
        headerLoading = loadingRow(context);
        footerLoading = loadingRow(context);
        list.addHeaderView(headerLoading, null, false);
        list.addFooterView(footerLoading, null, false);
        return list;
    }

    private static TextView loadingRow(Context context) {
        TextView row = new TextView(context);
        row.setText("Đang tải...");
        row.setPadding(0, 24, 0, 24);
        row.setGravity(android.view.Gravity.CENTER);
        row.setVisibility(GONE);
        return row;
    }

    @Override
    protected void showLoading(boolean start, boolean shown) {
        (start ? headerLoading : footerLoading).setVisibility(shown ? VISIBLE : GONE);
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setEmptyView(View emptyView) {
        mRefreshableView.setEmptyView(emptyView);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mRefreshableView.setOnScrollListener(listener);
    }
}
