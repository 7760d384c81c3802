package common.game;

/**
 * A half-open range [from, to). Letters hold cumulative slices of their pick weights, so a
 * uniform roll falls in one letter's slice; specials hold 0-50 (dead end), 50-80 (spy) and
 * 80-100 (TNT).
 */
public class EffectInfo {

    private final float from;
    private final float to;

    public EffectInfo(float from, float to) {
        this.from = from;
        this.to = to;
    }

    /**
     * Half-open, so neighbouring ranges never overlap: 50 falls in 50-80, not 0-50. NaN is in no
     * range.
     */
    public boolean contains(float value) {
        return value >= from && value < to;
    }
}
