package common.utils.fonts;

/**
 * A stroke font with a fill and a border colour, made by StrokeFontFactory.
 */
public class FontHolder extends org.andengine.opengl.a.h {

    /**
     * Package-private, so code outside this package gets fonts only through StrokeFontFactory.
     */
    FontHolder(org.andengine.opengl.a.FontManager fontManager, org.andengine.opengl.c.a.a.a_2 texture,
               android.graphics.Typeface typeface, float size, boolean antialias, int fillColor,
               float strokeWidth, int strokeColor) {
        super(fontManager, texture, typeface, size, antialias, fillColor, strokeWidth, strokeColor);
    }
}
