/*
 * Checks that constants in RadioButtonColors, RadioButtonDimens, RadioResources and
 * SegmentedGroupAttrs point at the intended resources of the app's merged resource table. Each id
 * is resolved back to its entry name, and the selected colour is also checked for its type and
 * value.
 */
package app.resid;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.h2team.android.camnangbabau.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void constantsNameTheSegmentedLibrarysResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Checking the type together with the entry name ties the id to a colour resource, not
        // just to any resource with that name.
        assertEquals("color/radio_button_selected_color", res.getResourceTypeName(RadioButtonColors.radio_button_selected_color) + "/" + res.getResourceEntryName(RadioButtonColors.radio_button_selected_color));
        assertEquals("radio_button_unselected_color", res.getResourceEntryName(RadioButtonColors.radio_button_unselected_color));
        // Comparing values through the library's own R class shows that both ids resolve to the
        // same colour.
        assertEquals(res.getColor(info.hoang8f.android.segmented.R.color.radio_button_selected_color, null), res.getColor(RadioButtonColors.radio_button_selected_color, null));
        assertEquals("radio_button_conner_radius", res.getResourceEntryName(RadioButtonDimens.radio_button_conner_radius));
        assertEquals("radio_button_stroke_border", res.getResourceEntryName(RadioButtonDimens.radio_button_stroke_border));
        // The RadioResources constants are checked by entry name only, so a resource of any type
        // with that name would pass.
        assertEquals("button_text_color", res.getResourceEntryName(RadioResources.button_text_color));
        assertEquals("radio_checked", res.getResourceEntryName(RadioResources.radio_checked));
        assertEquals("radio_unchecked", res.getResourceEntryName(RadioResources.radio_unchecked));
        // the styleable indexes point at the same attributes as the library's own
        assertEquals(R.styleable.SegmentedGroup_sc_border_width, SegmentedGroupAttrs.SegmentedGroup_sc_border_width);
        assertEquals(R.styleable.SegmentedGroup_sc_checked_text_color, SegmentedGroupAttrs.SegmentedGroup_sc_checked_text_color);
        assertEquals(R.styleable.SegmentedGroup_sc_corner_radius, SegmentedGroupAttrs.SegmentedGroup_sc_corner_radius);
        assertEquals(R.styleable.SegmentedGroup_sc_tint_color, SegmentedGroupAttrs.SegmentedGroup_sc_tint_color);
    }
}
