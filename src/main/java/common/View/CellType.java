/*
 * Kinds of board cell; CellToggleListener treats DeadEnd and Spy as blocking.
 */
package common.View;

public enum CellType {
    Normal,
    NormalTime,
    NormalMultiplier,
    NormalPoint,
    NormalGlass,
    NormalPistol,
    NormalDictionary,
    DeadEnd,
    Spy,
    Tnt,
    Crack,
    Cloud,
    Purchased;
}
