package common.View;

/**
 * Lifecycle notifications for the entrance and exit animations of the settings scene and the time
 * shop.
 */
public interface SceneAnimationCallback {
    void onExitFinished();

    void onBackdropExitFinished();

    void onAllEntriesFinished();

    void onEntryStarted();
}
