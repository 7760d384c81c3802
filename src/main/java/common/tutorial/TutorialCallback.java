package common.tutorial;

/**
 * The scene that shows the tutorials: the map (GameScene) or a level (GameStage).
 */
public interface TutorialCallback {

    /** Attaches the hint panel over the scene and shows it. */
    void showTutorial(org.andengine.c.a_2 panel);

    /** The tutorial's step is over: the scene goes on. */
    void finishTutorial();
}
