/*
 * Integer resource IDs for the radio button corner radius and stroke border dimensions, held as
 * compile-time constants.
 */
package app.resid;

public final class RadioButtonDimens {
    public static final int radio_button_conner_radius = 2131099821;
    public static final int radio_button_stroke_border = 2131099822;

    public RadioButtonDimens() {
    }
}
