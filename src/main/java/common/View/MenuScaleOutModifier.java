package common.View;

/**
 * Scales the pause menu's root layer; when it ends, the controller hears that the menu's
 * visibility has changed.
 */
class MenuScaleOutModifier extends org.andengine.c.b.r {
    final GameMenuScene owner;
    final boolean visible;

    MenuScaleOutModifier(GameMenuScene owner, float duration, float from, float to, org.andengine.e.g.a.p easing, boolean visible) {
        super(duration, from, to, easing);
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    protected void a(Object o) {
        super.a(o);
        // Reported only at the end, with the visible flag given at construction.
        owner.controller.onMenuVisibilityChanged(visible, owner);
    }
}
