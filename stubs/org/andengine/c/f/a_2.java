// Stand-in for the game engine's AnimatedSprite (draws nothing): steps through its tiles on
// the update loop.
package org.andengine.c.f;

public class a_2 extends j {
    private long frameMillis;
    private boolean running, loop;
    private float elapsedMillis;
    private b_2 listener;

    public a_2(float x, float y, org.andengine.opengl.c.c.f region, org.andengine.opengl.d.e vbo) {
        super(x, y, region, vbo);
    }

    // Plays the tiles once from tile 0, then calls the listener's finished callback.
    public void a(long frameMillis, b_2 listener) { start(frameMillis, false, listener); }

    public void animate(long frameMillis, boolean loop) { start(frameMillis, loop, null); }

    private void start(long frameMillis, boolean loop, b_2 listener) {
        this.frameMillis = Math.max(1, frameMillis);
        this.loop = loop;
        this.listener = listener;
        elapsedMillis = 0;
        running = true;
        b(0);
        if (listener != null) listener.onAnimationStarted(this);
    }

    @Override
    public void onUpdate(float seconds) {
        super.onUpdate(seconds);
        if (!running || isIgnoreUpdate()) return;
        elapsedMillis += seconds * 1000;
        int count = ((org.andengine.opengl.c.c.f) C()).getTileCount();
        int frame = (int) (elapsedMillis / frameMillis);
        if (frame >= count && !loop) {
            running = false;
            b(count - 1);
            if (listener != null) listener.onAnimationFinished(this);
        } else {
            b(frame % count);
        }
    }
}
