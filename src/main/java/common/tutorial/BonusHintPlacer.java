package common.tutorial;

/**
 * Places the bonus-letters hint toward the board, on the level's left.
 */
class BonusHintPlacer implements HintPlacer {

    final TutorialBuilder owner;

    BonusHintPlacer(TutorialBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void place(org.andengine.c.c_2 content) {
        // Same offset (-60, 0) as the cloud, extra-time and point-bonus placers.
        content.b(-60f, 0f);
    }
}
