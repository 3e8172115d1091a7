/*
 * Integer resource IDs for the button text color and for the checked and unchecked radio
 * resources.
 */
package app.resid;

public final class RadioResources {
    public static final int button_text_color = 2131165343;
    public static final int radio_checked = 2131165541;
    public static final int radio_unchecked = 2131165542;

    public RadioResources() {
    }
}
