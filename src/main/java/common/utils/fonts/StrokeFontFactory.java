package common.utils.fonts;

import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * Builds two-colour stroke fonts from a font asset.
 */
public final class StrokeFontFactory {

    private StrokeFontFactory() {
    }

    /**
     * The fill colour paints the glyphs and the border colour their stroke. The last colour has no
     * role in a font without a shadow, so it is not used.
     */
    public static FontHolder create(org.andengine.opengl.a.FontManager fontManager,
                                    org.andengine.opengl.c.a.a.a_2 texture, AssetManager assets, String assetPath,
                                    float size, boolean antialias, org.andengine.e.a.c.a_2 fillColor,
                                    org.andengine.e.a.c.a_2 borderColor, int strokeWidth,
                                    org.andengine.e.a.c.a_2 shadowColor) {
        // A missing asset makes createFromAsset throw. Each call builds a new Typeface.
        Typeface typeface = Typeface.createFromAsset(assets, assetPath);
        // Fill comes before the stroke width and the border colour last. The int width widens to
        // float.
        return new FontHolder(fontManager, texture, typeface, size, antialias, fillColor.g(), strokeWidth,
                borderColor.g());
    }
}
