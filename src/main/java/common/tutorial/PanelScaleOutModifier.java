package common.tutorial;

import common.assets.ResourceManager;

/**
 * Shrinks the hint's content away; at the end the panel is detached and the close listener, or
 * else the tutorial's callback, is told.
 */
class PanelScaleOutModifier extends org.andengine.c.b.r {

    final TutorialBuilder owner;
    final org.andengine.c.a_2 panel;
    final HintCloseListener closeListener;

    PanelScaleOutModifier(TutorialBuilder owner, float duration, float from, float to, org.andengine.e.g.a.p ease,
            org.andengine.c.a_2 panel, HintCloseListener closeListener) {
        super(duration, from, to, ease);
        this.owner = owner;
        this.panel = panel;
        this.closeListener = closeListener;
    }

    @Override
    protected void a(Object item) {
        // The base end step runs first. The panel is then detached before anyone is told.
        super.a(item);
        ResourceManager.getInstance(owner.context).detachEntity(panel);
        // Exactly one is told: the close listener if one was given, else the tutorial's callback.
        if (closeListener != null) {
            closeListener.onHintClosed();
        } else {
            owner.callback.finishTutorial();
        }
    }
}
