package common;

/**
 * Loads all the game's resources on the loader thread, then has the map opened.
 */
class LoadAllRunnable implements Runnable {

    final MainActivity owner;

    LoadAllRunnable(MainActivity owner) {
        this.owner = owner;
    }

    /**
     * Runs on the "loader" thread that MainActivity.onCreateScene starts, not the UI thread.
     */
    @Override
    public void run() {
        owner.loadAll();
    }
}
