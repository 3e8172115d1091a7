/*
 * Compound view that wraps a Spinner in a chosen layout, fills it from a list of strings, and
 * tracks the chosen text. bindData builds a SpinnerAdapter and applies the first selection;
 * setSelectedItem keeps the Spinner position and the adapter's tick row in step; the item listener
 * records the chosen text in content and forwards it. In the white style an extra dropdown button
 * opens the same popup.
 */
package vn.net.zalnenor.base.view.spinner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

import listeners.SpinnerSelectionListener;
import app.util.FontManager;

import vn.net.zalnenor.base.activity.BaseActivity;

public class OxSpinner extends LinearLayout {
    public SpinnerAdapter adapter;
    boolean useWhiteStyle = false;

    private Context context;
    private String content;
    private ArrayList<String> items;
    private SpinnerSelectionListener listener = null;

    private int rowLayout;

    private Spinner spinner;
    private ImageView dropdownButton;

    /**
     * Only the attribute-set constructor inflates the layout and finds spinner and dropdownButton,
     * which the other methods use.
     */
    public OxSpinner(Context context) {
        super(context);
    }

    public OxSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.OxSpinner,
                0,
                0
        );

        // whiteStyle true inflates the white layout, which also shows the dropdown button.
        try {
            // Reading the flag and inflating inside try ensures the TypedArray is recycled in
            // finally even if inflation throws.
            useWhiteStyle = a.getBoolean(R.styleable.OxSpinner_whiteStyle, false);
            inflate(getContext(), useWhiteStyle ? R.layout.ox_spinner_white : R.layout.ox_spinner, this);
            rowLayout = R.layout.row_select_spinner;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            a.recycle();
        }

        spinner = findViewById(R.id.spinner);
        dropdownButton = findViewById(R.id.dropdown);

        if (useWhiteStyle) {
            dropdownButton.setVisibility(VISIBLE);
            dropdownButton.setOnClickListener(this::openDropdown);
        } else {
            dropdownButton.setVisibility(GONE);
        }

        try {
            // Reaches the Spinner's private popup field to set its list height to 800 pixels; the
            // cast fails when the popup is not a ListPopupWindow, leaving the default height.
            Field popup = Spinner.class.getDeclaredField("mPopup");
            popup.setAccessible(true);

            ListPopupWindow popupWindow = (ListPopupWindow) popup.get(spinner);
            popupWindow.setHeight(800);
        } catch (NoClassDefFoundError |
                ClassCastException |
                NoSuchFieldException |
                IllegalAccessException e) {
            // silently fail...
        }
    }

    private void openDropdown(View view) {
        // performClick opens the Spinner's popup just as a tap on it would.
        spinner.performClick();
    }

    public void bindData(ArrayList<String> dataList, String val, BaseActivity mContext) {
        items = dataList;
        adapter = new SpinnerAdapter(mContext, rowLayout, items);
        spinner.setAdapter(adapter);

        // A null value selects index 0; a value absent from the list changes neither the selection
        // nor the tick.
        if (val != null) {
            setSelectedItem(val);
        } else {
            setSelectedItem(0);
        }

        // Installs a listener with no callback, replacing any set earlier, so callers must call
        // setOnSelected after bindData to be notified.
        setOnSelected(null);
    }

    /**
     * Text of the last item reported selected; null before the first report and after
     * onNothingSelected.
     */
    public String getContent() {
        return content;
    }

    public ArrayList<String> getData() {
        return items;
    }

    public SpinnerSelectionListener getListener() {
        return listener;
    }

    public int getSelectedItem() {
        return spinner.getSelectedItemPosition();
    }

    public void setAccessible(boolean value) {
        spinner.setEnabled(value);
        dropdownButton.setEnabled(value);
    }

    public void setData(ArrayList<String> dataList) {
        // Replaces only the list that getData returns and setSelectedItem(String) searches; the
        // adapter keeps the list given to bindData.
        items = dataList;
    }

    public void setOnSelected(SpinnerSelectionListener l) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Records the chosen text before notifying, so getContent already holds it inside
                // the callback.
                content = parent.getItemAtPosition(position).toString();
                if (l != null) {
                    l.onSelected(position, content);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                content = null;
            }
        });
    }

    public void setSelectedItem(int i) {
        // Also moves the adapter's tick, so bindData must have created the adapter first.
        spinner.setSelection(i);
        adapter.setSelectedPosition(i);
    }

    public void setSelectedItem(String val) {
        // Takes the first equal entry: with items A, B, B and val B, index 1 is selected.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(val)) {
                setSelectedItem(i);
                break;
            }
        }
    }

    public class SpinnerAdapter extends ArrayAdapter<String> {
        /**
         * One holder field shared by both row builders; it only carries the current row's holder
         * between steps of a single build.
         */
        private ViewHolder holder = null;
        private LayoutInflater inflater;
        private ArrayList<String> items;
        /**
         * selectedPosition starts at -1, so no row shows the tick until setSelectedPosition is
         * called.
         */
        private int layoutRes, selectedPosition = -1;

        SpinnerAdapter(BaseActivity activity, int resLayout, ArrayList<String> list) {
            super(activity, resLayout, list);
            inflater = activity.getLayoutInflater();
            layoutRes = resLayout;
            items = list;
        }

        private View buildDropDownRow(int pos, View view, ViewGroup parent) {
            // Reuses a recycled row and its tagged holder when given one, otherwise inflates the
            // row layout and tags a new holder.
            if (view == null) {
                holder = new ViewHolder();
                view = inflater.inflate(layoutRes, parent, false);
                holder.label = view.findViewById(R.id.text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.label.setText(items.get(pos));
            // INVISIBLE rather than GONE keeps the tick's space reserved in every row.
            if (pos == selectedPosition) {
                view.findViewById(R.id.tick).setVisibility(View.VISIBLE);
            } else {
                view.findViewById(R.id.tick).setVisibility(View.INVISIBLE);
            }

            FontManager.setFont(context, FontManager.MonoFont, holder.label);
            return view;
        }

        private View buildRow(int pos, View view, ViewGroup parent) {
            if (view == null) {
                holder = new ViewHolder();
                // The closed Spinner shows rows from row_spinner, while the popup uses the layout
                // passed to the constructor.
                view = inflater.inflate(R.layout.row_spinner, parent, false);
                holder.label = view.findViewById(R.id.text);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            holder.label.setText(items.get(pos));
            FontManager.setFont(context, FontManager.MonoFont, holder.label);
            return view;
        }

        @Override
        public View getDropDownView(int pos, View view, ViewGroup parent) {
            return buildDropDownRow(pos, view, parent);
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {
            return buildRow(pos, view, parent);
        }

        public void setSelectedPosition(int index) {
            selectedPosition = index;
        }

        private class ViewHolder {
            private TextView label;
        }
    }
}
