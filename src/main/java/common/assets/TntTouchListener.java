package common.assets;

/**
 * The touch listener of TNT letters: a TNT letter is selected like any other.
 */
class TntTouchListener extends DefaultTouchListener {

    /**
     * Adds nothing to DefaultTouchListener; only the type differs.
     */
    TntTouchListener(LevelBoard owner) {
        super(owner);
    }
}
