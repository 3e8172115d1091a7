/*
 * Shows SpinnerItem labels in a spinner. The closed spinner uses row_spinner, and the dropdown
 * uses row_select_spinner with an added tick view. Both go through buildRow, which fills the label
 * and applies the mono font. The adapter does not follow the spinner's selection itself, so the
 * caller must pass the chosen row to setSelectedPosition.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import java.util.List;

import app.util.FontManager;

/**
 * Spinner of types by name. The dropdown ticks the row at the selected position.
 */
public class TypeSpinnerAdapter extends ArrayAdapter<SpinnerItem> {
    /**
     * -1 matches no row, so no tick is visible until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public TypeSpinnerAdapter(Context context, List<SpinnerItem> items) {
        super(context, R.layout.row_spinner, items);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Reuses the recycled view when one is given and otherwise inflates the layout, so both
     * layouts must hold a TextView with id text.
     */
    private View buildRow(int layout, int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        TextView label = view.findViewById(R.id.text);
        label.setText(getItem(position).toString());
        FontManager.setFont(getContext(), FontManager.MonoFont, label);
        return view;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        return buildRow(R.layout.row_spinner, position, view, parent);
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        view = buildRow(R.layout.row_select_spinner, position, view, parent);
        // INVISIBLE, unlike GONE, keeps the tick's space, so ticked and unticked rows stay the
        // same width.
        view.findViewById(R.id.tick).setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
