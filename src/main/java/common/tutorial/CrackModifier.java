package common.tutorial;

/**
 * The cracking letter's timer: while the clip sweeps, the letter steps through its crack tiles,
 * and at the last tile the crack shows and plays once.
 */
class CrackModifier extends org.andengine.c.b.t {

    /** The letter's crack tiles (tutorial_crack.png, 1x4). */
    static final int TILES = 4;

    final TutorialBuilder owner;
    final org.andengine.c.f.j letter;
    final org.andengine.c.f.a_2 crack;

    CrackModifier(TutorialBuilder owner, float duration, float from, float to, org.andengine.c.f.j letter,
            org.andengine.c.f.a_2 crack) {
        super(duration, from, to);
        this.owner = owner;
        this.letter = letter;
        this.crack = crack;
    }

    @Override
    protected void b(Object item) {
        super.b(item);
        // Runs at every start, so each run of the sweep begins with d(false) on the crack.
        crack.d(false);
    }

    @Override
    protected void a(Object item, float value) {
        ((org.andengine.c.c_2) item).h(value);
    }

    @Override
    protected void a(Object item, float percentage, float value) {
        ((org.andengine.c.c_2) item).h(value);
        // Percentage 1.0 would give 4, one past the last tile, so it is clamped. 0.3 gives tile 1;
        // 0.75 and 1.0 give tile 3.
        int tile = Math.min(TILES - 1, (int) (percentage * TILES));
        letter.b(tile);
        // Reached only in the last quarter of the sweep.
        if (tile == TILES - 1 && !crack.G()) {
            crack.d(true);
            crack.a(50L, null);
        }
    }
}
