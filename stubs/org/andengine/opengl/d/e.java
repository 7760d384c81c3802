// Stand-in for the game engine's vertex buffer manager (nothing to manage: draws nothing).
package org.andengine.opengl.d;

public class e {
}
