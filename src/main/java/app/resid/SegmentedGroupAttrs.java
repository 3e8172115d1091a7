/*
 * Attribute IDs for the SegmentedGroup styleable, with one index constant for each of its four
 * attributes.
 */
package app.resid;

public final class SegmentedGroupAttrs {
    public static final int SegmentedGroup_sc_border_width = 0;
    public static final int SegmentedGroup_sc_checked_text_color = 1;
    public static final int SegmentedGroup_sc_corner_radius = 2;
    public static final int SegmentedGroup_sc_tint_color = 3;
    /**
     * Each index constant above names a slot in this array, so reordering the array breaks lookups
     * of border width, checked text color, corner radius or tint color.
     */
    public static final int[] SegmentedGroup = new int[]{2130903578, 2130903579, 2130903580, 2130903581};

    public SegmentedGroupAttrs() {
    }
}
