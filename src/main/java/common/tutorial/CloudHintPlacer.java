package common.tutorial;

/**
 * Places the cloud hint toward the board, on the level's left, where the clouds cover letters.
 */
class CloudHintPlacer implements HintPlacer {

    final TutorialBuilder owner;

    CloudHintPlacer(TutorialBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void place(org.andengine.c.c_2 content) {
        // Same offset (-60, 0) as the other board-side placers.
        content.b(-60f, 0f);
    }
}
