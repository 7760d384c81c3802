package common.tutorial;

/**
 * Moves an entity from one point to another: the time cloud's label jumps off the cloud.
 */
class ShakeAction extends org.andengine.c.b.l {

    final TutorialBuilder owner;

    ShakeAction(TutorialBuilder owner, float duration, float fromX, float fromY, float toX, float toY,
            org.andengine.e.g.a.p ease) {
        super(duration, fromX, fromY, toX, toY, ease);
        // Adds only the owner. The move and its ease are the base class's.
        this.owner = owner;
    }
}
