// Stand-in for the game engine's modifier interface.
package org.andengine.e.g;

public interface f {
    float onUpdate(float seconds, Object item); // returns the seconds used
    boolean isFinished();
    void reset();
    float getDuration();
}
