package common.tutorial;

/**
 * Places the extra-time hint toward the board, on the level's left, where the time letters are.
 */
class ExtraTimeHintPlacer implements HintPlacer {

    final TutorialBuilder owner;

    ExtraTimeHintPlacer(TutorialBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void place(org.andengine.c.c_2 content) {
        // Same offset (-60, 0) as the other board-side placers.
        content.b(-60f, 0f);
    }
}
