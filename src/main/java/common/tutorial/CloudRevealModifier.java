/*
 * Passes duration, range and ease to its superclass. Its b override first runs the superclass's
 * own b step and then calls d(true) on the timer frame and on the label.
 */
package common.tutorial;

/**
 * Grows the points-cloud scene in and shows the cloud's timer frame and label.
 */
class CloudRevealModifier extends org.andengine.c.b.r {

    final TutorialBuilder owner;
    final org.andengine.c.a_2 rows;
    final org.andengine.c.f.i cloud;
    final org.andengine.c.a.a_2 frame;
    final org.andengine.c.f.i label;

    CloudRevealModifier(TutorialBuilder owner, float duration, float from, float to, org.andengine.e.g.a.p ease,
            org.andengine.c.a_2 rows, org.andengine.c.f.i cloud, org.andengine.c.a.a_2 frame, org.andengine.c.f.i label) {
        super(duration, from, to, ease);
        this.owner = owner;
        this.rows = rows;
        this.cloud = cloud;
        this.frame = frame;
        this.label = label;
    }

    @Override
    protected void b(Object item) {
        // The superclass step runs first, so its own handling of the item is kept before the two
        // extra calls.
        super.b(item);
        // Only the frame and the label are touched here; the rows and cloud fields are held but
        // not read in this override.
        frame.d(true);
        label.d(true);
    }
}
