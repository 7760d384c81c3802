package common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import billing.WalletService;
import common.assets.BillingManager;
import common.assets.ResourceManager;
import common.assets.SoundManager;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Drives the game under Robolectric as a user's device would: resets the process-wide singletons
 * between runs, starts the launcher and follows the activities it starts, waits for the loader
 * thread, runs the engine's update loop on the main looper, taps the screen and describes what the
 * screen holds.
 */
public final class GameDriver {

    private GameDriver() {
    }

    /** A new run starts with a new process, so no singleton keeps an earlier activity. */
    public static void resetSingletons() {
        // Each singleton is cleared through its static field, so the next getInstance builds a
        // fresh one for the new activity.
        ReflectionHelpers.setStaticField(ResourceManager.class, "instance", null);
        ReflectionHelpers.setStaticField(SoundManager.class, "instance", null);
        ReflectionHelpers.setStaticField(BillingManager.class, "instance", null);
        // Purchases are refused until a test asks for them to be paid.
        WalletService.answerPaid(false);
    }

    /** The preferences file the game stores its state in. */
    public static SharedPreferences prefs() {
        Application app = RuntimeEnvironment.getApplication();
        return app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
    }

    /** Every map and stage tutorial past its last panel, as for a player who has seen them all. */
    public static void finishTutorials() {
        SharedPreferences.Editor editor = prefs().edit().putInt("MapPhase", 2);
        for (String stage : new String[] {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight", "Nine", "Ten"}) {
            editor.putInt("Stage" + stage + "Phase", 3);
        }
        // commit writes synchronously, so the values are stored before any activity started
        // afterwards reads them.
        editor.commit();
    }

    /** Starts the activity that the manifest names as the launcher, as the home screen does. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).get();
    }

    /** Starts the activity that `from` has asked to start. */
    public static ActivityController<? extends Activity> follow(Activity from) throws ClassNotFoundException {
        return start(shadowOf(from).getNextStartedActivity());
    }

    private static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws if the started component is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, post-create and resume, and makes it
        // visible.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Starts the game from the launcher once the regulation screen has been passed, up to the map. */
    @SuppressWarnings("unchecked")
    public static ActivityController<MainActivity> openMap() throws Exception {
        // With the consent stored, the launcher starts MainActivity at once instead of showing the
        // regulation screen.
        prefs().edit().putBoolean("infoChecked", true).commit();
        ActivityController<MainActivity> game = (ActivityController<MainActivity>) follow(launch());
        waitForLoader();
        // Once the loader is done, 0.1 s of updates lets the loading screen give way to the map.
        run(0.1);
        return game;
    }

    /** Waits until MainActivity's loader thread has loaded everything. */
    public static void waitForLoader() throws InterruptedException {
        // Only live threads are listed, so a loader that has already ended is skipped; every live
        // thread named "loader" is waited for.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("loader".equals(thread.getName())) {
                thread.join();
            }
        }
    }

    /** Runs the engine's update loop for the given game time. */
    public static void run(double seconds) {
        // Advances the paused main looper and runs what falls due; the time is truncated to whole
        // milliseconds, so 0.05 s is 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    /** A finger pressed and lifted on the entity's centre, through the game's view. */
    public static void tap(org.andengine.d.a.b_2 activity, org.andengine.c.a_2 entity) {
        // Scene -> local is affine: invert it from three points to find the centre on the screen.
        float[] o = entity.sceneToLocal(0, 0), x = entity.sceneToLocal(1, 0), y = entity.sceneToLocal(0, 1);
        // Columns of the scene-to-local map: where a step of 1 along scene x and along scene y
        // lands locally, taken from the origin's image.
        float ax = x[0] - o[0], ay = x[1] - o[1], bx = y[0] - o[0], by = y[1] - o[1];
        // A zero det, as for an entity whose local map collapses, gives no finite point.
        float tx = entity.M() / 2 - o[0], ty = entity.N() / 2 - o[1], det = ax * by - bx * ay;
        // Solves by Cramer's rule for the scene point that maps onto the local centre. For a map
        // that halves coordinates, det is 0.25 and a local centre of (50,50) gives scene
        // (100,100).
        float sceneX = (tx * by - bx * ty) / det, sceneY = (ax * ty - tx * ay) / det;
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Each event uses the same time as both its down time and its event time.
            long now = SystemClock.uptimeMillis();
            // The y is flipped: the height from n() minus sceneY, so scene y 0 lands on the view's
            // bottom edge.
            content.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, action, sceneX,
                    activity.n().getHeight() - sceneY, 0));
        }
        // 50 ms of updates after the lift, so the tap's effects are in place when the caller
        // looks.
        run(0.05);
    }

    /** The first text under the entity (depth first) that reads `text`, or null. */
    public static org.andengine.c.g.b_2 find(org.andengine.c.c_2 entity, String text) {
        // getText gives a CharSequence, so it is compared through toString.
        if (entity instanceof org.andengine.c.g.b_2 && text.equals(((org.andengine.c.g.b_2) entity).getText().toString())) {
            return (org.andengine.c.g.b_2) entity;
        }
        // Children are searched in index order, so an earlier child's match wins over a later
        // one's.
        for (int i = 0; i < entity.U(); i++) {
            org.andengine.c.g.b_2 found = find(entity.f(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** One line per attached entity: class, tag, position, size, scale, visibility, text and tile. */
    public static String describe(org.andengine.c.c_2 entity, String indent) {
        StringBuilder out = new StringBuilder(indent).append(entity.getClass().getName());
        if (entity instanceof org.andengine.c.a_2) {
            out.append(" tag=").append(((org.andengine.c.a_2) entity).getTag());
        }
        out.append(String.format(" at=(%.1f, %.1f) size=%.1fx%.1f scale=%.2f visible=%b", entity.K(), entity.L(),
                entity.M(), entity.N(), entity.P(), entity.G()));
        if (entity instanceof org.andengine.c.g.b_2) {
            out.append(" text=\"").append(((org.andengine.c.g.b_2) entity).getText()).append('"');
        }
        if (entity instanceof org.andengine.c.f.j) {
            out.append(" tile=").append(((org.andengine.c.f.j) entity).aH());
        }
        out.append('\n');
        for (int i = 0; i < entity.U(); i++) {
            out.append(describe(entity.f(i), indent + "  "));
        }
        return out.toString();
    }

    /** One line per view shown: class, text and, for boxes, whether they are ticked. */
    public static String describe(View view, String indent) {
        StringBuilder out = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            out.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof CheckBox) {
            out.append(" checked=").append(((CheckBox) view).isChecked());
        }
        out.append('\n');
        // The ViewGroup check in the condition gives leaf views no children to visit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(describe(((ViewGroup) view).getChildAt(i), indent + "  "));
        }
        return out.toString();
    }
}
