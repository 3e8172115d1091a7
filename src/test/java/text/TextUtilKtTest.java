/*
 * Calls TextUtilKt's static helpers directly, including the $default bridges. These take the
 * explicit arguments, then an int mask, then a trailing null. As the cases show, counting the text
 * as the first argument, mask 2 makes a helper ignore the third argument and use its default, and
 * mask 4 does the same for the fourth. Mask 0 keeps every argument as passed.
 */
package text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TextUtilKtTest {

    @Test
    public void searchAndMatch() {
        // mask bit 4 leaves ignoreCase at its default, false
        assertEquals(0, TextUtilKt.indexOfText$default("Tuần tuần", "tuần", 0, true, 0, null));
        // With ignoreCase set back to false, only the lowercase "tuần" matches. It starts at index
        // 5, after the four letters of "Tuần" and a space.
        assertEquals(5, TextUtilKt.indexOfText$default("Tuần tuần", "tuần", 0, true, 4, null));
        // mask bit 2 leaves startIndex at 0
        assertEquals(-1, TextUtilKt.indexOfText$default("Tuần tuần", "Tuần", 2, false, 0, null));
        assertEquals(0, TextUtilKt.indexOfText$default("Tuần tuần", "Tuần", 2, false, 2, null));
        assertTrue(TextUtilKt.startsWithPrefix$default("Bé yêu", "bé", true, 0, null));
        // Passing false makes the check case-sensitive, so "bé" does not match "Bé".
        assertFalse(TextUtilKt.startsWithCase("Bé yêu", "bé", false));
        assertTrue(TextUtilKt.endsWithSuffix$default("file.PNG", ".png", true, 0, null));
        // Here the third argument is ignoreCase, so mask 2 drops it and ".png" no longer matches
        // ".PNG".
        assertFalse(TextUtilKt.endsWithSuffix$default("file.PNG", ".png", true, 2, null));
        assertTrue(TextUtilKt.containsSequence$default("mẹ bầu", "BẦU", true, 0, null));
        assertTrue(TextUtilKt.isBlankText(" \t\n"));
        assertEquals('u', TextUtilKt.lastCharOf("bầu"));
    }

    @Test
    public void substringsAroundADelimiter() {
        // The first two helpers split at the first '/', and the two Last helpers at the last one.
        assertEquals("2024", TextUtilKt.substringBefore$default("2024/05/01", '/', "", 0, null));
        assertEquals("05/01", TextUtilKt.substringAfter("2024/05/01", '/', ""));
        assertEquals("01", TextUtilKt.substringAfterLast$default("2024/05/01", '/', "", 0, null));
        assertEquals("2024/05", TextUtilKt.substringBeforeLast$default("2024/05/01", '/', "", 0, null));
        // The same splits with a multi-character delimiter.
        assertEquals("a", TextUtilKt.substringBefore$default("a::b", "::", "", 0, null));
        assertEquals("b", TextUtilKt.substringAfter$default("a::b", "::", "", 0, null));
        // no delimiter: the given value, or the text itself when the mask leaves the default
        assertEquals("?", TextUtilKt.substringBefore$default("abc", '/', "?", 0, null));
        assertEquals("abc", TextUtilKt.substringBefore$default("abc", '/', "?", 2, null));
    }

    @Test
    public void replaceTrimPadAndParse() throws Exception {
        // Every underscore is replaced, not just the first.
        assertEquals("a-b-c", TextUtilKt.replaceCharIgnoringCase$default("a_b_c", '_', '-', false, 0, null));
        assertEquals("x y", TextUtilKt.replaceStringIgnoring$default("xAAy", "aa", " ", true, 0, null));
        // Mask 4 sets ignoreCase back to false, so "aa" does not match "AA" and the text comes
        // back unchanged.
        assertEquals("xAAy", TextUtilKt.replaceStringIgnoring$default("xAAy", "aa", " ", true, 4, null));
        assertEquals("007", TextUtilKt.padStartChars("7", 3, '0'));
        assertEquals("ab", TextUtilKt.trimTrailing("ab  ").toString());
        // The blank first and last lines are dropped, along with the common indent of four spaces.
        // The extra two spaces before b remain.
        assertEquals("a\n  b", TextUtilKt.trimIndent("\n    a\n      b\n"));
        assertEquals(Long.valueOf(-42), TextUtilKt.parseLongOrNull("-42"));
        // Text that is not a number gives null instead of throwing.
        assertNull(TextUtilKt.parseLongOrNull("4x"));
        StringBuilder out = new StringBuilder();
        // With a null transform the value is appended as text. With a function, its result is
        // appended instead.
        TextUtilKt.appendTo(out, 5, null);
        TextUtilKt.appendTo(out, 6, x -> "<" + x + ">");
        assertEquals("5<6>", out.toString());
    }
}
