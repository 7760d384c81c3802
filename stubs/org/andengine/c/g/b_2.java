// Stand-in for the game engine's Text (draws nothing): sized by measuring with its font, with a
// fixed character capacity like the real text buffer.
package org.andengine.c.g;

import org.andengine.opengl.a.f;

public class b_2 extends org.andengine.c.a_2 {
    private final f font;
    private final int capacity;
    private CharSequence text = "";

    public b_2(float x, float y, f font, CharSequence text, org.andengine.opengl.d.e vbo) {
        this(x, y, font, text, count(text), vbo);
    }

    public b_2(float x, float y, f font, CharSequence text, int maxChars, org.andengine.opengl.d.e vbo) {
        super(x, y);
        this.font = font;
        this.capacity = maxChars;
        a(text);
    }

    private static int count(CharSequence text) {
        int n = 0;
        for (int k = 0; k < text.length(); k++) if (text.charAt(k) != '\n') n++;
        return n;
    }

    public void a(CharSequence text) {
        // AndEngine's Text throws its own OutOfCharactersException for this; here it is an
        // IllegalArgumentException.
        if (count(text) > capacity)
            throw new IllegalArgumentException("Text \"" + text + "\" exceeds the capacity of " + capacity + " characters");
        this.text = text;
        float width = 0;
        String[] lines = text.toString().split("\n", -1);
        for (String line : lines) width = Math.max(width, font.measureText(line));
        h(width);
        i(lines.length * font.getLineHeight());
    }

    public CharSequence getText() { return text; }
    /**
     * Alignment is ignored here; AndEngine's Text lays its lines out again by it.
     */
    public void a(org.andengine.e.a.a.a_2 alignment) { }
}
