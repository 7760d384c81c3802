package common.View;

import org.andengine.c.c_2;

/**
 * Entrance modifier for the backdrop. It calls onEntryStarted before it marks the node.
 */
class SettingsFadeInModifier extends org.andengine.c.b.a_2 {
    final SettingsScene owner;

    SettingsFadeInModifier(SettingsScene owner, float duration, float fromX, float toX, org.andengine.e.g.a.p easing) {
        super(duration, fromX, toX, easing);
        this.owner = owner;
    }

    protected void onFadeInStarted(c_2 node) {
        super.b(node);
        // The listener hears the entry start after the base start hook and before the node is
        // marked.
        owner.listener.onEntryStarted();
        node.d(true);
    }

    @Override
    protected void b(Object o) {
        onFadeInStarted((c_2) o);
    }
}
