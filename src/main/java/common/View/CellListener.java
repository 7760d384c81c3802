/*
 * Single-method callback that receives the LetterSprite of a selected cell.
 */
package common.View;

public interface CellListener {
    void onCellSelected(LetterSprite pSprite);
}
