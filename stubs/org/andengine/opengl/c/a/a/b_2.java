// Stand-in for the game engine's texture region factory: opens the asset (path relative to
// assets/), reads the image size and places the region in the atlas.
package org.andengine.opengl.c.a.a;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import org.andengine.opengl.c.c.d;
import org.andengine.opengl.c.c.f;

public class b_2 {
    public static d a(a_2 atlas, Context context, String path, int x, int y) {
        return a(atlas, context.getAssets(), path, x, y);
    }

    public static d a(a_2 atlas, AssetManager assets, String path, int x, int y) {
        int[] size = imageSize(atlas, assets, path, x, y);
        return new d(atlas, x, y, size[0], size[1]);
    }

    public static f a(a_2 atlas, Context context, String path, int x, int y, int cols, int rows) {
        return a(atlas, context.getAssets(), path, x, y, cols, rows);
    }

    public static f a(a_2 atlas, AssetManager assets, String path, int x, int y, int cols, int rows) {
        int[] size = imageSize(atlas, assets, path, x, y);
        return new f(atlas, x, y, size[0], size[1], cols, rows);
    }

    /**
     * Only the image bounds are decoded, and unlike the engine's factory, no asset base path is
     * added and no pixels ever reach the atlas.
     */
    private static int[] imageSize(a_2 atlas, AssetManager assets, String path, int x, int y) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = assets.open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new RuntimeException("Cannot open image asset " + path, e);
        }
        int w = options.outWidth, h = options.outHeight;
        if (w <= 0 || h <= 0) throw new IllegalArgumentException("Not an image: " + path);
        if (x < 0 || y < 0 || x + w > atlas.getWidth() || y + h > atlas.getHeight())
            throw new IllegalArgumentException(path + " (" + w + "x" + h + " at " + x + "," + y
                    + ") does not fit in the " + atlas.getWidth() + "x" + atlas.getHeight() + " atlas");
        return new int[] {w, h};
    }
}
