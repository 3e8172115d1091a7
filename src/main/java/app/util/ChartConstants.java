/*
 * Shared chart constants: a change-kind enum and the series color palette.
 */
package app.util;

import android.graphics.Color;

public class ChartConstants {
    public static enum ChangeType { ADD, UPDATE }

    /**
     * The palette has two entries, so 0 and 1 are the only valid indexes.
     */
    public static final int[] chartColors = new int[] {
            Color.rgb(86, 133, 190),
            Color.rgb(255, 150, 0)
    };
}
