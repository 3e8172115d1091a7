/*
 * Caches Typefaces loaded from app assets and applies them to text views. getTypeface maps a type
 * constant to a Typeface that is loaded once and kept in a static field for the process. applyFont
 * walks a view tree recursively and sets the font on each TextView it reaches. setFont and
 * setBoldFont set it directly on the views they are given.
 */
package app.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class FontManager {

    /**
     * Type constants passed to getTypeface. Any other value matches no case and gives a null
     * Typeface.
     */
    public static final int MonoFont = 10;
    public static final int FuturaExtended = 11;

    private static Typeface monoFontTypeface = null;
    private static Typeface futuraExtendedTypeface = null;

    public static Typeface getTypeface(Context context, int type){
        Typeface typeface = null;

        switch (type){
            case MonoFont:
                if (monoFontTypeface == null){
                    monoFontTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/FuturaExtended.ttf");
                }
                typeface = monoFontTypeface;
                break;
            case FuturaExtended:
                if (futuraExtendedTypeface == null){
                    futuraExtendedTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/FuturaExtended.ttf");
                }
                typeface = futuraExtendedTypeface;
                break;
        }
        return typeface;
    }

    public static void applyFont(final Context context, final View root, final int type) {
        // Each recursive call resolves the typeface again, which only reads the cache after the
        // first load. Any exception thrown during the walk is caught and ignored, ending that
        // subtree without notice.
        final Typeface typeface = getTypeface(context, type);
        try {
            if (root instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) root;
                // Recurses into every child, so nested layouts of any depth are covered. Only
                // views that are TextViews, including subclasses such as Button, receive the font.
                for (int i = 0; i < vg.getChildCount(); i++) {
                    applyFont(context, vg.getChildAt(i), type);
                }
            } else if (root instanceof TextView) {
                ((TextView) root).setTypeface(typeface);
            }
        } catch (Exception e) {

        }
    }

    public static void setFont(Context context, int fontType, TextView... textViews){
        for(TextView tv : textViews){
            tv.setTypeface(getTypeface(context, fontType));
        }
    }

    public static void setBoldFont(Context context, int fontType, TextView... textViews){
        for(TextView tv : textViews){
            // Applies the bold style on top of the typeface. If the font has no bold face, Android
            // synthesizes one.
            tv.setTypeface(getTypeface(context, fontType), Typeface.BOLD);
        }
    }
}
