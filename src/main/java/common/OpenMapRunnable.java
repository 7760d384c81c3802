package common;

/**
 * Opens the map on the update thread once loading has ended.
 */
class OpenMapRunnable implements Runnable {

    final MainActivity owner;

    OpenMapRunnable(MainActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs once loadAll has loaded every resource.
        owner.openMap();
    }
}
