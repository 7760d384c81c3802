package common.tutorial;

/**
 * Places the hourglass hint toward the level's time, top right.
 */
class HourglassHintPlacer implements HintPlacer {

    final TutorialBuilder owner;

    HourglassHintPlacer(TutorialBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void place(org.andengine.c.c_2 content) {
        // (40, 20) is the only offset here with a nonzero second value.
        content.b(40f, 20f);
    }
}
