package common.assets;

/**
 * A screen that the stage tutorials are shown over: the level (GameStage).
 */
public interface GameScreen {
}
