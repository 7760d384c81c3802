package common.assets;

/**
 * Told by LevelBoard.notifyListener when the board or the selection changes.
 */
public interface BoardListener {

    /**
     * Carries no details; what changed must be read from the board or level.
     */
    void onChanged();
}
