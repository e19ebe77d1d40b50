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
     * Accepts 2 to 36, the same bounds as Character.MIN_RADIX and MAX_RADIX. Any other value
     * throws.
     */
    public static final int checkRadix(int i) {
        if (2 <= i && 36 >= i) {
            return i;
        }
        throw new IllegalArgumentException("radix " + i + " was not in valid range " + new kotlin.ranges.IntRange(2, 36));
    }

    public static final boolean charsEqual(char charAt, char charAt2, boolean ignoreCase) {
        boolean result = true;
        if (charAt == charAt2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        char upper = Character.toUpperCase(charAt);
        char upper2 = Character.toUpperCase(charAt2);
        // Lower-casing the upper-case forms also matches letters whose upper-case forms differ but
        // whose lower-case forms agree.
        if (upper != upper2 && Character.toLowerCase(upper) != Character.toLowerCase(upper2)) {
            result = false;
        }
        return result;
    }


    public static final <T> HashSet<T> hashSetOf(T... tArr) {
        HashSet<T> hashSet = new HashSet<>(kotlin.collections.MapsKt.mapCapacity(tArr.length));
        kotlin.collections.ArraysKt.toCollection(tArr, hashSet);

        return hashSet;
    }

    public static final boolean isWhitespaceChar(char c) {
        // isSpaceChar adds no-break spaces such as U+00A0, which isWhitespace rejects.
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    public static final <T> Set<T> singletonSetOf(T t) {
        Set<T> singleton = Collections.singleton(t);
        Intrinsics.checkNotNullExpressionValue(singleton, "java.util.Collections.singleton(element)");
        return singleton;
    }

    /**
     * Empty input gives an empty set, and one element gives an immutable singleton. More elements go
     * into a LinkedHashSet that keeps first-seen order and drops duplicates.
     */
    public static final <T> Set<T> orderedSetOf(T... tArr) {
        Set set;
        if (tArr.length <= 0) {
            set = kotlin.collections.SetsKt.emptySet();
        } else {
            switch (tArr.length) {
                case 0:
                    set= kotlin.collections.SetsKt.emptySet();
                    break;

                case 1:
                    set= singletonSetOf(tArr[0]);
                    break;

                default:
                    set= new LinkedHashSet<>(kotlin.collections.MapsKt.mapCapacity(tArr.length));
                    kotlin.collections.ArraysKt.toCollection(tArr, set);

                    break;
            }
        }
        return set;
    }

    public static final String stackTraceToString(Throwable th) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        th.printStackTrace(printWriter);
        // Flushed before reading so that buffered trace text reaches the StringWriter.
        printWriter.flush();
        String stringWriter2 = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(stringWriter2, "sw.toString()");
        return stringWriter2;
    }

}
