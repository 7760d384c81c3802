/*
 * Modifier that SettingsScene.playExitAnimation attaches to root. a casts the target to c_2, runs
 * the superclass completion and then calls the scene callback's onExitFinished.
 */
package common.View;

import org.andengine.c.c_2;

class SettingsScaleOutModifier extends org.andengine.c.b.r {
    final SettingsScene owner;

    SettingsScaleOutModifier(SettingsScene owner, float duration, float fromX, float toX, org.andengine.e.g.a.p easing) {
        super(duration, fromX, toX, easing);
        this.owner = owner;
    }

    @Override
    protected void a(Object o) {
        onExitComplete((c_2) o);
    }

    protected void onExitComplete(c_2 node) {
        super.a(node);
        owner.listener.onExitFinished();
    }
}
