// Stand-in for the game engine's Font: measures text with an android.graphics.Paint.
package org.andengine.opengl.a;

import android.graphics.Paint;
import android.graphics.Typeface;

public class a_2 implements f {
    private final Paint paint = new Paint();
    private final float size, lineHeight;
    // False under Robolectric's legacy graphics, whose Paint measures 1 per character and has no
    // font metrics: then widths are estimated from the size (0.6 em per character).
    private final boolean measurable;

    /**
     * Manager and atlas go unused here; AndEngine's Font renders glyphs into that atlas.
     */
    public a_2(FontManager manager, org.andengine.opengl.c.a.a.a_2 atlas, Typeface typeface, float size,
            boolean antialias, int colour) {
        paint.setTypeface(typeface);
        paint.setTextSize(size);
        paint.setAntiAlias(antialias);
        paint.setColor(colour);
        this.size = size;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        measurable = metrics.descent - metrics.ascent > 0;
        lineHeight = measurable ? metrics.descent - metrics.ascent : 1.2f * size;
    }

    public void d() { } // load: nothing to upload, as nothing is drawn
    public float getLineHeight() { return lineHeight; }

    public float measureText(CharSequence text) {
        float width = paint.measureText(text, 0, text.length());
        return measurable ? width : width * 0.6f * size;
    }
}
