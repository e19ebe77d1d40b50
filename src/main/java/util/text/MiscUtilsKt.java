/*
 * Small standalone helpers built on the Kotlin standard library: a radix range check, a char
 * comparison with optional case folding, set builders, a whitespace test and a
 * stack-trace-to-string conversion. None of them keeps state.
 */
package util.text;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public class MiscUtilsKt {
    /**
     * Returns radix unchanged when it is 2 to 36 inclusive and otherwise throws with the valid
     * range in the message.
     */
    public static final int checkRadix(int radix) {
        if (2 <= radix && 36 >= radix) {
            return radix;
        }
        throw new IllegalArgumentException("radix " + radix + " was not in valid range " + new kotlin.ranges.IntRange(2, 36));
    }

    public static final boolean charsEqual(char c, char other, boolean ignoreCase) {
        boolean result = true;
        if (c == other) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Compares the upper-case forms first, then the lower-case forms of those, so chars that
        // match under either mapping count as equal.
        char upper = Character.toUpperCase(c);
        char otherUpper = Character.toUpperCase(other);
        if (upper != otherUpper && Character.toLowerCase(upper) != Character.toLowerCase(otherUpper)) {
            result = false;
        }
        return result;
    }


    public static final <T> HashSet<T> hashSetOf(T... elements) {
        // Presized from the element count with mapCapacity. Duplicates collapse, and insertion
        // order isn't kept.
        HashSet<T> hashSet = new HashSet<>(kotlin.collections.MapsKt.mapCapacity(elements.length));
        kotlin.collections.ArraysKt.toCollection(elements, hashSet);

        return hashSet;
    }

    public static final boolean isWhitespaceChar(char c) {
        // Also counts Unicode space chars that isWhitespace rejects, such as the no-break space
        // U+00A0.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final <T> Set<T> singletonSetOf(T t) {
        // Returns an immutable set of one element.
        Set<T> singleton = Collections.singleton(t);
        Intrinsics.checkNotNullExpressionValue(singleton, "java.util.Collections.singleton(element)");
        return singleton;
    }

    /**
     * Empty input gives an empty set, and one element gives an immutable singleton. More elements go
     * into a LinkedHashSet that keeps first-seen order and drops duplicates.
     */
    public static final <T> Set<T> orderedSetOf(T... elements) {
        Set set;
        if (elements.length <= 0) {
            set = kotlin.collections.SetsKt.emptySet();
        } else {
            switch (elements.length) {
                case 0:
                    set= kotlin.collections.SetsKt.emptySet();
                    break;

                case 1:
                    set= singletonSetOf(elements[0]);
                    break;

                default:
                    set= new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(elements.length));
                    kotlin.collections.ArraysKt.toCollection(elements, set);

                    break;
            }
        }
        return set;
    }

    public static final String stackTraceToString(Throwable th) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        // Writes the full trace into the StringWriter, and the flush makes sure all of it reaches
        // the writer before it is read.
        th.printStackTrace(printWriter);
        printWriter.flush();
        String trace = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(trace, "sw.toString()");
        return trace;
    }

}
