/*
 * Stand-in for the simonvt android-datepicker's R class: the two resources the app reads through
 * it, pointed at the app's own resources.
 */
package net.simonvt.datepicker;

public final class R {
    public static final class color {
        public static final int transparent = com.h2team.android.camnangbabau.R.color.transparent;
    }

    public static final class id {
        public static final int action0 = com.h2team.android.camnangbabau.R.id.action0;
    }
}
