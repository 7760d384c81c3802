/*
 * Per-child modifier from SettingsScene.playEntranceAnimation that carries the child's index and
 * the child count. b runs the superclass start step, then calls d(true) on the node. a runs the
 * superclass completion and, only for the last index, calls enableTouches before
 * onAllEntriesFinished.
 */
package common.View;

import org.andengine.c.c_2;

class StepModifier extends org.andengine.c.b.r {
    final SettingsScene owner;
    final int stepIndex;
    final int totalSteps;

    StepModifier(SettingsScene owner, float duration, float fromX, float toX, org.andengine.e.g.a.p easing, int stepIndex, int totalSteps) {
        super(duration, fromX, toX, easing);
        this.owner = owner;
        this.stepIndex = stepIndex;
        this.totalSteps = totalSteps;
    }

    @Override
    protected void a(Object o) {
        onStepDone((c_2)o);
    }

    protected void onStepShown(c_2 node) {
        super.b(node);
        node.d(true);
    }

    @Override
    protected void b(Object o) {
        onStepShown((c_2)o);
    }

    protected void onStepDone(c_2 node) {
        super.a(node);
        // Touches are enabled once the last child has finished animating
        if (stepIndex == totalSteps - 1) {
            // Touches are enabled before the callback fires, so onAllEntriesFinished runs with the
            // controls already registered.
            owner.enableTouches();
            owner.listener.onAllEntriesFinished();
        }
    }
}
