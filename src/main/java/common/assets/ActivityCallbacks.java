package common.assets;

/**
 * What the game's screens ask of the activity that hosts them.
 */
public interface ActivityCallbacks {

    /** One loading step has finished. */
    void onProgress();

    /** Shows the map. */
    void openMap();

    /** Starts the current level again. */
    void restartLevel();

    /** Makes the given level the current one, as a stage chosen on the map. */
    void chooseLevel(int level);

    /** Starts the given level. */
    void startLevel(int level);
}
