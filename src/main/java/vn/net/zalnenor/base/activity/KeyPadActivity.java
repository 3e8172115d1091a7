/*
 * Numeric keypad screen for entering one value for a date: a fat value (mode 2) when the intent
 * carries "FAT", otherwise a weight (mode 1) taken from "WEIGHT". inputText holds the entry. Each
 * press arrives through registerKey, is run through appendDigit's normalization chain or
 * deleteLastDigit, and displayValue then redraws the label. OK returns the entry as a Double extra
 * "return_value" with RESULT_OK, sending 0.0 when the entry is empty.
 */
package vn.net.zalnenor.base.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.h2team.android.camnangbabau.R;

import app.util.DateStrings;
import app.util.FontManager;
import app.util.PurchaseManager;
import app.util.StringUtils;

import vn.net.zalnenor.base.lib.font.CustomTypefaceSpan;

public class KeyPadActivity extends BaseActivity {

    private Typeface regularTypeface;
    private Typeface decimalTypeface;

    private Button buttonOk;
    private TextView inputLabel;
    private TextView valueLabel;
    /**
     * 2 for fat and 1 for weight, set in readIntentData; it picks the limit in clampValue and the
     * label in setupInputLabel.
     */
    private int inputMode;

    private String initialValue = "";
    private String date = "";
    private String inputText = "";


    /**
     * Keeps at most two decimals. For "12.345", the dot is at 2 and "345" has 3 chars, so the text
     * becomes substring(0, 5) = "12.34".
     */
    private void trimDecimals() {
        int indexOfDot = inputText.indexOf(".");
		if (indexOfDot != -1 && indexOfDot != inputText.length() - 1) {
			String decimalPart = inputText.substring(indexOfDot + 1);
			if (decimalPart.length() > 2) {
				inputText = inputText.substring(0, indexOfDot + 3);
			}
		}
    }

    /**
     * Drops the just-typed character when the value goes over the limit, for example fat "1001"
     * becomes "100" and weight "30000" becomes "3000". appendDigit always appends first, so
     * inputText is never empty here.
     */
    private void clampValue() {
        float currentValue = Float.valueOf(this.inputText);

		if (this.inputMode == 2) {
			if (currentValue > 100.0F) {
				this.inputText = this.inputText.substring(0, this.inputText.length() - 1);
			}
		} else if (this.inputMode == 1) {
			if (currentValue >= 30000.0F) {
				this.inputText = this.inputText.substring(0, this.inputText.length() - 1);
			}
		}
    }

    /**
     * Removes one leading zero from an integer part of two or more digits: "05" becomes "5", and
     * "0.5" stays as it is. Because this runs after every key, zeros never pile up.
     */
    private void normalizeLeadingZero() {
        String integerPart = "";
		String decimalPart = "";
		
		int indexOfDot = this.inputText.indexOf(".");
		if (indexOfDot == -1) {
			integerPart = this.inputText;
		} else {
			integerPart = this.inputText.substring(0, indexOfDot);
			decimalPart = this.inputText.substring(indexOfDot, this.inputText.length());
		}
		
		if (integerPart.length() >= 2 && integerPart.charAt(0) == '0') {
			integerPart = integerPart.substring(1);
		}
		
		this.inputText = integerPart + decimalPart;
    }

    private void deleteLastDigit() {
        if (this.inputText.length() > 0) {
            this.inputText = this.inputText.substring(0, this.inputText.length() - 1);
        } else {
            this.inputText = "";
        }
    }

    /**
     * With a dot, separate typeface spans cover the integer part, the dot and any decimals.
     * Without one, the plain text is set.
     */
    private void displayValue(String inputText) {
        SpannableStringBuilder spannableStringBuilder;

        int indexOfDot = inputText.indexOf(".");
        if (indexOfDot == -1) {
            valueLabel.setTypeface(regularTypeface);
            valueLabel.setText(inputText);
        } else {
            spannableStringBuilder = new SpannableStringBuilder(inputText);
            spannableStringBuilder.setSpan(new CustomTypefaceSpan("", regularTypeface), 0,indexOfDot, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new CustomTypefaceSpan("", decimalTypeface), indexOfDot,indexOfDot + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            if (inputText.length() > indexOfDot + 1) {
                spannableStringBuilder.setSpan(new CustomTypefaceSpan("", regularTypeface), indexOfDot + 1, inputText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            valueLabel.setText(spannableStringBuilder);
        }
    }

    private boolean readIntentData() {
		Intent intent = getIntent();
		Bundle param = intent.getExtras();
		// Without extras onCreate stops right after setContentView, so the header, label, button
		// and value view stay unset.
		if (param == null) return false;

		date = param.getString("DATE");

		initialValue = param.getString("FAT");
		if (initialValue != null) {
			inputMode = 2;
		} else {
			// Unit 0 uses the stored WEIGHT string as it is. Any other unit multiplies it by
			// 0.45359236 before formatting, so "150" gives 68.038854.
			if (PurchaseManager.getInstance(getApplicationContext()).getWeightUnit() == 0) {
				initialValue = param.getString("WEIGHT");
			} else {
				float lbs = Float.parseFloat(param.getString("WEIGHT"));
				float kg = lbs * 0.45359236F;
				initialValue = StringUtils.formatOneDecimal(kg);
			}

			inputMode = 1;
		}

		// A value not above zero (unset, or saved empty as 0) is shown as an empty entry.
		if (Float.parseFloat(initialValue) <= 0) initialValue = "";
		// The keypad starts from the initial value, so the first key press extends it rather than
		// replacing it.
		inputText = initialValue;

		// Load typefaces
		loadTypefaces();

		return true;
	}

    private void setupOkButton() {
        buttonOk = findViewById(R.id.buttonOk);
		buttonOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calls setActive(false) on the PurchaseManager before the result is built.
				PurchaseManager.getInstance(getBaseContext()).setActive(false);

				Double value = 0.0;
				if (!TextUtils.isEmpty(inputText)) {
					// Double.valueOf accepts a trailing dot, so an entry like "12." returns 12.0.
					value = Double.valueOf(inputText);
				}

				Intent intent = new Intent();
                intent.putExtra("return_value", value);
                setResult(RESULT_OK, intent);
                finish();
			}
		});
    }

    private void loadTypefaces() {
		regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/SFUFuturaBook_0.TTF");
		decimalTypeface = Typeface.createFromAsset(getAssets(), "fonts/SFUFuturaBook_0.TTF");
    }

    private void setupInputLabel() {
        inputLabel = findViewById(R.id.lblInput);
		if (inputMode == 2) {
			inputLabel.setText("Fat");
			inputLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_orange, 0, 0, 0);
		} else if (inputMode == 1) {
			if (PurchaseManager.getInstance(this).getWeightUnit() == 0) {
				inputLabel.setText("Weight(Lbs)");
			} else {
				inputLabel.setText("Cân nặng(Kg)");
			}
			inputLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dot_blue, 0, 0, 0);
		}

		FontManager.setFont(this, FontManager.MonoFont, inputLabel);
    }

    private void setupValueView() {
        valueLabel = findViewById(R.id.lblValue);
		displayValue(initialValue);
    }

    private void setupHeader() {
        String weekDay = DateStrings.getDayName(getApplicationContext(), date);
		// Reads the date by fixed positions: characters 8–9, 5–6 and 0–3 become day/month/year,
		// followed by the weekday in parentheses. This needs a DATE string of at least 10
		// characters.
		String headerTitle = date.substring(8, 10) + "/" + date.substring(5, 7) + "/" + date.substring(0, 4) + "(" + weekDay + ")";
		setupHeader(R.drawable.btn_back, headerTitle, 0);
		findViewById(R.id.header).setBackgroundColor(getResources().getColor(R.color.black));
        FontManager.setFont(this, FontManager.MonoFont, (TextView)findViewById(R.id.lblTitle));
    }

    private void fixLeadingDot() {
        // A leading dot can only come from pressing "." on an empty entry, and it becomes "0.".
        if (inputText.charAt(0) == '.') inputText = "0.";
    }

    private void appendDigit(String digit) {
        // A second dot is ignored, so the entry keeps at most one.
        if (inputText.contains(".") && digit.equals(".")) return;
        this.inputText = this.inputText + digit;
        // The order matters: the leading dot is fixed before the zero check, and the limit is
        // checked before the decimals are trimmed.
        fixLeadingDot();
        normalizeLeadingZero();
        clampValue();
        trimDecimals();

        Log.i("Input", this.inputText);
    }

    // ================================================================= //

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_key_pad_2);
        if (readIntentData() == false) return;
        setupHeader();
        setupInputLabel();
        setupOkButton();
        setupValueView();
    }

    @Override
    protected void onResume() {
        super.onResume();
		View cstKeyPadContainer = findViewById(R.id.key_pad_container);
		cstKeyPadContainer.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /**
     * Each digit key and the dot go through appendDigit, and the back key removes one character.
     * Any other id changes nothing but still redraws.
     */
    public void registerKey(View v) {
        switch (v.getId()) {
            case R.id.button0:
                appendDigit("0");
                break;
            case R.id.button1:
                appendDigit("1");
                break;
            case R.id.button2:
                appendDigit("2");
                break;
            case R.id.button3:
                appendDigit("3");
                break;
            case R.id.button4:
                appendDigit("4");
                break;
            case R.id.button5:
                appendDigit("5");
                break;
            case R.id.button6:
                appendDigit("6");
                break;
            case R.id.button7:
                appendDigit("7");
                break;
            case R.id.button8:
                appendDigit("8");
                break;
            case R.id.button9:
                appendDigit("9");
                break;
            case R.id.buttonDeleteBack:
                deleteLastDigit();
                break;
            case R.id.buttonDot:
                appendDigit(".");
                break;
        }
        
 
		displayValue(inputText);
    }
}
