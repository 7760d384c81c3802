package common.tutorial;

/**
 * Empties a timer clip (width 0), then waits, before each run of its sweep.
 */
class TimerResetModifier extends org.andengine.c.b.d {

    final TutorialBuilder owner;
    final org.andengine.c.a.a_2 clip;

    TimerResetModifier(TutorialBuilder owner, float duration, org.andengine.c.a.a_2 clip) {
        super(duration);
        this.owner = owner;
        this.clip = clip;
    }

    @Override
    protected void b(Object item) {
        super.b(item);
        // Set to 0 at every start, not only the first, so each sweep begins from width 0.
        clip.h(0f);
    }
}
