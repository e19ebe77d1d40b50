/*
 * Static helpers that append values as text, build three byte buffers from an Opus header, and
 * choose among six text encoding modes. chooseEncodingMode adds a fractional cost per mode for
 * each character, using the character-class tests at the end of the class. It hands the totals to
 * computeMinCost, which rounds them up and marks the cheapest. Once four characters are seen it
 * returns early if one mode clearly wins, and otherwise decides from the totals for the whole
 * remaining text.
 */
package util.text;

import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BreakUtilsKt {
    /**
     * When a mapper is given, it decides the text. Otherwise null and CharSequence values are
     * appended directly (Appendable writes "null" for null), a Character as one char, and anything
     * else through String.valueOf.
     */
    public static final <T> void appendElement(Appendable appendable, T t, Function1<? super T, ? extends CharSequence> functionMapper) throws IOException {
        if (functionMapper != null) {
            appendable.append(functionMapper.invoke(t));
        } else if (t != null ? t instanceof CharSequence : true) {
            appendable.append((CharSequence) t);
        } else if (t instanceof Character) {
            appendable.append(((Character) t).charValue());
        } else {
            appendable.append(String.valueOf(t));
        }
    }
    public static List<byte[]> buildOpusHeaders(byte[] bArr) {
        // Bytes 10 and 11 form a little-endian 16-bit count, and masking with 255 keeps each byte
        // unsigned. The count is converted to nanoseconds at 48000 per second, so 312 becomes
        // 6,500,000; the multiply is done in long, so it doesn't overflow.
        long preSkipSamples = ((((long) bArr[11]) & 255) << 8) | (((long) bArr[10]) & 255);
        byte[] preSkipNanos = longToBytes(preSkipSamples * 1000000000 / 48000);
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(bArr);
        arrayList.add(preSkipNanos);
        // The third buffer is the fixed value 80000000. The first entry is the input array itself,
        // added as the same reference.
        arrayList.add(longToBytes(80000000));
        return arrayList;
    }

    public static byte[] longToBytes(long j) {
        // Writes eight bytes in the platform's native byte order, so the byte layout depends on
        // the device.
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(j).array();
    }

    /**
     * Rounds each of six costs up into iArr and returns the smallest one not above limit. Sets bArr to
     * 1 at every index that ties it. For example, {1.2, 2, 2, 3.5, 1.5, 3} rounds to {2, 2, 2, 4,
     * 2, 3}, so it returns 2 and marks indexes 0, 1, 2 and 4.
     */
    public static int computeMinCost(float[] fArr, int[] iArr, int limit, byte[] bArr) {
        // Because min starts at limit, costs above limit are never marked. If all six are above
        // it, limit is returned with no marks. All three arrays need at least six elements.
        int min = limit;
        Arrays.fill(bArr, (byte) 0);
        for (int i3 = 0; i3 < 6; i3++) {
            iArr[i3] = (int) Math.ceil(fArr[i3]);
            // A new lower cost clears the earlier marks before this index is marked below.
            if (min > iArr[i3]) {
                min = iArr[i3];
                Arrays.fill(bArr, (byte) 0);
            }
            if (min == iArr[i3]) {
                bArr[i3] = (byte) (bArr[i3] + 1);
            }
        }
        return min;
    }

    public static void throwIllegalCharacter(char c) {
        String hexString = Integer.toHexString(c);
        // Pads the lower-case hex code to four digits, so 'é' (0xe9) gives "00e9". A char never
        // needs more than four digits, so the substring index can't go negative.
        String padded = "0000".substring(0, 4 - hexString.length()) + hexString;
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + padded + ")");
    }

    public static boolean isSafeChar(char c) {
        // True for carriage return, '*', '>', space, digits and uppercase A to Z. Lowercase
        // letters are excluded.
        return isSpecialChar(c) || c == ' ' || (c >= '0' && c <= '9') || (c >= 'A' && c <= 'Z');
    }


    /**
     * Picks which of six modes (0 to 5) is cheapest for the text starting at startPos, given
     * currentMode. Returns currentMode unchanged when startPos is past the end.
     */
    public static  int chooseEncodingMode(CharSequence charSequence, int startPos, int currentMode) {
        int length = charSequence.length();
        if (startPos >= length) {
            return currentMode;
        }
        float[] fArr = new float[6];
        // Staying in currentMode costs nothing at the start. Leaving any mode other than 0 costs
        // one more unit, so currentMode 2 starts at {1, 2, 0, 2, 2, 2.25}. currentMode must be 0
        // to 5 for the index below.
        if (currentMode == 0) {
            fArr[0] = 0.0f;
            fArr[1] = 1.0f;
            fArr[2] = 1.0f;
            fArr[3] = 1.0f;
            fArr[4] = 1.0f;
            fArr[5] = 1.25f;
        } else {
            fArr[0] = 1.0f;
            fArr[1] = 2.0f;
            fArr[2] = 2.0f;
            fArr[3] = 2.0f;
            fArr[4] = 2.0f;
            fArr[5] = 2.25f;
            fArr[currentMode] = 0.0f;
        }
        // i3 is the absolute position and i4 the offset from startPos. i5 counts the characters
        // seen so far, including this one.
        int i3 = startPos;
        int i4 = 0;
        do {
            char charAt=charSequence.charAt(i4 + startPos);
            int i5 = i4 + 1;
            // Mode 0 charges half a unit per digit, so two digits share one unit, and it rounds up
            // before any other char. From 0, "12" costs 1.0, but "1a" costs 0.5, then rounds up to
            // 1 and adds 1, giving 2.
            if (isDigitChar(charAt)) {
                fArr[0] = fArr[0] + 0.5f;
            } else if (isLatin1High(charAt)) {
                fArr[0] = (float) Math.ceil((double) fArr[0]);
                fArr[0] = fArr[0] + 2.0f;
            } else {
                fArr[0] = (float) Math.ceil((double) fArr[0]);
                fArr[0] = fArr[0] + 1.0f;
            }
            boolean upperOrDigit;
            // Mode 1 charges two thirds of a unit for space, digits and A to Z, eight thirds for
            // chars 128 to 255, and four thirds for the rest. Mode 2 below uses the same scale
            // with a to z.
            if ((charAt != ' ' && (charAt < '0' || charAt > '9')) && (charAt < 'A' || charAt > 'Z')) {
                upperOrDigit = false;
            } else {
                upperOrDigit = true;
            }
            if (upperOrDigit) {
                fArr[1] = fArr[1] + 0.6666667f;
            } else if (isLatin1High(charAt)) {
                fArr[1] = fArr[1] + 2.6666667f;
            } else {
                fArr[1] = fArr[1] + 1.3333334f;
            }
            boolean lowerOrDigit;
            if ((charAt != ' ' && (charAt < '0' || charAt > '9')) && (charAt < 'a' || charAt > 'z')) {
                lowerOrDigit = false;
            } else {
                lowerOrDigit = true;
            }
            if (lowerOrDigit) {
                fArr[2] = fArr[2] + 0.6666667f;
            } else if (isLatin1High(charAt)) {
                fArr[2] = fArr[2] + 2.6666667f;
            } else {
                fArr[2] = fArr[2] + 1.3333334f;
            }
            // Mode 3 charges two thirds for safe chars and more than three units for any other
            // char.
            if (isSafeChar(charAt)) {
                fArr[3] = fArr[3] + 0.6666667f;
            } else if (isLatin1High(charAt)) {
                fArr[3] = fArr[3] + 4.3333335f;
            } else {
                fArr[3] = fArr[3] + 3.3333333f;
            }
            boolean inPrintableRange;
            // Mode 4 charges three quarters for chars from space to '^', and mode 5 costs one unit
            // for every char.
            if (charAt < ' ' || charAt > '^') {
                inPrintableRange = false;
            } else {
                inPrintableRange = true;
            }
            if (inPrintableRange) {
                fArr[4] = fArr[4] + 0.75f;
            } else if (isLatin1High(charAt)) {
                fArr[4] = fArr[4] + 4.25f;
            } else {
                fArr[4] = fArr[4] + 3.25f;
            }
            fArr[5] = fArr[5] + 1.0f;
            // From the fourth character on, each step checks whether one mode has clearly won. It
            // uses the rounded costs and i6, the number of modes tied for the lowest.
            if (i5 >= 4) {
                int[] iArr = new int[6];
                byte[] bArr = new byte[6];
                computeMinCost(fArr, iArr, Integer.MAX_VALUE, bArr);
                int i6 = 0;
                for (byte b : bArr) {
                    i6 += b;
                }
                // Mode 0 wins only when it is strictly below all five others.
                if (iArr[0] < iArr[5] && iArr[0] < iArr[1] && iArr[0] < iArr[2] && iArr[0] < iArr[3] && iArr[0] < iArr[4]) {
                    return 0;
                }
                // Mode 5 wins when it is below mode 0, or when no mode from 1 to 4 ties the
                // minimum, which leaves mode 5 holding it.
                if (iArr[5] < iArr[0] || bArr[1] + bArr[2] + bArr[3] + bArr[4] == 0) {
                    return 5;
                }
                // A mode from 4, 2 or 3 that alone holds the minimum is taken, checked in that
                // order.
                if (i6 == 1 && bArr[4] > 0) {
                    return 4;
                }
                if (i6 == 1 && bArr[2] > 0) {
                    return 2;
                }
                if (i6 == 1 && bArr[3] > 0) {
                    return 3;
                }
                // Mode 1 must beat modes 0, 5, 4 and 2 by more than one unit and be at most mode
                // 3. For example, rounded costs {5, 3, 5, 4, 5, 5} reach here and return 1.
                if (iArr[1] + 1 < iArr[0] && iArr[1] + 1 < iArr[5] && iArr[1] + 1 < iArr[4] && iArr[1] + 1 < iArr[2]) {
                    if (iArr[1] < iArr[3]) {
                        return 1;
                    }
                    if (iArr[1] == iArr[3]) {
                        // When modes 1 and 3 tie, scanning ahead from startPos + i5 + 1 picks mode 3 if a
                        // special char comes before any char that isn't safe.
                        for (int i7 = startPos + i5 + 1; i7 < charSequence.length(); i7++) {
                            char charAt2 = charSequence.charAt(i7);
                            if (isSpecialChar(charAt2)) {
                                return 3;
                            }
                            if (!isSafeChar(charAt2)) {
                                break;
                            }
                        }
                        return 1;
                    }
                }
            }
            i3++;
            i4 = i5;
        } while (i3 != length);
        // If no early decision comes by the end, mode 0 wins any tie for the minimum. Next comes a
        // mode 5, 4, 2 or 3 that holds it alone, and otherwise mode 1, including ties among other
        // modes.
        byte[] bArr2 = new byte[6];
        int[] iArr2 = new int[6];
        int minCost = computeMinCost(fArr, iArr2, Integer.MAX_VALUE, bArr2);
        int i8 = 0;
        for (byte b2 : bArr2) {
            i8 += b2;
        }
        if (iArr2[0] == minCost) {
            return 0;
        }
        if (i8 == 1 && bArr2[5] > 0) {
            return 5;
        }
        if (i8 == 1 && bArr2[4] > 0) {
            return 4;
        }
        if (i8 == 1 && bArr2[2] > 0) {
            return 2;
        }
        if (i8 == 1 && bArr2[3] > 0) {
            return 3;
        }
        return 1;
    }

    public static boolean isDigitChar(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isLatin1High(char c) {
        // Chars 128 to 255, the upper half of Latin-1, which modes 0 to 4 charge extra for.
        return c >= 128 && c <= 255;
    }

    public static boolean isSpecialChar(char c) {
        // 13 is the carriage return char.
        return c == 13 || c == '*' || c == '>';
    }
}
