/*
 * Static-only wrapper, with a private constructor that prevents instances, which passes its
 * arguments straight to the Kotlin standard library.
 */
package text;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/** Appends one element, through transform when given (Kotlin's appendElement). */
final class AppendCore {
    private AppendCore() {
    }

    static void appendTo(Appendable appendable, Object x, Function1 transform) {
        StringsKt.appendElement(appendable, x, transform);
    }
}
