// Stand-in for the game engine's font manager (nothing to manage: draws nothing).
package org.andengine.opengl.a;

public class FontManager {
}
