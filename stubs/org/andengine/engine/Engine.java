// Stand-in for the game engine's Engine (draws nothing): current scene, update loop on the main
// looper, runnables queued for the next update, and touch dispatch.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.util.ArrayList;

public class Engine {
    private static final long FRAME_MILLIS = 16;
    private final int height;
    private final ArrayList<Runnable> queue = new ArrayList<>();
    private org.andengine.c.d.e scene;
    private Handler handler;
    private boolean running;
    private long lastTick;
    /**
     * Updates run on the main looper here; AndEngine runs them on its own update thread.
     */
    private final Runnable tick = new Runnable() {
        public void run() {
            if (!running) return;
            long now = SystemClock.uptimeMillis();
            float seconds = (now - lastTick) / 1000f;
            lastTick = now;
            onUpdate(seconds);
            if (running) handler.postDelayed(this, FRAME_MILLIS);
        }
    };

    public Engine(int height) {
        this.height = height;
    }

    public org.andengine.c.d.e d() { return scene; }
    public void setScene(org.andengine.c.d.e scene) { this.scene = scene; }
    public int getHeight() { return height; }

    public void runOnUpdateThread(Runnable runnable) {
        synchronized (queue) {
            queue.add(runnable);
        }
    }

    // One tick: the queued runnables in order, then the current scene tree.
    public void onUpdate(float seconds) {
        ArrayList<Runnable> due;
        synchronized (queue) {
            due = new ArrayList<>(queue);
            queue.clear();
        }
        for (Runnable r : due) r.run();
        if (scene != null) scene.onUpdate(seconds);
    }

    public void start() {
        if (running) return;
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        running = true;
        lastTick = SystemClock.uptimeMillis();
        handler.postDelayed(tick, FRAME_MILLIS);
    }

    public void stop() {
        running = false;
        if (handler != null) handler.removeCallbacks(tick);
    }

    // Android view coordinates (y down) -> scene coordinates (y up).
    public boolean onTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action > MotionEvent.ACTION_CANCEL || scene == null) return false;
        return scene.onSceneTouchEvent(new org.andengine.input.a.a_2(action, event.getX(), height - event.getY()));
    }
}
