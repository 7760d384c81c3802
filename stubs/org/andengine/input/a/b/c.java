// Stand-in for the game engine's click detector listener.
package org.andengine.input.a.b;

public interface c {
    void a(b_2 detector, int pointerId, float sceneX, float sceneY);
}
