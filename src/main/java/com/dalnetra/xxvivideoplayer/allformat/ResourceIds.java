/*
 * Holds two public arrays of six int constants each; the array references are final, but their
 * elements are not.
 */
package com.dalnetra.xxvivideoplayer.allformat;

public final class ResourceIds {
    public static final int[] PRIMARY_ATTRS = {2130968660, 2130968663, 2130968664, 2130968666, 2130968667, 2130969600};
    public static final int[] SECONDARY_ATTRS = {2130968899, 2130968913, 2130969330, 2130969437, 2130969438, 2130969752};
}
