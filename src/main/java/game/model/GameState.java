/*
 * Mutable holder for a level's saved values. Each field has a plain getter and setter with no
 * checks, so callers fill it field by field and read the same values back.
 */
package game.model;

/**
 * A level's saved state, a row of the scenes table: score, seconds left, the gun, dictionary and
 * glass power-ups and the dictionary hint.
 */
public class GameState {

    /**
     * Ints default to 0 and booleans to false until a setter is called.
     */
    private int score;
    /**
     * Holds whatever int the caller stores; the class enforces no range.
     */
    private int time;
    private boolean gunState;
    private boolean dictionaryState;
    private boolean glassState;
    /**
     * Stays null until setDictionaryHint is called, and the getter then returns it unchanged.
     */
    private String dictionaryHint;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public boolean getGunState() {
        return gunState;
    }

    public void setGunState(boolean gunState) {
        this.gunState = gunState;
    }

    public boolean getDictionaryState() {
        return dictionaryState;
    }

    public void setDictionaryState(boolean dictionaryState) {
        this.dictionaryState = dictionaryState;
    }

    public boolean getGlassState() {
        return glassState;
    }

    public void setGlassState(boolean glassState) {
        this.glassState = glassState;
    }

    public String getDictionaryHint() {
        return dictionaryHint;
    }

    public void setDictionaryHint(String dictionaryHint) {
        this.dictionaryHint = dictionaryHint;
    }
}
