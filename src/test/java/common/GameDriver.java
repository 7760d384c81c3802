package common;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import common.assets.ResourceManager;
import common.assets.SoundManager;

import java.time.Duration;

import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the game under Robolectric as a user's device would: resets the process-wide singletons
 * between runs, waits for the loader thread, runs the engine's update loop on the main looper and
 * describes what the screen holds.
 */
public final class GameDriver {

    private GameDriver() {
    }

    /** A new run starts with a new process, so no singleton keeps an earlier activity. */
    public static void resetSingletons() {
        ReflectionHelpers.setStaticField(ResourceManager.class, "instance", null);
        ReflectionHelpers.setStaticField(SoundManager.class, "instance", null);
    }

    /** Waits until MainActivity's loader thread has loaded everything. */
    public static void waitForLoader() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("loader".equals(thread.getName())) {
                thread.join();
            }
        }
    }

    /** Runs the engine's update loop for the given game time. */
    public static void run(double seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** Taps an entity attached to the current scene at its position (press, then release). */
    public static void tap(org.andengine.d.a.b_2 activity, org.andengine.c.c_2 entity) {
        org.andengine.c.d.e scene = activity.n().d();
        scene.onSceneTouchEvent(new org.andengine.input.a.a_2(0, entity.K(), entity.L()));
        scene.onSceneTouchEvent(new org.andengine.input.a.a_2(1, entity.K(), entity.L()));
    }

    /** One line per attached entity: class, tag, position, size, scale, visibility and text. */
    static String describe(org.andengine.c.c_2 entity, String indent) {
        StringBuilder out = new StringBuilder(indent).append(entity.getClass().getName());
        if (entity instanceof org.andengine.c.a_2) {
            out.append(" tag=").append(((org.andengine.c.a_2) entity).getTag());
        }
        out.append(String.format(" at=(%.1f, %.1f) size=%.1fx%.1f scale=%.2f visible=%b", entity.K(), entity.L(),
                entity.M(), entity.N(), entity.P(), entity.G()));
        if (entity instanceof org.andengine.c.g.b_2) {
            out.append(" text=\"").append(((org.andengine.c.g.b_2) entity).getText()).append('"');
        }
        out.append('\n');
        for (int i = 0; i < entity.U(); i++) {
            out.append(describe(entity.f(i), indent + "  "));
        }
        return out.toString();
    }
}
