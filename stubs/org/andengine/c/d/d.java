// Stand-in for the game engine's touch area interface (draws nothing).
package org.andengine.c.d;

public interface d {
    /** Touch callback with the point in the area's local space; true = consumed. */
    boolean a(org.andengine.input.a.a_2 event, float localX, float localY);

    /** Contains test for a point in scene coordinates. */
    boolean a(float sceneX, float sceneY);
}
