package common.assets;

/**
 * Detaches an entity on the update thread, where the engine changes its tree.
 */
class DetachEntityAction implements Runnable {

    final ResourceManager owner;
    final org.andengine.c.c_2 entity;

    DetachEntityAction(ResourceManager owner, org.andengine.c.c_2 entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void run() {
        // owner is held but unused; only the entity detaches itself from its parent.
        entity.V();
    }
}
