// Stand-in for ExoPlayer's PercentageRating, whose bundle keys are private.
package player;

public final class PercentRating implements BundleStorable {
    public final float percent;

    public PercentRating() {
        percent = -1;
    }

    public PercentRating(float percent) {
        this.percent = percent;
    }

    public static String keyFor(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
