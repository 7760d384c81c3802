package common.tutorial;

/**
 * Moves the dropped cloud's label off the cloud and shows the cloud's timer frame.
 */
class FrameShakeModifier extends ShakeAction {

    final org.andengine.c.a.a_2 frame;

    FrameShakeModifier(TutorialBuilder owner, float duration, float fromX, float fromY, float toX, float toY,
            org.andengine.e.g.a.p ease, org.andengine.c.a.a_2 frame) {
        super(owner, duration, fromX, fromY, toX, toY, ease);
        this.frame = frame;
    }

    @Override
    protected void b(Object item) {
        // The frame gets d(true) at every start of the move, after the base start.
        super.b(item);
        frame.d(true);
    }
}
