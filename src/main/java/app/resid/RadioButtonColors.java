/*
 * Integer resource IDs for the selected and unselected radio button colors, held as compile-time
 * constants.
 */
package app.resid;

public final class RadioButtonColors {
    public static final int radio_button_selected_color = 2131034233;
    public static final int radio_button_unselected_color = 2131034234;

    public RadioButtonColors() {
    }
}
