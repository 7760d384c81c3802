package game.model;

import common.View.CellType;
import common.View.ToggleState;
import common.game.LetterOwner;

/**
 * One saved board cell, a row of lettersOnBoard or selectedLetters. The getters give the stored
 * strings and ints as the types the board uses.
 */
public class Tile {

    private String code;
    private String type;
    private String boardPosition;
    private int state;
    /**
     * -1 until a countdown is stored, so a row saved without one reads as having none.
     */
    private float timeLeft = -1;
    /**
     * Both bar scales default to 1, so a row saved without them gives a bar at full size.
     */
    private float barStateFirst = 1;
    private float barStateSecond = 1;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CellType getType() {
        // Enum valueOf throws if the stored type is null or is not the exact name of a CellType
        // constant.
        return CellType.valueOf(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    /** Null when no position was stored. */
    public LetterOwner getPosition() {
        return boardPosition == null ? null : LetterOwner.parse(boardPosition);
    }

    public void setBoardPosition(String boardPosition) {
        this.boardPosition = boardPosition;
    }

    /** 0 is OFF, 1 is ON. */
    public ToggleState getState() {
        // Any stored value other than 1 reads as OFF, including the default 0.
        return state == 1 ? ToggleState.ON : ToggleState.OFF;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** What is left of the letter's countdown, in its steps; -1 when it has none. */
    public float getTimeLeft() {
        return timeLeft;
    }

    public void setTimeLeft(float timeLeft) {
        this.timeLeft = timeLeft;
    }

    /** Scale x of the letter's timer bar (child tag 1). */
    public float getBarStateFirst() {
        return barStateFirst;
    }

    public void setBarStateFirst(float barStateFirst) {
        this.barStateFirst = barStateFirst;
    }

    /** Scale y of the letter's timer bar (child tag 1). */
    public float getBarStateSecond() {
        return barStateSecond;
    }

    public void setBarStateSecond(float barStateSecond) {
        this.barStateSecond = barStateSecond;
    }
}
