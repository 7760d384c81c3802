package common.tutorial;

/**
 * Grows the time cloud's number row back to full size and shows the cloud.
 */
class LetterBlinkAction extends org.andengine.c.b.r {

    final TutorialBuilder owner;
    final org.andengine.c.f.i cloud;

    LetterBlinkAction(TutorialBuilder owner, float duration, float from, float to, org.andengine.c.f.i cloud) {
        super(duration, from, to);
        this.owner = owner;
        this.cloud = cloud;
    }

    @Override
    protected void b(Object item) {
        super.b(item);
        // The cloud, not the modified item, gets d(true) at every start.
        cloud.d(true);
    }
}
