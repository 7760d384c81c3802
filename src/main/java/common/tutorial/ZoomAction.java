package common.tutorial;

/**
 * Grows the time cloud in and shows its timer frame and label.
 */
class ZoomAction extends org.andengine.c.b.r {

    final TutorialBuilder owner;
    final org.andengine.c.a.a_2 frame;
    final org.andengine.c.f.i label;

    ZoomAction(TutorialBuilder owner, float duration, float from, float to, org.andengine.c.a.a_2 frame,
            org.andengine.c.f.i label) {
        super(duration, from, to);
        this.owner = owner;
        this.frame = frame;
        this.label = label;
    }

    @Override
    protected void b(Object item) {
        super.b(item);
        // Frame and label, not the modified item, get d(true) at every start. Both must be
        // non-null.
        frame.d(true);
        label.d(true);
    }
}
