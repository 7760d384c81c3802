package common.tutorial;

/**
 * Darkens one entity of the map behind the mission hint (parent: the node darkenChildren was
 * walking when it made the modifier, for a scroll's child the scroll's parent).
 */
class DarkenModifier extends org.andengine.c.b.b_2 {

    final TutorialBuilder owner;
    final org.andengine.c.c_2 parent;

    DarkenModifier(TutorialBuilder owner, float duration, org.andengine.e.a.c.a_2 from, org.andengine.e.a.c.a_2 to,
            org.andengine.c.c_2 parent) {
        // From and to are the same type that StrokeFontFactory takes as colours.
        super(duration, from, to);
        this.owner = owner;
        this.parent = parent;
    }
}
