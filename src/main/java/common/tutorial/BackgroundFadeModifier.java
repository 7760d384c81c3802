package common.tutorial;

/**
 * Shows a hidden entity and fades it in: the hint's dimmed backdrop.
 */
class BackgroundFadeModifier extends org.andengine.c.b.a_2 {

    final TutorialBuilder owner;

    BackgroundFadeModifier(TutorialBuilder owner, float duration, float from, float to, org.andengine.e.g.a.p ease) {
        super(duration, from, to, ease);
        this.owner = owner;
    }

    @Override
    protected void b(Object item) {
        // The base start runs first. The item must be an org.andengine.c.c_2, or the cast throws.
        super.b(item);
        ((org.andengine.c.c_2) item).d(true);
    }
}
