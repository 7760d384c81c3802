package common.assets;

import common.View.LetterSprite;
import game.model.GameState;

import java.util.ArrayList;

/**
 * A level being played: its number (from 1), its scene, its board tiles, the tiles selected in
 * order, and its state (score, seconds left, power-ups).
 */
public class GameLevel {

    private final int levelNumber;
    private final BaseScene scene;
    private final GameState state;
    /**
     * Not final: setLetterSprites swaps the whole list, and getters return the list itself.
     */
    private ArrayList<LetterSprite> letterSprites = new ArrayList<>();
    private final ArrayList<LetterSprite> selected = new ArrayList<>();

    public GameLevel(int levelNumber, BaseScene scene, GameState state) {
        this.levelNumber = levelNumber;
        this.scene = scene;
        this.state = state;
    }

    public ArrayList<LetterSprite> getLetterSprites() {
        return letterSprites;
    }

    public void setLetterSprites(ArrayList<LetterSprite> letterSprites) {
        this.letterSprites = letterSprites;
    }

    public ArrayList<LetterSprite> getSelected() {
        return selected;
    }

    public void clearSelection() {
        selected.clear();
    }

    public int getLevelNumber() {
        return levelNumber;
    }

    public org.andengine.c.d.e getScene() {
        return scene;
    }

    public GameState getState() {
        return state;
    }

    /**
     * Puts a new random letter in the old tile's place, on the board and in the scene, and takes
     * the old tile out of the selection.
     */
    void replaceLetter(LevelBoard board, LetterSprite old) {
        // The old tile's special handling is unregistered before its replacement is built from it.
        board.unregisterSpecial(old);
        LetterSprite fresh = board.createReplacement(old);
        // set keeps the replacement at the old tile's index, so board order is unchanged.
        letterSprites.set(letterSprites.indexOf(old), fresh);
        selected.remove(old);
        // The old tile stops taking touches before it is detached; the fresh one is attached, then
        // registered.
        scene.b((org.andengine.c.d.d) old);
        ResourceManager.getInstance(scene.activity).detachEntity(old);
        scene.a(fresh);
        scene.a((org.andengine.c.d.d) fresh);
    }
}
