/*
 * Hands the steps array to its superclass. Its b override advances a cyclic index over the three
 * rows and calls d(true) on only that row.
 */
package common.tutorial;

/**
 * The points-cloud scene's steps; each run shows the next of the number rows 25, 50 and 100.
 */
class LetterSpawnAction extends org.andengine.c.b.s {

    final TutorialBuilder owner;
    final org.andengine.c.a_2 scene;
    final org.andengine.c.a_2[] rows;
    /**
     * Starts at -1, so the first run lands on index 0.
     */
    private int shown = -1;

    LetterSpawnAction(TutorialBuilder owner, org.andengine.c.b.i[] steps, org.andengine.c.a_2 scene,
            org.andengine.c.a_2 row25, org.andengine.c.a_2 row50, org.andengine.c.a_2 row100) {
        super(steps);
        this.owner = owner;
        this.scene = scene;
        rows = new org.andengine.c.a_2[] {row25, row50, row100};
    }

    @Override
    protected void b(Object item) {
        super.b(item);
        // Wraps over the three rows: -1 becomes 0 on the first run, then 1, then 2, and 2 becomes
        // 0 again on the fourth run.
        shown = (shown + 1) % rows.length;
        for (int i = 0; i < rows.length; i++) {
            // The chosen row gets d(true) and the other two get d(false).
            rows[i].d(i == shown);
        }
    }
}
