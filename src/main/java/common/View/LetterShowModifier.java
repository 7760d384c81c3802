package common.View;

/**
 * Fades the pause menu's backdrop out when the menu hides.
 */
class LetterShowModifier extends org.andengine.c.b.a_2 {
    final GameMenuScene owner;

    LetterShowModifier(GameMenuScene owner, float duration, float from, float to, org.andengine.e.g.a.p easing) {
        super(duration, from, to, easing);
        this.owner = owner;
    }
}
