// Stand-in for the game engine's delay modifier (waits, changes nothing).
package org.andengine.c.b;

public class d extends TimedModifier {
    public d(float seconds) { super(seconds, null); }

    void apply(Object item, float t) {
    }
}
