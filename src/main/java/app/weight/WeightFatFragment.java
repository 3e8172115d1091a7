/*
 * Shows one dated weight record: the mother's weight in pounds or kilograms, a percentage taken
 * from babyWeight, and the two signed differences as coloured badges. It also opens a keypad
 * activity to edit either value. newInstance packs the record into the argument bundle, onCreate
 * rebuilds a WeightPoint from it, and onCreateView inflates the layout and runs binders that look
 * up the views and fill them from that record. setRecord later swaps in a new record and refreshes
 * the same views, so it relies on onCreateView having bound them first.
 */
package app.weight;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.h2team.android.camnangbabau.R;

import app.util.FontManager;
import app.util.PurchaseManager;
import app.util.StringUtils;

import vn.net.zalnenor.base.activity.CanNangActivity;
import vn.net.zalnenor.base.activity.KeyPadActivity;

public class WeightFatFragment extends Fragment {
    public TextView fatText;
    public TextView weightText;
    public ImageView deltaWeightIcon;
    public ImageView deltaFatIcon;
    public TextView deltaWeightValue;
    public TextView deltaFatValue;
    private TextView dotWeightText;
    private TextView dotFatText;
    private LinearLayout deltaWeightLayout;
    private LinearLayout deltaFatLayout;
    /**
     * The record being shown. It is rebuilt from the arguments in onCreate and replaced by
     * setRecord.
     */
    private CanNangActivity.WeightPoint record;
    /**
     * Index passed to newInstance and handed back unchanged by getPosition.
     */
    private int position;

    private void bindDeltaWeight(View rootView) {
        deltaWeightLayout = rootView.findViewById(R.id.input_fg_ll_delta_weihgt);
        deltaWeightIcon = rootView.findViewById(R.id.input_fg_iv_delta_weight);
        deltaWeightValue = rootView.findViewById(R.id.input_fg_tv_delta_weight);
        // showDeltaWeight writes to the three views found just above, so those lookups must come
        // first.
        showDeltaWeight(record.motherDiff);
    }

    private void bindFat(View rootView) {
        dotFatText = rootView.findViewById(R.id.lblDotFat);
        fatText = rootView.findViewById(R.id.lblFat);
        // A value of -1 or less means there is no reading. The text is then left as the layout has
        // it, whereas setRecord clears it.
        if (record.babyWeight > -1) {
            fatText.setText(StringUtils.formatOneDecimal(record.babyWeight) + " %");
        }
    }

    private void bindWeight(View rootView) {
        dotWeightText = rootView.findViewById(R.id.lblDotWeight);
        weightText = rootView.findViewById(R.id.lblWeight);
        if (record.motherWeight > -1) {
            // weights are stored in pounds; unit 0 shows them as is, otherwise they are converted to kilograms
            if (PurchaseManager.getInstance(getActivity()).getWeightUnit() == 0) {
                weightText.setText(StringUtils.formatOneDecimal(record.motherWeight) + " LBS");
            } else
                weightText.setText(StringUtils.formatOneDecimal(record.motherWeight * 0.45359236F) + " KG");
        }
    }

    /**
     * The record travels as fragment arguments so that a fragment recreated by the system gets it
     * back. These keys must match the ones onCreate reads.
     */
    public static WeightFatFragment newInstance(CanNangActivity.WeightPoint record, int pos) {
        WeightFatFragment fragment = new WeightFatFragment();
        Bundle bundle = new Bundle();
        bundle.putFloat("fat", record.babyWeight);
        bundle.putFloat("weight", record.motherWeight);
        bundle.putString("date", record.date);
        bundle.putString("delta_fat", record.babyDiff);
        bundle.putString("delta_weight", record.motherDiff);
        bundle.putInt("pos", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void applyFonts() {
        FontManager.setFont(getActivity(), FontManager.MonoFont, weightText, fatText);
        FontManager.setBoldFont(getActivity(), FontManager.MonoFont, deltaWeightValue, deltaFatValue);
        FontManager.setFont(getActivity(), FontManager.MonoFont, dotWeightText, dotFatText);
    }

    private void showDeltaFat(String delta_fat) {
        if ((delta_fat != null)) {
            deltaFatLayout.setVisibility(View.VISIBLE);
            // A string that is not a valid float makes Float.valueOf throw NumberFormatException
            // here.
            float delta = Float.valueOf(delta_fat);
            if (delta < 0) {
                deltaFatLayout.setBackgroundResource(R.drawable.rect_corner_blue);
                deltaFatIcon.setImageResource(R.drawable.sign_minus);
            } else if (delta > 0) {
                deltaFatLayout.setBackgroundResource(R.drawable.rect_corner_red);
                deltaFatIcon.setImageResource(R.drawable.sign_plus);
            }
            // The sign is shown only by the icon and colour. For example, "-2.5" gives a blue
            // badge, a minus icon and 2.5 as the text.
            deltaFatValue.setText(StringUtils.formatOneDecimal(Math.abs(delta)));
        } else {
            deltaFatLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void showDeltaWeight(String delta_weight) {
        if ((delta_weight != null)) {
            deltaWeightLayout.setVisibility(View.VISIBLE);
            float delta = Float.valueOf(delta_weight);
            if (delta < 0) {
                deltaWeightLayout.setBackgroundResource(R.drawable.rect_corner_blue);
                deltaWeightIcon.setImageResource(R.drawable.sign_minus);
            } else if (delta > 0) {
                deltaWeightLayout.setBackgroundResource(R.drawable.rect_corner_red);
                deltaWeightIcon.setImageResource(R.drawable.sign_plus);
            }
            // The same unit switch as the weight label is applied to the difference. For example,
            // a delta of -2 lbs shows as about 0.9 in kilogram mode.
            if (PurchaseManager.getInstance(getActivity()).getWeightUnit() == 0) {
                deltaWeightValue.setText(StringUtils.formatOneDecimal(Math.abs(delta)));
            } else
                deltaWeightValue.setText(StringUtils.formatOneDecimal(Math.abs(delta * 0.45359236F)));
        } else {
            deltaWeightLayout.setVisibility(View.INVISIBLE);
        }
    }

    private void setupFatEditButton(View rootView) {

        Button btnEditFat = rootView.findViewById(R.id.btnEditFat);
        btnEditFat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WeightFatFragment.this.getActivity(), KeyPadActivity.class);
                // The manager is set inactive before the keypad activity starts.
                PurchaseManager.getInstance(getActivity()).setActive(false);
                intent.putExtra("DATE", record.date);
                intent.putExtra("FAT", String.valueOf(record.babyWeight));
                // Request code 1 marks a fat edit. Because the host activity starts the keypad,
                // the result goes to that activity's onActivityResult and not to this fragment.
                getActivity().startActivityForResult(intent, 1);
            }
        });
    }

    private void setupWeightEditButton(View rootView) {

        Button btnEditWeight = rootView.findViewById(R.id.btnEditWeight);
        btnEditWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), KeyPadActivity.class);
                PurchaseManager.getInstance(getActivity()).setActive(false);
                intent.putExtra("DATE", record.date);
                intent.putExtra("WEIGHT", String.valueOf(record.motherWeight));
                // Request code 2 marks a weight edit. It is sent with the raw stored weight, not
                // the converted one.
                getActivity().startActivityForResult(intent, 2);

            }
        });
    }


    private void bindDeltaFat(View rootView) {
        deltaFatLayout = rootView.findViewById(R.id.input_fg_ll_delta_fat);
        deltaFatIcon = rootView.findViewById(R.id.input_fg_iv_delta_fat);
        deltaFatValue = rootView.findViewById(R.id.input_fg_tv_delta_fat);
        showDeltaFat(record.babyDiff);
    }

    /**
     * Replaces the shown record in place. It uses the view fields, so calling it before
     * onCreateView has run finds them null.
     */
    public void setRecord(CanNangActivity.WeightPoint record) {
        this.record = record;
        if (record.motherWeight > -1) {
            if (PurchaseManager.getInstance(getActivity()).getWeightUnit() == 0) {
                weightText.setText(StringUtils.formatOneDecimal(this.record.motherWeight) + " LBS");
            } else
                weightText.setText(StringUtils.formatOneDecimal(this.record.motherWeight * 0.45359236F) + " KG");
        } else {
            // With no weight reading the label is emptied, so text from the previous record does
            // not linger.
            weightText.setText("");
        }

        if (record.babyWeight > -1) {
            fatText.setText(StringUtils.formatOneDecimal(record.babyWeight) + " %");
        } else {
            fatText.setText("");
        }
        showDeltaWeight(record.motherDiff);
        showDeltaFat(record.babyDiff);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The constructor arguments follow the order date, fat, weight, delta_fat, delta_weight,
        // matching the keys written in newInstance.
        record = new CanNangActivity.WeightPoint(args.getString("date"), args.getFloat("fat"), args.getFloat("weight"), args.getString("delta_fat"), args.getString("delta_weight"));
        position = args.getInt("pos");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(
                R.layout.fragment_input_weight_fat, container, false);
        bindFat(linearLayout);
        bindWeight(linearLayout);

        setupFatEditButton(linearLayout);
        setupWeightEditButton(linearLayout);

        bindDeltaWeight(linearLayout);
        bindDeltaFat(linearLayout);
        // Fonts are applied last, since applyFonts uses view fields that are only assigned by the
        // binders above.
        applyFonts();
        return linearLayout;
    }

    public int getPosition() {
        return position;
    }
}
