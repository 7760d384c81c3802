// Stand-in for the game engine's StrokeFont: a Font that takes an outline width and colour.
package org.andengine.opengl.a;

import android.graphics.Typeface;

public class h extends a_2 {
    public h(FontManager manager, org.andengine.opengl.c.a.a.a_2 atlas, Typeface typeface, float size,
            boolean antialias, int colour, float strokeWidth, int strokeColour) {
        // Stroke width and colour are ignored; AndEngine's StrokeFont draws the outline.
        super(manager, atlas, typeface, size, antialias, colour);
    }
}
