package common.assets;

/**
 * Zooms a TNT letter's bomb in at the centre of the letter.
 */
class BonusZoomModifier extends org.andengine.c.b.r {

    final LevelBoard owner;

    /**
     * Adds no hooks; it scales exactly as the base modifier does.
     */
    BonusZoomModifier(LevelBoard owner, float duration, float from, float to, org.andengine.e.g.a.p ease) {
        super(duration, from, to, ease);
        this.owner = owner;
    }
}
