package common.tutorial;

import common.assets.GameScreen;
import common.assets.GameStage;

/**
 * Lets the level go on once the first word-building hint has closed.
 */
class FirstStageCloseListener implements HintCloseListener {

    final TutorialBuilder owner;
    final GameScreen screen;

    FirstStageCloseListener(TutorialBuilder owner, GameScreen screen) {
        this.owner = owner;
        this.screen = screen;
    }

    @Override
    public void onHintClosed() {
        ((GameStage) screen).resumeGame();
    }
}
