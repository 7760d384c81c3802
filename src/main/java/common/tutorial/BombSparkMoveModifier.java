package common.tutorial;

/**
 * Moves the bomb's spark from the bomb's centre to its place on the fuse, playing the spark once
 * over the move.
 */
class BombSparkMoveModifier extends org.andengine.c.b.l {

    final TutorialBuilder owner;
    final org.andengine.c.f.a_2 spark;
    /** The spark's 15 frames (bomb_twist_icon.png) take the whole move. */
    final long frameMillis;

    BombSparkMoveModifier(TutorialBuilder owner, float duration, float fromX, float fromY, float toX, float toY,
            org.andengine.c.f.a_2 spark) {
        super(duration, fromX, fromY, toX, toY);
        this.owner = owner;
        this.spark = spark;
        // The cast truncates. 0.6 s gives 40 ms, so 15 frames fill 600 ms. 1.0 s gives 66 ms, so
        // they end at 990 ms.
        frameMillis = (long) (duration * 1000 / 15);
    }

    @Override
    protected void b(Object item) {
        super.b(item);
        spark.a(frameMillis, null);
    }
}
