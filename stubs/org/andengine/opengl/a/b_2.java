// Stand-in for the game engine's font factory: the typeface comes from a font asset.
package org.andengine.opengl.a;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import java.io.IOException;

public class b_2 {
    public static a_2 a(FontManager manager, org.andengine.opengl.c.a.a.a_2 atlas, AssetManager assets,
            String path, float size, boolean antialias, int colour) {
        return new a_2(manager, atlas, typeface(assets, path), size, antialias, colour);
    }

    public static h a(FontManager manager, org.andengine.opengl.c.a.a.a_2 atlas, AssetManager assets,
            String path, float size, boolean antialias, int colour, float strokeWidth, int strokeColour) {
        return new h(manager, atlas, typeface(assets, path), size, antialias, colour, strokeWidth, strokeColour);
    }

    private static Typeface typeface(AssetManager assets, String path) {
        try {
            assets.open(path).close(); // fail clearly on a missing asset
        } catch (IOException e) {
            throw new RuntimeException("Cannot open font asset " + path, e);
        }
        // Unlike the engine's factory, no asset base path is put before the path, so it is opened
        // as given.
        return Typeface.createFromAsset(assets, path);
    }
}
