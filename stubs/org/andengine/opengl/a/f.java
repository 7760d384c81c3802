// Stand-in for the game engine's font interface.
package org.andengine.opengl.a;

public interface f {
    float measureText(CharSequence text);
    float getLineHeight();
}
