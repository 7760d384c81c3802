// Stand-in for the game engine's StrokeFont: a Font with an outline width and colour.
package org.andengine.opengl.a;

import android.graphics.Typeface;

public class h extends a_2 {
    private final float strokeWidth;
    private final int strokeColour;

    public h(FontManager manager, org.andengine.opengl.c.a.a.a_2 atlas, Typeface typeface, float size,
            boolean antialias, int colour, float strokeWidth, int strokeColour) {
        super(manager, atlas, typeface, size, antialias, colour);
        this.strokeWidth = strokeWidth;
        this.strokeColour = strokeColour;
    }
}
