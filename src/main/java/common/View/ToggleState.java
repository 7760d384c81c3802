/*
 * Two-valued switch state; OFF has ordinal 0 and ON has ordinal 1.
 */
package common.View;

public enum ToggleState {
    OFF,
    ON;
}
