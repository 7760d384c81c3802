package common.tutorial;

/**
 * Places the inventory hint toward the level's right-hand column.
 */
class InventoryHintPlacer implements HintPlacer {

    final TutorialBuilder owner;

    InventoryHintPlacer(TutorialBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void place(org.andengine.c.c_2 content) {
        // Same first value as the hourglass placer, with 0 in place of its 20.
        content.b(40f, 0f);
    }
}
