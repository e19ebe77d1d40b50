// Stand-in for ExoPlayer's track selection override, whose bundle keys are private.
package selection;

import player.BundleStorable;

public final class TrackPicker {
    public static final class TrackOverride implements BundleStorable {
        public final int groupIndex;
        public final int[] tracks;
        public final int type;

        public TrackOverride(int groupIndex, int[] tracks, int type) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
            this.type = type;
        }

        public static String keyFor(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }
    }
}
