package common.View;

/**
 * Lifecycle notifications for the settings scene's entrance and exit animations.
 */
public interface SceneAnimationCallback {
    void onExitFinished();

    void onEntryFinished();

    void onAllEntriesFinished();

    void onCloseStarted();
}
