/*
 * Draws a copy of the current section row over the top of a ListView. After the normal draw,
 * dispatchDraw takes the first visible adapter position, walks back to the nearest section row,
 * and draws that row's view at the top padding edge, with an optional shadow beneath it. An
 * adapter that does not implement PinnedSectionListAdapter gets plain ListView drawing.
 */
package vn.net.zalnenor.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that keeps the section row of the rows on screen drawn at its top while they scroll.
 * The adapter says which of its view types are section rows.
 */
public class PinnedSectionListView extends ListView {

    public interface PinnedSectionListAdapter extends ListAdapter {
        boolean isItemViewTypePinned(int viewType);
    }

    private PinnedSectionListAdapter sections;
    private View pinnedView;
    private boolean shadowVisible = true;
    private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            new int[]{0x40000000, 0x00000000});

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        sections = adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
        // The old view is dropped so that it is never offered as convertView to a different
        // adapter.
        pinnedView = null;
        super.setAdapter(adapter);
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        // Nothing is pinned over a header, past the end of the list, or when the top row is itself
        // a section row not yet scrolled above the edge, since that row already shows.
        if (sections == null || getChildCount() == 0 || first < 0 || first >= sections.getCount()
                || (getChildAt(0).getTop() >= 0 && isSection(first))) {
            return;
        }
        int section = first;
        // With sections at 0 and 5 and position 7 first on screen, the walk tries 7, 6 and 5, then
        // pins 5.
        while (section >= 0 && !isSection(section)) {
            section--;
        }
        if (section < 0) {
            return;
        }
        pinnedView = sections.getView(section, pinnedView, this);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        pinnedView.layout(0, 0, width, pinnedView.getMeasuredHeight());
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        pinnedView.draw(canvas);
        if (shadowVisible) {
            // The shadow starts right below the pinned row and is a quarter of its height, so a 40
            // px row gets a 10 px shadow.
            shadow.setBounds(0, pinnedView.getHeight(), width, pinnedView.getHeight() + pinnedView.getHeight() / 4);
            shadow.draw(canvas);
        }
        canvas.restore();
    }

    private boolean isSection(int position) {
        return sections.isItemViewTypePinned(sections.getItemViewType(position));
    }
}
