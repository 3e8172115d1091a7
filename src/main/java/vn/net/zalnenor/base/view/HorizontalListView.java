/*
 * Lays every adapter item into one LinearLayout inside a HorizontalScrollView, with no recycling
 * as it scrolls. fillRow is the only place the row is built: setAdapter calls it directly, and the
 * DataSetObserver calls it on every notifyDataSetChanged. Each item gets a click listener that
 * reports its position and the adapter's item id, with a null parent because this row is not an
 * AdapterView.
 */
package vn.net.zalnenor.base.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A one-row list that scrolls sideways (the week, day and month strips): every item of the adapter
 * sits in the row, a tap reports its position, and setSelection scrolls an item to the left edge.
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout row;
    private ListAdapter adapter;
    private AdapterView.OnItemClickListener onItemClickListener;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering stops a replaced adapter's changes from refilling this row.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        fillRow();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Positions before the first item scroll to the start.
     */
    public void setSelection(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                // The index is clamped to the existing children: -3 becomes 0, and 9 with five
                // children becomes 4. With no children, index 0 gives null and nothing scrolls.
                // The work is posted so it runs on a later turn of the UI thread, after the row
                // has had a chance to be laid out.
                View item = row.getChildAt(Math.max(0, Math.min(position, row.getChildCount() - 1)));
                if (item != null) {
                    smoothScrollTo(item.getLeft(), 0);
                }
            }
        });
    }

    private void fillRow() {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = row.getChildAt(i);
            // The current child at i is offered back as convertView. If the adapter returns that
            // same view it stays in place; otherwise the new view replaces it at i.
            View item = adapter.getView(i, old, row);
            if (item != old) {
                if (old != null) {
                    row.removeViewAt(i);
                }
                row.addView(item, i);
            }
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(null, view, position, adapter.getItemId(position));
                    }
                }
            });
        }
        // Children left over from a longer list are dropped: going from 7 items to 5 removes the
        // two starting at index 5.
        if (row.getChildCount() > count) {
            row.removeViews(count, row.getChildCount() - count);
        }
        row.requestLayout();
    }
}
