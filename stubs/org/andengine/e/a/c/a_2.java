// Stand-in for the game engine's Color (r, g, b in 0..1, alpha 1).
package org.andengine.e.a.c;

public class a_2 {
    public static final a_2 a = new a_2(1, 1, 1); // white
    public static final a_2 b = new a_2(0, 0, 0); // black
    /**
     * Alpha stays 1 here, unlike AndEngine's settable alpha.
     */
    private final float red, green, blue, alpha = 1;

    public a_2(float red, float green, float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public float getRed() { return red; }
    public float getGreen() { return green; }
    public float getBlue() { return blue; }

    // Packed ARGB, as android.graphics.Color uses.
    public int g() {
        return Math.round(alpha * 255) << 24 | Math.round(red * 255) << 16
                | Math.round(green * 255) << 8 | Math.round(blue * 255);
    }
}
