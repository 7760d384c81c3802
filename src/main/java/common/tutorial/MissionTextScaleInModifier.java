package common.tutorial;

/**
 * Shows the hidden mission text and grows it from scale 0.
 */
class MissionTextScaleInModifier extends org.andengine.c.b.r {

    final TutorialBuilder owner;

    MissionTextScaleInModifier(TutorialBuilder owner, float duration, float from, float to, org.andengine.e.g.a.p ease) {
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
