package common.View;

import org.andengine.c.c_2;

/**
 * Exit modifier for the backdrop. On finish it marks the node and reports the end of the exit fade.
 */
class SettingsFadeOutModifier extends org.andengine.c.b.a_2 {
    final SettingsScene owner;

    SettingsFadeOutModifier(SettingsScene owner, float duration, float fromX, float toX, org.andengine.e.g.a.p easing) {
        super(duration, fromX, toX, easing);
        this.owner = owner;
    }

    /**
     * Base completion runs first, then the node flag, then the listener.
     */
    protected void onFadeOutComplete(c_2 node) {
        super.a(node);
        node.d(true);
        owner.listener.onBackdropExitFinished();
    }

    /**
     * The item arrives as Object, so this modifier must be added to a c_2 entity or the cast
     * throws ClassCastException.
     */
    @Override
    protected void a(Object o) {
        onFadeOutComplete((c_2) o);
    }
}
