// Stand-in for the game engine's texture manager (nothing to manage: draws nothing).
package org.andengine.opengl.c;

public class f {
}
