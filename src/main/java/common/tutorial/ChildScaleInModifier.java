package common.tutorial;

/**
 * Pops one child of a hint's content in, showing it as it starts; the children follow one
 * another (index of the content's children).
 */
class ChildScaleInModifier extends org.andengine.c.b.r {

    final TutorialBuilder owner;
    final HintCloseListener closeListener;
    final int index;
    final org.andengine.c.c_2 content;

    ChildScaleInModifier(TutorialBuilder owner, float duration, float from, float to, org.andengine.e.g.a.p ease,
            HintCloseListener closeListener, int index, org.andengine.c.c_2 content) {
        // The start below acts only on the item, not on content or index.
        super(duration, from, to, ease);
        this.owner = owner;
        this.closeListener = closeListener;
        this.index = index;
        this.content = content;
    }

    @Override
    protected void b(Object item) {
        // The base start runs first. The item must be an org.andengine.c.c_2, or the cast throws
        // ClassCastException.
        super.b(item);
        ((org.andengine.c.c_2) item).d(true);
    }
}
