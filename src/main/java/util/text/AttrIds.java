/*
 * Holds one constant, a fixed array of thirteen integer attribute IDs.
 */
package util.text;

public final class AttrIds {
    public static final int[] ATTR_IDS = {16843071, 16843072, 2130968724, 2130968725, 2130968726, 2130968728, 2130968729, 2130968730, 2130968882, 2130968883, 2130968885, 2130968886, 2130968888};
}
