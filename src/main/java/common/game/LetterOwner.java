package common.game;

/**
 * A cell of the 6x6 board. toString gives "row,col", the form saved in boardPosition.
 */
public class LetterOwner {

    private final int row;
    private final int col;

    /**
     * Row and col are not checked against the 6x6 board.
     */
    public LetterOwner(int row, int col) {
        this.row = row;
        this.col = col;
    }

    /** Reads the "row,col" form of toString. */
    public static LetterOwner parse(String text) {
        // Needs at least one comma and two integers. Spaces round them are trimmed, so "2, 3"
        // reads as 2,3. Other input throws. Parts after the second are ignored.
        String[] parts = text.split(",");
        return new LetterOwner(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }

    /**
     * Use this instead of equals, which is not overridden. Null never matches.
     */
    public boolean matches(LetterOwner other) {
        return other != null && other.row == row && other.col == col;
    }

    @Override
    public String toString() {
        return row + "," + col;
    }
}
