// Stand-in for the game engine's animation listener.
package org.andengine.c.f;

public interface b_2 {
    void onAnimationStarted(a_2 sprite);
    void onAnimationFinished(a_2 sprite);
}
