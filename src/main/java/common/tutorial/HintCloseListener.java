package common.tutorial;

/**
 * Told when a hint panel has closed, instead of TutorialCallback.finishTutorial.
 */
public interface HintCloseListener {

    /**
     * Called after the panel is detached; see PanelScaleOutModifier.
     */
    void onHintClosed();
}
