package common.tutorial;

/**
 * Places the point-bonus hint toward the board, on the level's left, where the point letters are.
 */
class PointBonusHintPlacer implements HintPlacer {

    final TutorialBuilder owner;

    PointBonusHintPlacer(TutorialBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void place(org.andengine.c.c_2 content) {
        // Same offset (-60, 0) as the other board-side placers.
        content.b(-60f, 0f);
    }
}
